package com.e1c.g5rt.appliedobjects.stream.runtime;

import java.io.IOException;

/** Stand-in for the host's unchecked input-output exception. */
public class G5InputOutputException extends RuntimeException {

  public G5InputOutputException(IOException cause) {
    super(cause.getMessage(), cause);
  }
}
