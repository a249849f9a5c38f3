package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.runtime.ISmtpClient;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of the SMTP client. */
public final class EmailSmtpClientType extends G5TypeSpec {

  public static final EmailSmtpClientType INSTANCE = new EmailSmtpClientType();

  private EmailSmtpClientType() {
    super(ISmtpClient.class);
  }
}
