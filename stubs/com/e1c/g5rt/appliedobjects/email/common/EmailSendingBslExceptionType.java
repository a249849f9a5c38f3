package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailSendingBslException;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of the exception of a failed sending. */
public final class EmailSendingBslExceptionType extends G5TypeSpec {

  public static final EmailSendingBslExceptionType INSTANCE = new EmailSendingBslExceptionType();

  private EmailSendingBslExceptionType() {
    super(EmailSendingBslException.class);
  }
}
