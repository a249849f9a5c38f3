/*
 * Provides the runtime, through service registration, with an SMTP client. Each call delegates to
 * SmtpClientFactory for a client that uses a direct executor service.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.api;

import com.e1c.g5rt.appliedobjects.api.IBslServiceProvider;
import com.e1c.g5rt.appliedobjects.email.runtime.SmtpClientFactory;
import com.google.auto.service.AutoService;

/** 
 * Поставщик сервиса получения экземпляра SMTP-клиента.
 */
@AutoService(value = IBslServiceProvider.class)
public class SmtpClientServiceProvider implements IBslServiceProvider {
  
  @Override
  public Object getServiceInstance() {
    return SmtpClientFactory.createSmtpClientWithDirectExecutorService();
  }
    
}
