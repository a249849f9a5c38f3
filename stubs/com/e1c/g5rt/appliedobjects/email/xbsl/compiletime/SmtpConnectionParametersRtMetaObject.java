package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

/** Stand-in for the email module's runtime meta-object that runs script calls through ISmtpConnectionParametersBslInterface. */
public final class SmtpConnectionParametersRtMetaObject extends RuntimeMetaObject {

  public SmtpConnectionParametersRtMetaObject(ISmtpConnectionParametersBslInterface<?> adapter) {
    super(adapter);
  }
}
