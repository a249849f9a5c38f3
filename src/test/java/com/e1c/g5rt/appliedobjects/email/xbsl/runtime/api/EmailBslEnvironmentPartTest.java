/*
 * Exercises the email module end to end through the environment part that ServiceLoader finds,
 * reaching every script type only through the adapters its meta objects hand out. The part, one
 * BslProcess and one GreenMail SMTP server are static and shared by all tests. The server starts
 * once before the first test and stops after the last, so a test that counts received mail either
 * subtracts a count taken before sending or asks for a domain that no other test uses. Small
 * helpers wrap items into script arrays, read script arrays back as strings, and build a message
 * with a fixed sender and subject.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appliedobjects.api.IBslEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.IBslServiceProvider;
import com.e1c.g5rt.appliedobjects.email.common.*;
import com.e1c.g5rt.appliedobjects.email.runtime.*;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.*;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;
import com.e1c.g5rt.xbsl.engine.BslProcess;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Message.RecipientType;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the module as the engine does: through the part that ServiceLoader finds. */
class EmailBslEnvironmentPartTest {

  /**
   * With no part on the class path, orElseThrow fails class initialization, and every test in the
   * class then errors.
   */
  private static final IBslEnvironmentPart part = ServiceLoader.load(IBslEnvironmentPart.class).findFirst().orElseThrow();
  private static final IBslProcess process = new BslProcess();
  /**
   * dynamicPort() binds a free port instead of the fixed test one, and the tests read it back
   * through getSmtp().getPort().
   */
  private static final GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());

  /**
   * Static fields are initialized before these instance fields, so the part is ready when the
   * adapters are fetched.
   */
  private final OutgoingEmailMessageBslAdapter messages = adapter(OutgoingEmailMessageType.INSTANCE);
  private final SmtpClientBslAdapter clients = adapter(EmailSmtpClientType.INSTANCE);
  private final SmtpConnectionParametersBslAdapter parameters = adapter(SmtpConnectionParametersType.INSTANCE);

  @BeforeAll
  static void startServer() {
    greenMail.start();
  }

  @AfterAll
  static void stopServer() {
    greenMail.stop();
  }

  /**
   * This is the same unchecked cast as in SendEmail: a wrong adapter type only fails at the
   * caller's assignment.
   */
  @SuppressWarnings("unchecked")
  private static <A> A adapter(G5TypeSpec type) {
    return (A) ((RuntimeMetaObject) part.getMetaObject(type)).getAdapter();
  }

  /**
   * Wraps the items in a script array, the form that recipient and header methods take in place of
   * a single value.
   */
  private static G5ReadableArray<Object> array(Object... items) {
    return G5ReadableArray.wrapItems(StringG5Type.INSTANCE, List.of(items));
  }

  private static List<String> strings(Object array) {
    return ((IG5ReadableArray<?>) array).asCollection().stream().map(String::valueOf).toList();
  }

  /**
   * The recipients may be a string, an EmailAddress, a script array or Skipped.
   */
  private OutgoingEmailMessage message(Object recipients) {
    return messages.constructor("sender@example.com", recipients, "Subject");
  }

  @Test
  void registersTypesAndSmtpService() {
    // Each of these seven types must give an adapter of its own class. Map.of would also throw on
    // a duplicate key.
    Map.of(EmailAddressType.INSTANCE, EmailAddressBslAdapter.class,
      EmailAuthenticationType.INSTANCE, EmailAuthenticationBslAdapter.class,
      EmailMessageSendingResultType.INSTANCE, EmailMessageSendingResultBslAdapter.class,
      SmtpConnectionParametersType.INSTANCE, SmtpConnectionParametersBslAdapter.class,
      OutgoingEmailMessageType.INSTANCE, OutgoingEmailMessageBslAdapter.class,
      EmailSmtpClientType.INSTANCE, SmtpClientBslAdapter.class,
      EmailAttachmentBslType.INSTANCE, EmailAttachmentBslAdapter.class)
      .forEach((type, adapterClass) -> assertInstanceOf(adapterClass, adapter(type)));
    // The sending-exception type has no meta object, so getMetaObject returns null for it.
    assertNull(part.getMetaObject(EmailSendingBslExceptionType.INSTANCE));
    // Provider.type() checks the provider class without instantiating it.
    assertTrue(ServiceLoader.load(IBslServiceProvider.class).stream()
      .anyMatch(provider -> provider.type() == SmtpClientServiceProvider.class));
  }

  @Test
  void buildsAddressesAndWrapsAddressErrors() {
    final EmailAddressBslAdapter addresses = adapter(EmailAddressType.INSTANCE);
    final EmailAddress plain = addresses.constructorWithAddress("ann@example.com");
    // Without a display name, the address itself serves as both display name and presentation.
    assertEquals("ann@example.com", addresses.getDisplayName(plain));
    assertEquals("ann@example.com", addresses.presentation(plain));
    final EmailAddress named = addresses.constructorWithAddressAndDisplayName("ann@example.com", "Ann");
    assertEquals("Ann", addresses.getDisplayName(named));
    assertEquals("Ann <ann@example.com>", addresses.toString(named));

    // Both inputs must fail: the first has no @domain, and the second carries a display name,
    // which constructorWithAddress does not accept.
    for (String bad : List.of("not-an-address", "Ann <ann@example.com>")) {
      final RuntimeException error = assertThrows(RuntimeException.class, () -> addresses.constructorWithAddress(bad));
      // The raw error is passed to wrapException as the engine would pass it. It must come back as
      // the address exception type with the bad input in its message.
      final BslException wrapped = part.wrapException(error, process);
      assertInstanceOf(EmailAddressBslException.class, wrapped);
      assertSame(EmailAddressBslExceptionType.INSTANCE, wrapped.getG5Type());
      assertTrue(wrapped.getMessage().contains(bad));
    }
    // An exception the module does not own gives null, which SendEmail treats as a cue to rethrow.
    assertNull(part.wrapException(new IllegalStateException(), process));
  }

  @Test
  void setsConnectionParametersAndAuthentication() {
    final EmailAuthenticationBslAdapter authentications = adapter(EmailAuthenticationType.INSTANCE);
    final EmailAuthentication authentication = authentications.constructorByUserAndPass("user", "secret");
    assertEquals("user", authentications.getUser(authentication));

    final SmtpConnectionParameters withAuthentication = parameters.constructor("mail.local", 25, authentication);
    assertEquals("mail.local", parameters.getServer(withAuthentication));
    assertEquals(25, parameters.getPort(withAuthentication));
    assertSame(authentication, parameters.getAuthentication(withAuthentication));
    // Setting Undefined clears the authentication. Constructing with Skipped gives the same
    // Undefined value, so both read as no authentication.
    parameters.setAuthentication(withAuthentication, UndefinedG5Type.VALUE_INSTANCE);
    assertSame(UndefinedG5Type.VALUE_INSTANCE, parameters.getAuthentication(withAuthentication));
    assertSame(UndefinedG5Type.VALUE_INSTANCE,
      parameters.getAuthentication(parameters.constructor("mail.local", 25, Skipped.INSTANCE)));
  }

  @Test
  void composesMessage() {
    // parse accepts the "Name <address>" form, which constructorWithAddress rejects.
    final EmailAddress ann = EmailAddress.parse("Ann <ann@example.com>");
    // The sender string may carry a display name, and an Undefined subject reads back as null.
    final OutgoingEmailMessage fromString = messages.constructor("Sender <sender@example.com>", "to@example.com",
      UndefinedG5Type.VALUE_INSTANCE);
    assertEquals("Sender <sender@example.com>", messages.getFrom(fromString).toString());
    assertEquals(List.of("to@example.com"), strings(messages.getRecipients(fromString)));
    assertNull(messages.getSubject(fromString));
    // A single EmailAddress or a "Name <address>" string becomes a one-item recipient list. An
    // array keeps its order and mixes both kinds.
    assertEquals(List.of("Ann <ann@example.com>"), strings(messages.getRecipients(message(ann))));
    assertEquals(List.of("To <to@example.com>"), strings(messages.getRecipients(message("To <to@example.com>"))));
    final OutgoingEmailMessage fromArray = message(array(ann, new EmailAddress("bob@example.com")));
    assertEquals(List.of("Ann <ann@example.com>", "bob@example.com"), strings(messages.getRecipients(fromArray)));

    assertEquals("Subject", messages.getSubject(fromArray));
    // Setting null clears the subject, and the same holds for the message ID below.
    messages.setSubject(fromArray, null);
    assertNull(messages.getSubject(fromArray));
    messages.setMessageId(fromArray, "<1@example.com>");
    assertEquals("<1@example.com>", messages.getMessageId(fromArray));
    messages.setMessageId(fromArray, null);
    assertNull(messages.getMessageId(fromArray));

    // The To, Cc, Bcc and Reply-To lists share one contract, checked by addsAndSets.
    addsAndSets(messages::addRecipientsTo, messages::setRecipientsMeth, messages::getRecipients);
    addsAndSets(messages::addRecipientsCc, messages::setCCRecipientsMeth, messages::getCcRecipients);
    addsAndSets(messages::addRecipientsBcc, messages::setBccRecipientsMeth, messages::getBccRecipients);
    addsAndSets(messages::addReplyTo, messages::setReplyToMeth, messages::getReplyTo);
  }

  private void addsAndSets(BiFunction<OutgoingEmailMessage, Object, OutgoingEmailMessage> add,
    BiFunction<OutgoingEmailMessage, Object, OutgoingEmailMessage> set, Function<OutgoingEmailMessage, Object> get) {
    final OutgoingEmailMessage message = message(Skipped.INSTANCE);
    final EmailAddress bob = new EmailAddress("bob@example.com");
    // add returns the message, so the calls chain. A string, an EmailAddress and a two-item array
    // give four entries, Ann then bob three times, because duplicates are kept.
    add.apply(add.apply(add.apply(message, "Ann <ann@example.com>"), bob), array(bob, bob));
    assertEquals(List.of("Ann <ann@example.com>", "bob@example.com", "bob@example.com", "bob@example.com"),
      strings(get.apply(message)));
    // set replaces the whole list in any of the three input forms, and it also returns the
    // message.
    assertEquals(List.of("Ann <ann@example.com>"), strings(get.apply(set.apply(message, "Ann <ann@example.com>"))));
    assertEquals(List.of("bob@example.com"), strings(get.apply(set.apply(message, bob))));
    assertEquals(List.of("bob@example.com", "bob@example.com"), strings(get.apply(set.apply(message, array(bob, bob)))));
  }

  @Test
  void keepsHeaders() {
    final OutgoingEmailMessage message = message(Skipped.INSTANCE);
    // Header names match regardless of case, so "X-Tag", "x-tag" and "X-TAG" name one header. add
    // appends, giving one, two, three in that order.
    messages.addHeader(message, "X-Tag", "one");
    messages.addHeader(message, "x-tag", array("two", "three"));
    assertEquals("one", messages.getFirstHeader(message, "X-TAG"));
    assertEquals(List.of("one", "two", "three"), strings(messages.getAllHeaders(message, "X-Tag")));
    // setHeader replaces every value of the header, with a single value or with an array.
    messages.setHeader(message, "X-Tag", "four");
    assertEquals(List.of("four"), strings(messages.getAllHeaders(message, "X-Tag")));
    messages.setHeader(message, "X-Tag", array("five", "six"));
    assertEquals(List.of("five", "six"), strings(messages.getAllHeaders(message, "X-Tag")));
    messages.removeHeader(message, "X-Tag");
    // A header that is missing reads as Undefined, not null.
    assertSame(UndefinedG5Type.VALUE_INSTANCE, messages.getFirstHeader(message, "X-Tag"));
    // clearHeaders also drops the subject set by message(), which then reads as null.
    messages.clearHeaders(message);
    assertNull(messages.getSubject(message));
  }

  @Test
  void attachesAndRemovesAttachments(@TempDir Path folder) throws IOException {
    final EmailAttachmentBslAdapter attachments = adapter(EmailAttachmentBslType.INSTANCE);
    final OutgoingEmailMessage message = message(Skipped.INSTANCE);
    // String data is stored as UTF-8, so "é" becomes two bytes. The empty content type is chosen
    // from .txt.
    final EmailAttachment text = messages.attachData(message, "é", "note.txt", "");
    assertArrayEquals("é".getBytes(StandardCharsets.UTF_8), attachments.getData(text).toByteArray());
    assertEquals("text/plain", attachments.getContentType(text));
    // A blank type acts like an empty one, and the unknown extension .xyz falls back to
    // application/octet-stream.
    final EmailAttachment bytes = messages.attachData(message, ByteString.wrap(new byte[] {1}), "data.xyz", " ");
    assertEquals("application/octet-stream", attachments.getContentType(bytes));
    // An explicit content type is kept as given, and the stream is read in full into the
    // attachment's data.
    final EmailAttachment stream = messages.attachData(message,
      new G5ReadableStream(new ByteArrayInputStream(new byte[] {2})), "page.html", "text/x-own");
    assertEquals("text/x-own", attachments.getContentType(stream));
    assertArrayEquals(new byte[] {2}, attachments.getData(stream).toByteArray());

    // JUnit deletes the @TempDir folder after the test. The attachment takes its name from the
    // file name and its type from .html.
    final Path file = Files.writeString(folder.resolve("report.html"), "<p>");
    final EmailAttachment fromFile = messages.attachFile(message, file.toString(), "", "", process);
    assertEquals("report.html", attachments.toString(fromFile));
    assertEquals("text/html", attachments.getContentType(fromFile));
    assertEquals("<p>", new String(attachments.getData(fromFile).toByteArray(), StandardCharsets.UTF_8));

    // Removing by id keeps the other attachments in the order they were added.
    messages.removeAttachment(message, text.getId());
    assertEquals(List.of(bytes, stream, fromFile), messages.getAttachments(message).asCollection());
    final String missing = folder.resolve("missing.txt").toString();
    // A missing file raises IllegalArgumentBslException, with the path in its message.
    assertEquals("Файл \"" + missing + "\" не найден.", assertThrows(IllegalArgumentBslException.class,
      () -> messages.attachFile(message, missing, "", "", process)).getMessage());
    // An unknown attachment id also raises IllegalArgumentBslException.
    assertEquals("Вложение с указанным идентификатором не найдено.", assertThrows(IllegalArgumentBslException.class,
      () -> messages.removeAttachment(message, UUID.randomUUID())).getMessage());
  }

  private SmtpConnectionParameters server(int port) {
    // The port is a parameter so that a test can also point at a closed port. Skipped means no
    // authentication.
    return parameters.constructor(greenMail.getSmtp().getBindTo(), port, Skipped.INSTANCE);
  }

  @Test
  void sendsOneMessage() throws Exception {
    // The non-ASCII subject and text check that encoding survives the round trip through the
    // server.
    final OutgoingEmailMessage message = messages.constructor("Sender <sender@example.com>", "one@example.com",
      "Привет");
    messages.addRecipientsCc(message, "cc@example.com");
    messages.addRecipientsBcc(message, "bcc@example.com");
    messages.setMessageId(message, "<42@example.com>");
    messages.setText(message, "Текст");
    messages.attachData(message, "data", "data.txt", "");
    final ISmtpClient client = clients.getInstance(process);
    // The server is shared across tests, so the count is taken relative to what earlier tests
    // left.
    final int receivedBefore = greenMail.getReceivedMessages().length;
    clients.sendOne(client, server(greenMail.getSmtp().getPort()), message);

    // One copy for each of To, Cc and Bcc.
    assertEquals(receivedBefore + 3, greenMail.getReceivedMessages().length);
    final MimeMessage received = greenMail.getReceivedMessagesForDomain("one@example.com")[0];
    assertEquals("Sender <sender@example.com>", received.getFrom()[0].toString());
    assertEquals("cc@example.com", received.getRecipients(RecipientType.CC)[0].toString());
    // The Bcc recipient gets a copy, but the delivered message carries no Bcc header.
    assertNull(received.getRecipients(RecipientType.BCC));
    assertEquals("Привет", received.getSubject());
    assertEquals("<42@example.com>", received.getMessageID());
    // Because of the attachment, the content is multipart: part 0 is the text and part 1 is
    // data.txt.
    final MimeMultipart parts = (MimeMultipart) received.getContent();
    assertEquals("Текст", parts.getBodyPart(0).getContent());
    assertEquals("data.txt", parts.getBodyPart(1).getFileName());
    assertEquals("data", parts.getBodyPart(1).getContent());

    // A refused connection makes sendOne throw the sending exception type itself, with no
    // wrapException step.
    assertThrows(EmailSendingBslException.class, () -> clients.sendOne(client, server(closedPort()), message));
  }

  /**
   * Binds port 0 to get a free port and returns it after the socket closes. Nothing listens there
   * unless another process takes the port in the meantime.
   */
  private static int closedPort() throws IOException {
    try (ServerSocket socket = new ServerSocket(0)) {
      return socket.getLocalPort();
    }
  }

  @Test
  void sendsManyMessages() {
    final EmailMessageSendingResultBslAdapter results = adapter(EmailMessageSendingResultType.INSTANCE);
    final OutgoingEmailMessage delivered = message("many@example.com");
    final OutgoingEmailMessage withoutRecipients = message(Skipped.INSTANCE);
    // sendMany returns one result per message, in input order. The message without recipients
    // fails without stopping the delivered one.
    final List<?> sent = clients.sendMany(clients.getInstance(process), server(greenMail.getSmtp().getPort()),
      G5ReadableArray.wrapItems(OutgoingEmailMessageType.INSTANCE, List.of(delivered, withoutRecipients)))
      .asCollection();

    final EmailMessageSendingResult success = (EmailMessageSendingResult) sent.get(0);
    assertTrue(results.isSuccess(success));
    assertSame(delivered, results.getMessage(success));
    // A successful result reports Undefined as its exception, not null.
    assertSame(UndefinedG5Type.VALUE_INSTANCE, results.getException(success));
    final EmailMessageSendingResult failure = (EmailMessageSendingResult) sent.get(1);
    assertFalse(results.isSuccess(failure));
    assertInstanceOf(EmailSendingBslException.class, results.getException(failure));
    assertEquals(2, sent.size());
    // Only the delivered message reached the server for this domain.
    assertEquals(1, greenMail.getReceivedMessagesForDomain("many@example.com").length);
  }
}
