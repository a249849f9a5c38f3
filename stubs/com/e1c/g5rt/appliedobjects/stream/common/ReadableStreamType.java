package com.e1c.g5rt.appliedobjects.stream.common;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the host's script type of a readable stream. */
public final class ReadableStreamType extends G5TypeSpec {

  public static final ReadableStreamType INSTANCE = new ReadableStreamType();

  private ReadableStreamType() {
    super(G5ReadableStream.class);
  }
}
