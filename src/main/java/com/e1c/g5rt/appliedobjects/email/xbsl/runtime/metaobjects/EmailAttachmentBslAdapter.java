/*
 * Exposes an EmailAttachment's id, name, data and content type to the script attachment
 * meta-object by direct delegation. The attachment's name serves as its string form.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailAttachment;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.IEmailAttachmentBslInterface;
import com.e1c.g5rt.bytes.ByteString;

import java.util.UUID;

/**
 * Адаптер, реализующий интерфейс IEmailAttachmentBslInterface для интеграции EmailAttachment
 * с мета-объектом EmailAttachmentRtMetaObject.
 */
public final class EmailAttachmentBslAdapter implements IEmailAttachmentBslInterface<EmailAttachment> {
  
  @Override
  public UUID getId(EmailAttachment receiver) {
    return receiver.getId();
  }

  @Override
  public String getName(EmailAttachment receiver) {
    return receiver.getName();
  }

  @Override
  public ByteString getData(EmailAttachment receiver) {
    return receiver.getData();
  }

  @Override
  public String getContentType(EmailAttachment receiver) {
    return receiver.getContentType();
  }
  
  @Override
  public String toString(EmailAttachment receiver) {
    // Only the name is used, so two attachments with the same name but different ids or data print
    // identically.
    return receiver.getName();
  }
}
