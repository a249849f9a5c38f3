package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.runtime.OutgoingEmailMessage;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of an outgoing message. */
public final class OutgoingEmailMessageType extends G5TypeSpec {

  public static final OutgoingEmailMessageType INSTANCE = new OutgoingEmailMessageType();

  private OutgoingEmailMessageType() {
    super(OutgoingEmailMessage.class);
  }
}
