/*
 * Bridges EmailAddress values to the script-facing email address meta-object. Each getter reads
 * from the receiver, and each constructor method passes its arguments straight to an EmailAddress
 * constructor.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailAddress;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.IEmailAddressBslInterface;

/**
 * Адаптер, реализующий интерфейс IEmailAddressBslInterface для интеграции EmailAddress
 * с мета-объектом EmailAddressRtMetaObject.
 */
public final class EmailAddressBslAdapter implements IEmailAddressBslInterface<EmailAddress> {
  
  @Override
  public String getAddress(EmailAddress receiver) {
    return receiver.getAddress();
  }
  
  @Override
  public String getDisplayName(EmailAddress receiver) {
    final String displayName = receiver.getDisplayName();
    return displayName == null ? receiver.getAddress() : displayName;
  }
  
  /**
   * Presentation and toString both return EmailAddress.toString, so scripts see the same text in
   * both forms.
   */
  @Override
  public String presentation(EmailAddress receiver) {
    return receiver.toString();
  }
  
  @Override
  public String toString(EmailAddress receiver) {
    return receiver.toString();
  }

  @Override
  public EmailAddress constructorWithAddress(String address) {
    return new EmailAddress(address);
  }

  @Override
  public EmailAddress constructorWithAddressAndDisplayName(String address, String displayName) {
    return new EmailAddress(address, displayName);
  }
  
}
