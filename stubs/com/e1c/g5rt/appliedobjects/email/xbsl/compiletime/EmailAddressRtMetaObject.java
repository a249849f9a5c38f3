package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

/** Stand-in for the email module's runtime meta-object that runs script calls through IEmailAddressBslInterface. */
public final class EmailAddressRtMetaObject extends RuntimeMetaObject {

  public EmailAddressRtMetaObject(IEmailAddressBslInterface<?> adapter) {
    super(adapter);
  }
}
