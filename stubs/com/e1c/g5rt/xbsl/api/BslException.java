package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5Type;

/** Stand-in for the engine's exception that scripts see as a value of a script type. */
public abstract class BslException extends RuntimeException {

  protected BslException(String message) {
    super(message);
  }

  protected BslException(String message, Throwable cause) {
    super(message, cause);
  }

  public abstract IG5Type getG5Type();
}
