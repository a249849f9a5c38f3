/*
 * Lets scripts create an EmailAuthentication from a user and password and read back the user. This
 * adapter has no method that returns the password.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailAuthentication;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.IEmailAuthenticationBslInterface;

/** 
 * Адаптер, реализующий интерфейс IEmailAuthenticationBslInterface для интеграции 
 * EmailAuthentication с мета-объектом EmailAuthenticationRtMetaObject.
 */
public final class EmailAuthenticationBslAdapter 
    implements IEmailAuthenticationBslInterface<EmailAuthentication> {
  
  @Override
  public EmailAuthentication constructorByUserAndPass(String user, String password) {
    return new EmailAuthentication(user, password);
  }
  
  @Override
  public String getUser(EmailAuthentication receiver) {
    return receiver.getUser();
  }
  
}
