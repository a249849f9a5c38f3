package com.e1c.g5rt.appliedobjects.stream.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Stand-in for the host's readable stream that scripts hold, over another stream. */
public class G5ReadableStream extends FilterInputStream {

  public G5ReadableStream(InputStream stream) {
    super(stream);
  }
}
