package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

/** Stand-in for the email module's script interface of a sending result R. */
public interface IEmailMessageSendingResultBslInterface<R> {

  boolean isSuccess(R receiver);

  Object getMessage(R receiver);

  Object getException(R receiver);
}
