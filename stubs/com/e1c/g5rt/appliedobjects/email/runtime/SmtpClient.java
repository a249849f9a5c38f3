package com.e1c.g5rt.appliedobjects.email.runtime;

import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;

import jakarta.activation.DataHandler;
import jakarta.mail.Message.RecipientType;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Duration;

/** Stand-in for the email runtime's SMTP client: sends through Jakarta Mail on its executor service. */
final class SmtpClient implements ISmtpClient {

  private final ExecutorService executorService;

  SmtpClient(ExecutorService executorService) {
    this.executorService = executorService;
  }

  @Override
  public List<EmailMessageSendingResult> send(SmtpConnectionParameters parameters,
    List<OutgoingEmailMessage> messages) {
    return Futures.getUnchecked(executorService.submit(() -> sendAll(parameters, messages)));
  }

  private static List<EmailMessageSendingResult> sendAll(SmtpConnectionParameters parameters,
    List<OutgoingEmailMessage> messages) {
    final Session session = Session.getInstance(toProperties(parameters));
    final EmailAuthentication authentication = parameters.getAuthentication();
    final List<EmailMessageSendingResult> results = new ArrayList<>();
    for (OutgoingEmailMessage message : messages) {
      EmailException exception = null;
      try {
        final MimeMessage mimeMessage = toMimeMessage(session, message);
        if (authentication == null) {
          Transport.send(mimeMessage);
        } else {
          Transport.send(mimeMessage, authentication.getUser(), authentication.getPassword());
        }
      } catch (MessagingException | IOException e) {
        exception = new EmailException(e.getMessage(), e);
      }
      results.add(new EmailMessageSendingResult(message, exception));
    }
    return results;
  }

  private static Properties toProperties(SmtpConnectionParameters parameters) {
    final Properties properties = new Properties();
    properties.put("mail.smtp.host", parameters.getServer());
    properties.put("mail.smtp.port", String.valueOf(parameters.getPort()));
    properties.put("mail.smtp.auth", String.valueOf(parameters.getAuthentication() != null));
    properties.put("mail.smtp.ssl.enable", String.valueOf(parameters.getUseSSL()));
    properties.put("mail.smtp.starttls.enable", String.valueOf(parameters.getAllowSTARTTLS()));
    putTimeout(properties, "mail.smtp.connectiontimeout", parameters.getConnectionTimeout());
    putTimeout(properties, "mail.smtp.timeout", parameters.getDataTransferTimeout());
    putTimeout(properties, "mail.smtp.writetimeout", parameters.getDataTransferTimeout());
    return properties;
  }

  private static void putTimeout(Properties properties, String name, Duration timeout) {
    if (timeout != null) {
      properties.put(name, String.valueOf(timeout.toMillis()));
    }
  }

  private static MimeMessage toMimeMessage(Session session, OutgoingEmailMessage message)
    throws MessagingException, IOException {
    final MimeMessage mimeMessage = new MimeMessage(session) {
      @Override
      protected void updateMessageID() throws MessagingException {
        // A Message-ID that the message sets is kept.
        if (getHeader("Message-ID") == null) {
          super.updateMessageID();
        }
      }
    };
    mimeMessage.setFrom(toInternetAddress(message.getEffectiveSender()));
    mimeMessage.setRecipients(RecipientType.TO, toInternetAddresses(message.getRecipientsTo()));
    mimeMessage.setRecipients(RecipientType.CC, toInternetAddresses(message.getRecipientsCc()));
    mimeMessage.setRecipients(RecipientType.BCC, toInternetAddresses(message.getRecipientsBcc()));
    mimeMessage.setReplyTo(toInternetAddresses(message.getReplyTo()));
    mimeMessage.setSentDate(DateTimeUtils.toDate(message.getDate()));
    for (Map.Entry<String, List<String>> header : message.getHeaders().entrySet()) {
      for (String value : header.getValue()) {
        mimeMessage.addHeader(header.getKey(), value);
      }
    }
    if (message.getSubject() != null) {
      mimeMessage.setSubject(message.getSubject(), "UTF-8");
    }
    mimeMessage.setHeader("X-Priority", message.getPriority().getXPriority());
    final String text = Strings.nullToEmpty(message.getText());
    if (message.getAttachments().isEmpty()) {
      mimeMessage.setText(text, "UTF-8");
      return mimeMessage;
    }
    final MimeMultipart multipart = new MimeMultipart();
    final MimeBodyPart textPart = new MimeBodyPart();
    textPart.setText(text, "UTF-8");
    multipart.addBodyPart(textPart);
    for (EmailAttachment attachment : message.getAttachments()) {
      final MimeBodyPart part = new MimeBodyPart();
      part.setDataHandler(new DataHandler(
        new ByteArrayDataSource(attachment.getData().toByteArray(), attachment.getContentType())));
      part.setFileName(attachment.getName());
      multipart.addBodyPart(part);
    }
    mimeMessage.setContent(multipart);
    return mimeMessage;
  }

  private static InternetAddress toInternetAddress(EmailAddress address) throws IOException {
    return new InternetAddress(address.getAddress(), address.getDisplayName(), "UTF-8");
  }

  private static InternetAddress[] toInternetAddresses(List<EmailAddress> addresses) throws IOException {
    final InternetAddress[] result = new InternetAddress[addresses.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = toInternetAddress(addresses.get(i));
    }
    return result;
  }
}
