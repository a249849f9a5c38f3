package com.e1c.g5rt.appliedobjects.email.runtime;

/** Stand-in for the email runtime's exception of an invalid address. */
public class EmailAddressException extends EmailException {

  public EmailAddressException(String address, Throwable cause) {
    super("Invalid email address: " + address, cause);
  }
}
