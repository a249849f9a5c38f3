package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailAddressBslException;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of the exception of an invalid address. */
public final class EmailAddressBslExceptionType extends G5TypeSpec {

  public static final EmailAddressBslExceptionType INSTANCE = new EmailAddressBslExceptionType();

  private EmailAddressBslExceptionType() {
    super(EmailAddressBslException.class);
  }
}
