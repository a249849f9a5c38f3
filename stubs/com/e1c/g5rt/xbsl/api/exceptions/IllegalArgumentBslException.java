package com.e1c.g5rt.xbsl.api.exceptions;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslException;

/** Stand-in for the engine's script exception of an illegal argument. */
public class IllegalArgumentBslException extends BslException {

  private static final G5TypeSpec TYPE = new G5TypeSpec(IllegalArgumentBslException.class);

  public IllegalArgumentBslException(String message) {
    super(message);
  }

  @Override
  public IG5Type getG5Type() {
    return TYPE;
  }
}
