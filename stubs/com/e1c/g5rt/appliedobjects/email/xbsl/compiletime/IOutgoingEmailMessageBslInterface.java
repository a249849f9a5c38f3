package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.email.common.EmailMessagePriority;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;

import java.util.UUID;

import org.threeten.bp.Instant;

/** Stand-in for the email module's script interface of message M, script value V and attachment T. */
public interface IOutgoingEmailMessageBslInterface<M, V, T> {

  M constructor(V from, V recipients, V subject);

  Instant getPostingDate(M receiver);

  String getSubject(M receiver);

  void setSubject(M receiver, String subject);

  String getMessageId(M receiver);

  void setMessageId(M receiver, String messageId);

  String getText(M receiver);

  void setText(M receiver, String text);

  EmailMessagePriority getPriority(M receiver);

  void setPriority(M receiver, EmailMessagePriority priority);

  M addRecipientsTo(M receiver, V recipients);

  M addRecipientsCc(M receiver, V recipients);

  M addRecipientsBcc(M receiver, V recipients);

  M addReplyTo(M receiver, V recipients);

  M setRecipientsMeth(M receiver, V recipients);

  M setCCRecipientsMeth(M receiver, V recipients);

  M setBccRecipientsMeth(M receiver, V recipients);

  M setReplyToMeth(M receiver, V recipients);

  V getRecipients(M receiver);

  V getCcRecipients(M receiver);

  V getBccRecipients(M receiver);

  V getReplyTo(M receiver);

  M setFromMeth(M receiver, V from);

  V getFrom(M receiver);

  M addHeader(M receiver, String name, V value);

  M setHeader(M receiver, String name, V value);

  V getFirstHeader(M receiver, String name);

  V getAllHeaders(M receiver, String name);

  M removeHeader(M receiver, String name);

  M clearHeaders(M receiver);

  G5ReadableArray<T> getAttachments(M receiver);

  T attachFile(M receiver, V file, String name, String contentType, IBslProcess process);

  T attachData(M receiver, V data, String name, String contentType);

  void removeAttachment(M receiver, UUID id);

  String toString(M receiver);
}
