/*
 * Sends one email from the command line by going through the email module's script adapters, the
 * way the script engine would. It finds the environment part with ServiceLoader and fetches each
 * adapter from the part's meta object for its script type. It then builds the message, adds a
 * fixed text note and any files, and sends the message with one SMTP client without
 * authentication. Afterwards it prints the message and each attachment's name, content type and
 * size. A runtime failure is turned into a script error by the part and ends the process with
 * status 1, and one the part does not wrap is rethrown.
 */
package com.e1c.g5rt.appliedobjects.email.example;

import com.e1c.g5rt.appliedobjects.api.IBslEnvironmentPart;
import com.e1c.g5rt.appliedobjects.email.common.EmailAddressType;
import com.e1c.g5rt.appliedobjects.email.common.EmailAttachmentBslType;
import com.e1c.g5rt.appliedobjects.email.common.EmailSmtpClientType;
import com.e1c.g5rt.appliedobjects.email.common.OutgoingEmailMessageType;
import com.e1c.g5rt.appliedobjects.email.common.SmtpConnectionParametersType;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailAttachment;
import com.e1c.g5rt.appliedobjects.email.runtime.ISmtpClient;
import com.e1c.g5rt.appliedobjects.email.runtime.OutgoingEmailMessage;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailAddressBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailAttachmentBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.OutgoingEmailMessageBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.SmtpClientBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.SmtpConnectionParametersBslAdapter;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.engine.BslProcess;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

import java.util.ServiceLoader;

/**
 * Plays the script engine's part: sends one message through the module's adapters.
 */
public final class SendEmail {

  /** Arguments: server port from to subject text [file...]. */
  public static void main(String[] args) {
    // This runs before the try, so a missing part makes iterator().next() throw
    // NoSuchElementException as is; it is never turned into a script error. The part must also
    // stay in scope for the catch.
    final IBslEnvironmentPart part = ServiceLoader.load(IBslEnvironmentPart.class).iterator().next();
    // One process is shared by attachFile, getInstance and wrapException below.
    final IBslProcess process = new BslProcess();
    try {
      final EmailAddressBslAdapter addresses = adapter(part, EmailAddressType.INSTANCE);
      final OutgoingEmailMessageBslAdapter messages = adapter(part, OutgoingEmailMessageType.INSTANCE);
      final SmtpConnectionParametersBslAdapter parameters = adapter(part, SmtpConnectionParametersType.INSTANCE);
      final SmtpClientBslAdapter clients = adapter(part, EmailSmtpClientType.INSTANCE);
      final EmailAttachmentBslAdapter attachments = adapter(part, EmailAttachmentBslType.INSTANCE);

      // args[2] must be a bare address, because constructorWithAddress rejects "Name <addr>".
      // args[3] holds the recipients and args[4] the subject. Fewer than six arguments throw
      // ArrayIndexOutOfBoundsException, which the catch hands to the part.
      final OutgoingEmailMessage message = messages.constructor(addresses.constructorWithAddress(args[2]),
        args[3], args[4]);
      messages.setText(message, args[5]);
      // The content type is empty, so it is chosen from the name: note.txt is sent as text/plain.
      messages.attachData(message, "Sent by the example.", "note.txt", "");
      // File paths start at index 6. Each file is attached under its own name, with the content
      // type taken from its extension.
      for (int i = 6; i < args.length; i++) {
        messages.attachFile(message, args[i], "", "", process);
      }
      final ISmtpClient client = clients.getInstance(process);
      // A port that is not a number throws NumberFormatException here, which lands in the catch.
      // Skipped leaves the authentication undefined.
      clients.sendOne(client, parameters.constructor(args[0], Integer.parseInt(args[1]), Skipped.INSTANCE),
        message);

      System.out.println("Sent: " + messages.toString(message));
      // The list includes the fixed note, so at least one line is always printed. The size is the
      // byte length of the attachment's data.
      for (EmailAttachment attachment : messages.getAttachments(message).asCollection()) {
        System.out.println("Attachment: " + attachments.toString(attachment) + ", "
          + attachments.getContentType(attachment) + ", " + attachments.getData(attachment).toByteArray().length
          + " bytes");
      }
    } catch (RuntimeException e) {
      // As the engine does: a script exception is shown as it is, another one as the part wraps it.
      final BslException scriptError = e instanceof BslException ? (BslException) e : part.wrapException(e, process);
      // Null means the part does not recognise the exception, so it is rethrown with its own stack
      // trace.
      if (scriptError == null) {
        throw e;
      }
      System.err.println("Script error: " + scriptError.getMessage());
      System.exit(1);
    }
  }

  @SuppressWarnings("unchecked")
  private static <A> A adapter(IBslEnvironmentPart part, G5TypeSpec type) {
    // The cast to A is unchecked, so asking for the wrong adapter type fails with
    // ClassCastException only at the caller's assignment.
    return (A) ((RuntimeMetaObject) part.getMetaObject(type)).getAdapter();
  }
}
