package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailAttachment;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of a message's attachment. */
public final class EmailAttachmentBslType extends G5TypeSpec {

  public static final EmailAttachmentBslType INSTANCE = new EmailAttachmentBslType();

  private EmailAttachmentBslType() {
    super(EmailAttachment.class);
  }
}
