package com.e1c.g5rt.appliedobjects.email.runtime;

/** Stand-in for the email runtime's exception: why an address or a sending failed. */
public class EmailException extends RuntimeException {

  public EmailException(String message, Throwable cause) {
    super(message, cause);
  }
}
