package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;

/** Stand-in for the email module's script interface of SMTP client C, parameters P and message M. */
public interface ISmtpClientBslInterface<C, P, M> {

  C getInstance(IBslProcess process);

  void sendOne(C receiver, P connectionParameters, M message);

  IG5ReadableArray<?> sendMany(C receiver, P connectionParameters, IG5ReadableArray<?> messages);
}
