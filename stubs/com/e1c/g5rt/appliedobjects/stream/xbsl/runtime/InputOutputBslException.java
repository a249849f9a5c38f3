package com.e1c.g5rt.appliedobjects.stream.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5InputOutputException;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslException;

/** Stand-in for the host's script exception of an input-output error. */
public class InputOutputBslException extends BslException {

  private static final G5TypeSpec TYPE = new G5TypeSpec(InputOutputBslException.class);

  public InputOutputBslException(G5InputOutputException cause) {
    super(cause.getMessage(), cause);
  }

  @Override
  public IG5Type getG5Type() {
    return TYPE;
  }
}
