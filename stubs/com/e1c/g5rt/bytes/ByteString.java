package com.e1c.g5rt.bytes;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's immutable byte string. */
public final class ByteString {

  private final byte[] bytes;

  private ByteString(byte[] bytes) {
    this.bytes = bytes;
  }

  public static ByteString wrap(byte[] bytes) {
    return new ByteString(bytes);
  }

  /** Reads the stream to its end. */
  public static ByteString readFrom(InputStream stream) throws IOException {
    return new ByteString(ByteStreams.toByteArray(stream));
  }

  public byte[] toByteArray() {
    return bytes.clone();
  }
}
