/*
 * Carries an EmailAddressException into script code as a BslException of
 * EmailAddressBslExceptionType. EmailBslEnvironmentPart.wrapException creates it.
 */
package com.e1c.g5rt.appliedobjects.email.xbsl.runtime.metaobjects;

import com.e1c.g5rt.appliedobjects.email.common.EmailAddressBslExceptionType;
import com.e1c.g5rt.appliedobjects.email.runtime.EmailAddressException;
import com.e1c.g5rt.exceptions.model.IExceptionForEndUser;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslException;

/**
 * Исключение, преобразованное в EmailAddressBslExceptionType.
 */
public class EmailAddressBslException extends BslException implements IExceptionForEndUser {

  public EmailAddressBslException(EmailAddressException excp) {
    // Keeps the source message and attaches the original exception as the cause.
    super(excp.getMessage(), excp);
  }

  @Override
  public IG5Type getG5Type() {
    return EmailAddressBslExceptionType.INSTANCE;
  }

}
