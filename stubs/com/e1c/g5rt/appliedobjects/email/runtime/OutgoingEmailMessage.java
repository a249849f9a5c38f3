package com.e1c.g5rt.appliedobjects.email.runtime;

import com.e1c.g5rt.appliedobjects.email.common.EmailMessagePriority;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.threeten.bp.Instant;

/** Stand-in for the email runtime's message to send; the fluent methods give the message back. */
public final class OutgoingEmailMessage extends EmailMessage {

  private static final String SUBJECT = "Subject";
  private static final String MESSAGE_ID = "Message-ID";

  private final Instant date = Instant.now();
  private EmailAddress from;
  private final List<EmailAddress> recipientsTo = new ArrayList<>();
  private final List<EmailAddress> recipientsCc = new ArrayList<>();
  private final List<EmailAddress> recipientsBcc = new ArrayList<>();
  private final List<EmailAddress> replyTo = new ArrayList<>();
  // Header names are case-insensitive; a name's values stay in the order they were added.
  private final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  private String text;
  private EmailMessagePriority priority = EmailMessagePriority.NORMAL;
  private final List<EmailAttachment> attachments = new ArrayList<>();

  public Instant getDate() {
    return date;
  }

  public OutgoingEmailMessage setFrom(EmailAddress from) {
    this.from = from;
    return this;
  }

  public EmailAddress getEffectiveSender() {
    return from;
  }

  public OutgoingEmailMessage addRecipientTo(EmailAddress recipient) {
    return addRecipientsTo(Collections.singletonList(recipient));
  }

  public OutgoingEmailMessage addRecipientsTo(List<EmailAddress> recipients) {
    return add(recipientsTo, recipients);
  }

  public OutgoingEmailMessage setRecipientTo(EmailAddress recipient) {
    return setRecipientsTo(Collections.singletonList(recipient));
  }

  public OutgoingEmailMessage setRecipientsTo(List<EmailAddress> recipients) {
    recipientsTo.clear();
    return add(recipientsTo, recipients);
  }

  public List<EmailAddress> getRecipientsTo() {
    return recipientsTo;
  }

  public OutgoingEmailMessage addRecipientCc(EmailAddress recipient) {
    return addRecipientsCc(Collections.singletonList(recipient));
  }

  public OutgoingEmailMessage addRecipientsCc(List<EmailAddress> recipients) {
    return add(recipientsCc, recipients);
  }

  public OutgoingEmailMessage setRecipientCc(EmailAddress recipient) {
    return setRecipientsCc(Collections.singletonList(recipient));
  }

  public OutgoingEmailMessage setRecipientsCc(List<EmailAddress> recipients) {
    recipientsCc.clear();
    return add(recipientsCc, recipients);
  }

  public List<EmailAddress> getRecipientsCc() {
    return recipientsCc;
  }

  public OutgoingEmailMessage addRecipientBcc(EmailAddress recipient) {
    return addRecipientsBcc(Collections.singletonList(recipient));
  }

  public OutgoingEmailMessage addRecipientsBcc(List<EmailAddress> recipients) {
    return add(recipientsBcc, recipients);
  }

  public OutgoingEmailMessage setRecipientBcc(EmailAddress recipient) {
    return setRecipientsBcc(Collections.singletonList(recipient));
  }

  public OutgoingEmailMessage setRecipientsBcc(List<EmailAddress> recipients) {
    recipientsBcc.clear();
    return add(recipientsBcc, recipients);
  }

  public List<EmailAddress> getRecipientsBcc() {
    return recipientsBcc;
  }

  public OutgoingEmailMessage addReplyTo(EmailAddress address) {
    return addReplyTo(Collections.singletonList(address));
  }

  public OutgoingEmailMessage addReplyTo(List<EmailAddress> addresses) {
    return add(replyTo, addresses);
  }

  public OutgoingEmailMessage setReplyTo(EmailAddress address) {
    return setReplyTo(Collections.singletonList(address));
  }

  public OutgoingEmailMessage setReplyTo(List<EmailAddress> addresses) {
    replyTo.clear();
    return add(replyTo, addresses);
  }

  public List<EmailAddress> getReplyTo() {
    return replyTo;
  }

  private OutgoingEmailMessage add(List<EmailAddress> list, List<EmailAddress> addresses) {
    list.addAll(addresses);
    return this;
  }

  public OutgoingEmailMessage addHeader(String name, IG5ReadableArray<String> values) {
    for (String value : values.asCollection()) {
      addHeader(name, value);
    }
    return this;
  }

  public OutgoingEmailMessage addHeader(String name, Object value) {
    headers.computeIfAbsent(name, key -> new ArrayList<>()).add(String.valueOf(value));
    return this;
  }

  public OutgoingEmailMessage setHeader(String name, IG5ReadableArray<String> values) {
    return removeHeader(name).addHeader(name, values);
  }

  public OutgoingEmailMessage setHeader(String name, Object value) {
    return removeHeader(name).addHeader(name, value);
  }

  /** The first value of the header, or null when there is none. */
  public String getFirstHeader(String name) {
    final List<String> values = getAllHeaders(name);
    return values.isEmpty() ? null : values.get(0);
  }

  public List<String> getAllHeaders(String name) {
    final List<String> values = headers.get(name);
    return values == null ? Collections.<String>emptyList() : values;
  }

  /** Each header name with its values, in the order of the names. */
  public Map<String, List<String>> getHeaders() {
    return headers;
  }

  public OutgoingEmailMessage removeHeader(String name) {
    headers.remove(name);
    return this;
  }

  public OutgoingEmailMessage clearHeaders() {
    headers.clear();
    return this;
  }

  public String getSubject() {
    return getFirstHeader(SUBJECT);
  }

  public OutgoingEmailMessage setSubject(String subject) {
    return setHeader(SUBJECT, subject);
  }

  public String getMessageId() {
    return getFirstHeader(MESSAGE_ID);
  }

  public OutgoingEmailMessage setMessageId(String messageId) {
    return setHeader(MESSAGE_ID, messageId);
  }

  public String getText() {
    return text;
  }

  public OutgoingEmailMessage setText(String text) {
    this.text = text;
    return this;
  }

  public EmailMessagePriority getPriority() {
    return priority;
  }

  public OutgoingEmailMessage setPriority(EmailMessagePriority priority) {
    this.priority = priority;
    return this;
  }

  public List<EmailAttachment> getAttachments() {
    return attachments;
  }

  /** Adds an attachment with a new random id. */
  public EmailAttachment addAttachment(ByteString data, String name, String contentType) {
    final EmailAttachment attachment = new EmailAttachment(UUID.randomUUID(), name, data, contentType);
    attachments.add(attachment);
    return attachment;
  }

  public OutgoingEmailMessage removeAttachment(EmailAttachment attachment) {
    attachments.remove(attachment);
    return this;
  }

  @Override
  public String toString() {
    return "From: " + from + ", To: " + recipientsTo + ", Subject: " + getSubject();
  }
}
