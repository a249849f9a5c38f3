package com.e1c.g5rt.appliedobjects.email.runtime;

import java.util.List;

/** Stand-in for the email runtime's SMTP client. */
public interface ISmtpClient {

  /** Sends each message and gives one result per message, in order; a failure is in its result. */
  List<EmailMessageSendingResult> send(SmtpConnectionParameters parameters, List<OutgoingEmailMessage> messages);
}
