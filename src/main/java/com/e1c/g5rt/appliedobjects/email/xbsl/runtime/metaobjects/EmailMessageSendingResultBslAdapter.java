/*
 * Presents an EmailMessageSendingResult to scripts. The success flag and message are passed
 * through unchanged, while any failure is converted into a script exception object or the
 * undefined value.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailException;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailMessage;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailMessageSendingResult;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.IEmailMessageSendingResultBslInterface;
import com.e1c.g5rt.types.base.UndefinedG5Type;

/** 
 * Адаптер, реализующий интерфейс IEmailMessageSendingResultBslInterface для интеграции 
 * EmailMessageSendingResult с мета-объектом EmailMessageSendingResultRtMetaObject.
 */
public final class EmailMessageSendingResultBslAdapter 
    implements IEmailMessageSendingResultBslInterface<EmailMessageSendingResult> {

  @Override
  public boolean isSuccess(EmailMessageSendingResult receiver) {
    return receiver.isSuccess();
  }

  @Override
  public EmailMessage getMessage(EmailMessageSendingResult receiver) {
    return receiver.getMessage();
  }

  @Override
  public Object getException(EmailMessageSendingResult receiver) {
    // Without a stored exception the result is the undefined value, not null. Otherwise a new
    // EmailSendingBslException is built on each call, so two reads return distinct objects.
    final EmailException exception = receiver.getException();
    return exception == null ? UndefinedG5Type.VALUE_INSTANCE : new EmailSendingBslException(exception);
  }
  
}
