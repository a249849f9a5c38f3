package com.e1c.g5rt.appliedobjects.email.common;

import com.e1c.g5rt.appliedobjects.email.runtime.EmailAddress;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the email module's script type of an email address. */
public final class EmailAddressType extends G5TypeSpec {

  public static final EmailAddressType INSTANCE = new EmailAddressType();

  private EmailAddressType() {
    super(EmailAddress.class);
  }
}
