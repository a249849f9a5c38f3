package com.e1c.g5rt.appliedobjects.email.xbsl.compiletime;

import com.e1c.g5rt.bytes.ByteString;

import java.util.UUID;

/** Stand-in for the email module's script interface of an attachment T. */
public interface IEmailAttachmentBslInterface<T> {

  UUID getId(T receiver);

  String getName(T receiver);

  ByteString getData(T receiver);

  String getContentType(T receiver);

  String toString(T receiver);
}
