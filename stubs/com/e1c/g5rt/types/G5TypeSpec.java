package com.e1c.g5rt.types;

/** Stand-in for the engine's script type whose values are instances of one Java class. */
public class G5TypeSpec implements IG5Type {

  private final Class<?> valueClass;

  public G5TypeSpec(Class<?> valueClass) {
    this.valueClass = valueClass;
  }

  @Override
  public boolean canValueBeAssigned(Object value) {
    return valueClass.isInstance(value);
  }
}
