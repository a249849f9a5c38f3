package com.e1c.g5rt.types;

/** Stand-in for the engine's script type. */
public interface IG5Type {

  /** Tells whether the value is of this type. */
  boolean canValueBeAssigned(Object value);
}
