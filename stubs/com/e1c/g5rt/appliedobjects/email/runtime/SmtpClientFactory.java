package com.e1c.g5rt.appliedobjects.email.runtime;

import com.google.common.util.concurrent.MoreExecutors;

/** Stand-in for the email runtime's factory of SMTP clients. */
public final class SmtpClientFactory {

  private SmtpClientFactory() {
  }

  /** The client runs its work in the calling thread. */
  public static ISmtpClient createSmtpClientWithDirectExecutorService() {
    return new SmtpClient(MoreExecutors.newDirectExecutorService());
  }
}
