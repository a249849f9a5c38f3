package com.e1c.g5rt.appliedobjects.email.runtime;

/** Stand-in for the email runtime's result of sending one message. */
public final class EmailMessageSendingResult {

  private final EmailMessage message;
  private final EmailException exception;

  public EmailMessageSendingResult(EmailMessage message, EmailException exception) {
    this.message = message;
    this.exception = exception;
  }

  public EmailMessage getMessage() {
    return message;
  }

  /** Why the sending failed, or null when it succeeded. */
  public EmailException getException() {
    return exception;
  }

  public boolean isSuccess() {
    return exception == null;
  }
}
