package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.runtime.SmtpConnectionParameters;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of SMTP connection parameters. */
public final class SmtpConnectionParametersType extends G5TypeSpec {

  public static final SmtpConnectionParametersType INSTANCE = new SmtpConnectionParametersType();

  private SmtpConnectionParametersType() {
    super(SmtpConnectionParameters.class);
  }
}
