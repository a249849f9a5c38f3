package com.e1c.g5rt.types.base;

/** Stand-in for the engine's Undefined type and its only value. */
public final class UndefinedG5Type {

  public static final UndefinedG5Type VALUE_INSTANCE = new UndefinedG5Type();

  private UndefinedG5Type() {
  }
}
