/*
 * Connects the email objects to the xBSL runtime. It gives the runtime the email types provider
 * and maps each email type spec to a runtime meta-object built around its adapter. It also turns
 * email address failures into script-level exceptions. The lookup table is built once in the
 * static initializer, which checks that every registered type is one the provider announces. The
 * part is found through the service registration from @AutoService and is also reachable through
 * INSTANCE.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.api;

import com.e1c.g5rt.appliedobjects.api.IBslEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.appliedobjects.email.common.EmailAddressType;
import com.e1c.g5rt.appliedobjects.email.common.EmailAttachmentBslType;
import com.e1c.g5rt.appliedobjects.email.common.EmailAuthenticationType;
import com.e1c.g5rt.appliedobjects.email.common.EmailMessageSendingResultType;
import com.e1c.g5rt.appliedobjects.email.common.EmailSmtpClientType;
import com.e1c.g5rt.appliedobjects.email.common.EmailTypesProvider;
import com.e1c.g5rt.appliedobjects.email.common.OutgoingEmailMessageType;
import com.e1c.g5rt.appliedobjects.email.common.SmtpConnectionParametersType;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailAddressException;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.EmailAddressRtMetaObject;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.EmailAttachmentRtMetaObject;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.EmailAuthenticationRtMetaObject;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.EmailMessageSendingResultRtMetaObject;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.OutgoingEmailMessageRtMetaObject;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.SmtpClientRtMetaObject;
import com.e1c.g5rt.appliedobjects.email.xbsl.compiletime.SmtpConnectionParametersRtMetaObject;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailAddressBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailAddressBslException;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailAttachmentBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailAuthenticationBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.EmailMessageSendingResultBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.OutgoingEmailMessageBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.SmtpClientBslAdapter;
import com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects.SmtpConnectionParametersBslAdapter;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.google.auto.service.AutoService;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** 
 * Реализация IBslEnvironmentPart для интеграции объектов платформы для работы с почтой со средой исполнения xBSL.
 */
@AutoService(value = IBslEnvironmentPart.class)
public final class EmailBslEnvironmentPart implements IBslEnvironmentPart {
  
  @Override
  public ITypesProvider getTypesProvider() {
    // This is the same singleton provider whose type set the static block checks against the
    // META_OBJECTS keys.
    return EmailTypesProvider.INSTANCE;
  }

  @Override
  public IMetaObject getMetaObject(G5TypeSpec g5Type) {
    // Returns null for a type that is not registered in META_OBJECTS.
    return META_OBJECTS.get(g5Type);
  }

  /**
   * Only EmailAddressException gets a script exception from this part. Any other runtime exception
   * yields null.
   */
  @Override
  public BslException wrapException(RuntimeException exception, IBslProcess process) {
    if (exception instanceof EmailAddressException) {
      return new EmailAddressBslException((EmailAddressException) exception);
    }
    return null;
  }
  
  /**
   * Type spec to meta-object table, immutable once class initialization ends. One adapter instance
   * per type is shared by every lookup through getMetaObject.
   */
  private static final Map<G5TypeSpec, IMetaObject> META_OBJECTS;
  
  static {
    // Guava's builder rejects duplicate keys when build runs, so registering a type twice fails
    // during class initialization.
    final ImmutableMap.Builder<G5TypeSpec, IMetaObject> builder = new ImmutableMap.Builder<>();
    // Each entry pairs a type singleton with a compile-time meta-object wrapping a new adapter.
    // The adapters shown hold no fields, so sharing one instance per type carries no state between
    // calls.
    builder.put(EmailAddressType.INSTANCE, new EmailAddressRtMetaObject(new EmailAddressBslAdapter()));
    builder.put(EmailAuthenticationType.INSTANCE, new EmailAuthenticationRtMetaObject(
      new EmailAuthenticationBslAdapter()));
    builder.put(EmailMessageSendingResultType.INSTANCE, new EmailMessageSendingResultRtMetaObject(
      new EmailMessageSendingResultBslAdapter()));
    builder.put(SmtpConnectionParametersType.INSTANCE, new SmtpConnectionParametersRtMetaObject(
      new SmtpConnectionParametersBslAdapter()));
    builder.put(OutgoingEmailMessageType.INSTANCE, new OutgoingEmailMessageRtMetaObject(
      new OutgoingEmailMessageBslAdapter()));
    builder.put(EmailSmtpClientType.INSTANCE, new SmtpClientRtMetaObject(
      new SmtpClientBslAdapter()));
    builder.put(EmailAttachmentBslType.INSTANCE, new EmailAttachmentRtMetaObject(
      new EmailAttachmentBslAdapter()));
    META_OBJECTS = builder.build();
    // Every key must appear in the provider's type set. For example, adding a type here without
    // adding it to EmailTypesProvider makes this check fail.
    if (!EmailTypesProvider.INSTANCE.getTypes().containsAll(META_OBJECTS.keySet())) {
      // Thrown from a static initializer, this surfaces as ExceptionInInitializerError, and the
      // class cannot be used afterwards.
      throw new IllegalStateException();
    }
  }
  
  /**
   * Экземпляр.
   */
  public static final EmailBslEnvironmentPart INSTANCE = new EmailBslEnvironmentPart();
}
