/*
 * Bridges script calls on an outgoing email message to the runtime OutgoingEmailMessage,
 * converting loosely typed script values on the way in and out. Address arguments arrive as Object
 * and are dispatched by runtime type: a String is parsed into an EmailAddress, an EmailAddress is
 * used as is, and in most methods anything else is treated as a readable array of addresses.
 * Values returned to scripts are wrapped: collections become typed G5ReadableArray instances, and
 * absent values become the script Undefined value. The attach methods turn a file, string, byte
 * string or stream into a ByteString before handing it to the message, filling in a content type,
 * and for files a name, when none is given.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5.rt.http.ContentTypes;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5rt.appliedobjects.email.common.EmailAddressType;
import com.e1c.g5rt.appliedobjects.email.common.EmailAttachmentBslType;
import com.e1c.g5rt.appliedobjects.email.common.EmailMessagePriority;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailAddress;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailAttachment;
import com.e1c.g5rt.appliedobjects.email.runtime.OutgoingEmailMessage;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.IOutgoingEmailMessageBslInterface;
import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.file.runtime.IFileSystemPermissionProvider;
import com.e1c.g5rt.appliedobjects.stream.common.ReadableStreamType;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5InputOutputException;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.stream.xbsl.runtime.InputOutputBslException;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.base.BytesG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.collections.impl.G5ReadableArray;
import com.e1c.g5rt.utils.common.G5Strings;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import org.threeten.bp.Instant;

/**
 * Holds no fields; every method acts only on the message passed in as receiver, so one instance
 * can serve any number of messages.
 */
public final class OutgoingEmailMessageBslAdapter
    implements IOutgoingEmailMessageBslInterface<OutgoingEmailMessage, Object, EmailAttachment>
{

    /**
     * Builds a new message from script arguments; from must be an EmailAddress or a String, and
     * any other type fails the String cast with ClassCastException.
     */
    @Override
    public OutgoingEmailMessage constructor(Object from, Object recipients, Object subject) {
        OutgoingEmailMessage result = new OutgoingEmailMessage();

        if (from instanceof EmailAddress) {
            result.setFrom((EmailAddress) from);
        } else {
            result.setFrom(EmailAddress.parse((String) from));
        }
        // Skipped marks an omitted argument, so no To recipients are added; a value that is
        // neither a String, an EmailAddress nor a readable array adds no recipients either, with
        // no error.
        if (recipients != Skipped.INSTANCE) {
            if (recipients instanceof String) {
                result.addRecipientTo(EmailAddress.parse((String) recipients));
            } else if (recipients instanceof EmailAddress) {
                result.addRecipientTo((EmailAddress) recipients);
            } else if (recipients instanceof IG5ReadableArray){
                List<EmailAddress> addresses = ((IG5ReadableArray)recipients).asCollection();
                result.addRecipientsTo(addresses);
            }
        }
        // The subject is compared against Undefined rather than Skipped; any other value is cast
        // to String and routed through setSubject, so a null subject removes the header instead of
        // being stored.
        if (subject != UndefinedG5Type.VALUE_INSTANCE) {
            setSubject(result, (String)subject);
        }

        return result;

    }

    @Override
    public Instant getPostingDate(OutgoingEmailMessage receiver) {
        return receiver.getDate();
    }

    @Override
    public String getSubject(OutgoingEmailMessage receiver) {
        return receiver.getSubject();
    }

    /**
     * Null removes the Subject header rather than passing null on to the message.
     */
    @Override
    public void setSubject(OutgoingEmailMessage receiver, String subject) {
        if (subject != null) {
            receiver.setSubject(subject);
        } else {
            receiver.removeHeader("Subject");
        }
    }

    @Override
    public String getMessageId(OutgoingEmailMessage receiver) {
        return receiver.getMessageId();
    }

    /**
     * Same null rule as setSubject, applied to the Message-ID header.
     */
    @Override
    public void setMessageId(OutgoingEmailMessage receiver, String messageId) {
        if (messageId != null) {
            receiver.setMessageId(messageId);
        } else {
            receiver.removeHeader("Message-ID");
        }
    }

    @Override
    public String getText(OutgoingEmailMessage receiver) {
        return receiver.getText();
    }

    @Override
    public void setText(OutgoingEmailMessage receiver, String text) {
        receiver.setText(text);
    }

    @Override
    public EmailMessagePriority getPriority(OutgoingEmailMessage receiver) {
        return receiver.getPriority();
    }

    @Override
    public void setPriority(OutgoingEmailMessage receiver, EmailMessagePriority priority) {
        receiver.setPriority(priority);
    }

    /**
     * Appends To recipients; String and EmailAddress are checked first and everything else is cast
     * to IG5ReadableArray, so an unexpected type raises ClassCastException here instead of being
     * passed over as in the constructor.
     */
    @Override
    public OutgoingEmailMessage addRecipientsTo(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.addRecipientTo(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.addRecipientTo((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.addRecipientsTo(array.asCollection());
    }

    /**
     * Same three-way dispatch as addRecipientsTo, aimed at the Cc list.
     */
    @Override
    public OutgoingEmailMessage addRecipientsCc(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.addRecipientCc(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.addRecipientCc((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.addRecipientsCc(array.asCollection());
    }

    /**
     * Same three-way dispatch as addRecipientsTo, aimed at the Bcc list.
     */
    @Override
    public OutgoingEmailMessage addRecipientsBcc(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.addRecipientBcc(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.addRecipientBcc((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.addRecipientsBcc(array.asCollection());
    }

    /**
     * Same three-way dispatch as addRecipientsTo, aimed at the Reply-To list.
     */
    @Override
    public OutgoingEmailMessage addReplyTo(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.addReplyTo(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.addReplyTo((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.addReplyTo(array.asCollection());
    }

    /**
     * Same dispatch as addRecipientsTo, but it calls the message's set variants for To, with one
     * address or with a whole collection.
     */
    @Override
    public OutgoingEmailMessage setRecipientsMeth(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.setRecipientTo(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.setRecipientTo((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.setRecipientsTo(array.asCollection());
    }

    /**
     * Cc counterpart of setRecipientsMeth, with the same dispatch.
     */
    @Override
    public OutgoingEmailMessage setCCRecipientsMeth(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.setRecipientCc(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.setRecipientCc((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.setRecipientsCc(array.asCollection());
    }

    /**
     * Bcc counterpart of setRecipientsMeth, with the same dispatch.
     */
    @Override
    public OutgoingEmailMessage setBccRecipientsMeth(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.setRecipientBcc(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.setRecipientBcc((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.setRecipientsBcc(array.asCollection());
    }

    /**
     * Reply-To counterpart of setRecipientsMeth, with the same dispatch.
     */
    @Override
    public OutgoingEmailMessage setReplyToMeth(OutgoingEmailMessage receiver, Object recipients) {
        if (recipients instanceof String) {
            return receiver.setReplyTo(EmailAddress.parse((String) recipients));
        }
        if (recipients instanceof EmailAddress) {
            return receiver.setReplyTo((EmailAddress) recipients);
        }
        IG5ReadableArray<EmailAddress> array = (IG5ReadableArray<EmailAddress>) recipients;
        return receiver.setReplyTo(array.asCollection());
    }

    /**
     * Wraps the To list as a script array whose element type is EmailAddress, so scripts get a
     * typed array instead of a raw Java list; the Cc, Bcc and Reply-To getters below do the same.
     */
    @Override
    public Object getRecipients(OutgoingEmailMessage receiver) {
        return G5ReadableArray.<EmailAddress>wrapItems(EmailAddressType.INSTANCE, receiver.getRecipientsTo());
    }

    @Override
    public Object getCcRecipients(OutgoingEmailMessage receiver) {
        return G5ReadableArray.<EmailAddress>wrapItems(EmailAddressType.INSTANCE, receiver.getRecipientsCc());
    }

    @Override
    public Object getBccRecipients(OutgoingEmailMessage receiver) {
        return G5ReadableArray.<EmailAddress>wrapItems(EmailAddressType.INSTANCE, receiver.getRecipientsBcc());
    }

    @Override
    public Object getReplyTo(OutgoingEmailMessage receiver) {
        return G5ReadableArray.<EmailAddress>wrapItems(EmailAddressType.INSTANCE, receiver.getReplyTo());
    }

    /**
     * A String is parsed; any other value is cast to EmailAddress, so a value of another type
     * fails with ClassCastException.
     */
    @Override
    public OutgoingEmailMessage setFromMeth(OutgoingEmailMessage receiver, Object from) {
        if (from instanceof String) {
            return receiver.setFrom(EmailAddress.parse((String) from));
        }  else {
            return receiver.setFrom((EmailAddress) from);
        }
    }

    /**
     * Reads getEffectiveSender rather than a plain from getter, and null becomes script Undefined
     * so scripts never receive a Java null.
     */
    @Override
    public Object getFrom(OutgoingEmailMessage receiver) {
        return RuntimeMetaObject.nullToBslUndefined(receiver.getEffectiveSender());
    }

    /**
     * An array value goes to the message's array overload, with its items treated as String
     * values; every other value goes to the Object overload.
     */
    @Override
    public OutgoingEmailMessage addHeader(OutgoingEmailMessage receiver, String name, Object value) {
        if (value instanceof IG5ReadableArray) {
            return receiver.addHeader(name, (IG5ReadableArray<String>) value);
        } else {
            return receiver.addHeader(name, value);
        }
    }

    /**
     * Same overload choice as addHeader.
     */
    @Override
    public OutgoingEmailMessage setHeader(OutgoingEmailMessage receiver, String name, Object value) {
        if (value instanceof IG5ReadableArray) {
            return receiver.setHeader(name, (IG5ReadableArray<String>) value);
        } else {
            return receiver.setHeader(name, value);
        }
    }

    /**
     * A missing header yields Undefined instead of null.
     */
    @Override
    public Object getFirstHeader(OutgoingEmailMessage receiver, String name) {
        return RuntimeMetaObject.nullToBslUndefined(receiver.getFirstHeader(name));
    }

    /**
     * All values of the named header come back as a String-typed script array.
     */
    @Override
    public Object getAllHeaders(OutgoingEmailMessage receiver, String name) {
        return G5ReadableArray.<String>wrapItems(StringG5Type.INSTANCE, receiver.getAllHeaders(name));
    }

    @Override
    public OutgoingEmailMessage removeHeader(OutgoingEmailMessage receiver, String name) {
        return receiver.removeHeader(name);
    }

    @Override
    public OutgoingEmailMessage clearHeaders(OutgoingEmailMessage receiver) {
        return receiver.clearHeaders();
    }

    @Override
    public G5ReadableArray<EmailAttachment> getAttachments(OutgoingEmailMessage receiver) {
        return G5ReadableArray.<EmailAttachment>wrapItems(EmailAttachmentBslType.INSTANCE, receiver.getAttachments());
    }

    /**
     * Accepts either a path string, which becomes a G5File checked against the process's
     * file-system permission provider, or an existing G5File value.
     */
    @Override
    public EmailAttachment attachFile(OutgoingEmailMessage receiver, Object file, String name, String contentType,
        IBslProcess process)
    {
        IFileSystemPermissionProvider permissionProvider =
            process.getService(IFileSystemPermissionProvider.class);

        G5File g5File = null;
        if (StringG5Type.INSTANCE.canValueBeAssigned(file)) {
            g5File = new G5File(permissionProvider, (String) file);
        } else if (G5FileType.INSTANCE.canValueBeAssigned(file)) {
            g5File = (G5File) file;
        }
        // The value is neither a path string nor a G5File, so it is rejected before any file
        // access.
        if (g5File == null) {
            throw new IllegalArgumentException("file");
        }

        // Missing paths and directories are rejected with a script-level error that names the
        // path.
        if (g5File.exists() && g5File.isFile()) {
            ByteString content;
            // The whole file is read into memory; try-with-resources closes the stream even when
            // reading fails, and an IOException is rewrapped as a script I/O exception.
            try (InputStream stream = g5File.openReadableStream()) {
                content = ByteString.readFrom(stream);
            } catch (IOException ex) {
                throw new InputOutputBslException(new G5InputOutputException(ex));
            }

            // With name blank and a file called report.pdf, filename becomes report.pdf and the
            // content type is looked up from that name; an explicit name or contentType is used as
            // given.
            String filename = G5Strings.isNullOrBlank(name) ? g5File.getName() : name;
            String fileContentType = G5Strings.isNullOrBlank(contentType) ? getContentType(filename) : contentType;

            return receiver.addAttachment(content, filename, fileContentType);
        } else {
            throw new IllegalArgumentBslException(IMessageList.Messages.attachment_create_file_is_not_exists(g5File.getPath()));
        }
    }

    /**
     * Finds the content type for a file name by parsing it as a ResourcePath and passing that path
     * to ContentTypes.
     */
    private String getContentType(String filename) {
        ResourcePath path = ResourcePath.parse(filename);
        return ContentTypes.getContentType(path);
    }

    /**
     * Converts a string, a byte string or a readable stream into one ByteString and attaches it
     * under the given name; any other type is rejected with IllegalArgumentException.
     */
    @Override
    public EmailAttachment attachData(OutgoingEmailMessage receiver, Object data, String name, String contentType) {
        ByteString content;

        if (StringG5Type.INSTANCE.canValueBeAssigned(data)) {
            // Strings are encoded as UTF-8, so a two-character string of non-ASCII letters such as
            // "éé" becomes four bytes.
            content = ByteString.wrap(((String) data).getBytes(StandardCharsets.UTF_8));
        } else if (BytesG5Type.INSTANCE.canValueBeAssigned(data)) {
            content = (ByteString) data;
        } else if (ReadableStreamType.INSTANCE.canValueBeAssigned(data)) {
            // The stream is read to its end and closed here, so the caller cannot read the same
            // stream again after attaching it.
            try (G5ReadableStream stream = (G5ReadableStream) data) {
                content = ByteString.readFrom(stream);
            } catch (IOException ex) {
                throw new InputOutputBslException(new G5InputOutputException(ex));
            }
        } else {
            throw new IllegalArgumentException("data");
        }

        // Unlike attachFile, the name is never defaulted; it serves both as the attachment name
        // and as the input for the content-type lookup.
        String fileContentType = G5Strings.isNullOrBlank(contentType) ? getContentType(name) : contentType;

        return receiver.addAttachment(content, name, fileContentType);
    }

    /**
     * Searches the current attachments one by one for the id and removes only the first match; an
     * unknown id raises a script error instead of doing nothing.
     */
    @Override
    public void removeAttachment(OutgoingEmailMessage receiver, UUID id) {
        Optional<EmailAttachment> attachment = StreamSupport.stream(receiver.getAttachments()).filter(item -> id.equals(item.getId())).findFirst();
        if (attachment.isEmpty()) {
            throw new IllegalArgumentBslException(IMessageList.Messages.attachment_with_id_not_found());
        } else {
            receiver.removeAttachment(attachment.get());
        }
    }

    @Override
    public String toString(OutgoingEmailMessage receiver) {
        return receiver.toString();
    }

}
