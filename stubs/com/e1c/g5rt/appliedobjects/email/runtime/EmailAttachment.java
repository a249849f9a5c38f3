package com.e1c.g5rt.appliedobjects.email.runtime;

import com.e1c.g5rt.bytes.ByteString;

import java.util.UUID;

/** Stand-in for the email runtime's attachment of a message. */
public final class EmailAttachment {

  private final UUID id;
  private final String name;
  private final ByteString data;
  private final String contentType;

  EmailAttachment(UUID id, String name, ByteString data, String contentType) {
    this.id = id;
    this.name = name;
    this.data = data;
    this.contentType = contentType;
  }

  public UUID getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public ByteString getData() {
    return data;
  }

  public String getContentType() {
    return contentType;
  }
}
