package com.e1c.g5rt.types.base;

import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the engine's ByteString type. */
public final class BytesG5Type extends G5TypeSpec {

  public static final BytesG5Type INSTANCE = new BytesG5Type();

  private BytesG5Type() {
    super(ByteString.class);
  }
}
