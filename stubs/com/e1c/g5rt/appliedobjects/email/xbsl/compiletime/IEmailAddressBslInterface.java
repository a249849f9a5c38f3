package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

/** Stand-in for the email module's script interface of an email address A. */
public interface IEmailAddressBslInterface<A> {

  String getAddress(A receiver);

  String getDisplayName(A receiver);

  String presentation(A receiver);

  String toString(A receiver);

  A constructorWithAddress(String address);

  A constructorWithAddressAndDisplayName(String address, String displayName);
}
