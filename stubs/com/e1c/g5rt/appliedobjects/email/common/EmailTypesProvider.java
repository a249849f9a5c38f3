package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.types.G5TypeSpec;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

/** Stand-in for the email module's list of its script types. */
public final class EmailTypesProvider implements ITypesProvider {

  public static final EmailTypesProvider INSTANCE = new EmailTypesProvider();

  private EmailTypesProvider() {
  }

  @Override
  public Collection<G5TypeSpec> getTypes() {
    return ImmutableList.of(EmailAddressType.INSTANCE, EmailAuthenticationType.INSTANCE,
      EmailMessageSendingResultType.INSTANCE, SmtpConnectionParametersType.INSTANCE,
      OutgoingEmailMessageType.INSTANCE, EmailSmtpClientType.INSTANCE, EmailAttachmentBslType.INSTANCE,
      EmailAddressBslExceptionType.INSTANCE, EmailSendingBslExceptionType.INSTANCE);
  }
}
