package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailMessageSendingResult;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of a message's sending result. */
public final class EmailMessageSendingResultType extends G5TypeSpec {

  public static final EmailMessageSendingResultType INSTANCE = new EmailMessageSendingResultType();

  private EmailMessageSendingResultType() {
    super(EmailMessageSendingResult.class);
  }
}
