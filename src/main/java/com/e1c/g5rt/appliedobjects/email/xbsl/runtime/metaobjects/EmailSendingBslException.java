/*
 * Script-level exception of EmailSendingBslExceptionType, built from the EmailException inside a
 * sending result.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.common.EmailSendingBslExceptionType;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailException;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslExceptionWithUsefulJavaStack;

/**
 * Исключение, преобразованное в EmailSendingBslExceptionType.
 */
public class EmailSendingBslException extends BslExceptionWithUsefulJavaStack {

  public EmailSendingBslException(EmailException excp) {
    // Only the message is kept. Unlike EmailAddressBslException, the original exception is not
    // attached as the cause.
    super(excp.getMessage());
  }

  @Override
  public IG5Type getG5Type() {
    return EmailSendingBslExceptionType.INSTANCE;
  }

}
