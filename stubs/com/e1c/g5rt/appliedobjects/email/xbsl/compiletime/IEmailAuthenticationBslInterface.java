package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

/** Stand-in for the email module's script interface of SMTP authentication T. */
public interface IEmailAuthenticationBslInterface<T> {

  T constructorByUserAndPass(String user, String password);

  String getUser(T receiver);
}
