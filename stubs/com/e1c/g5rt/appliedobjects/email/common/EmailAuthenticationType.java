package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailAuthentication;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of SMTP authentication. */
public final class EmailAuthenticationType extends G5TypeSpec {

  public static final EmailAuthenticationType INSTANCE = new EmailAuthenticationType();

  private EmailAuthenticationType() {
    super(EmailAuthentication.class);
  }
}
