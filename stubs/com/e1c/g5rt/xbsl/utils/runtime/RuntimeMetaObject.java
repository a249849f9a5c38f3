package com.e1c.g5rt.xbsl.utils.runtime;

import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/** Stand-in for the engine's base of runtime meta-objects: holds the adapter that calls go to. */
public abstract class RuntimeMetaObject implements IMetaObject {

  private final Object adapter;

  protected RuntimeMetaObject(Object adapter) {
    this.adapter = adapter;
  }

  public Object getAdapter() {
    return adapter;
  }

  /** Scripts see a missing value as Undefined. */
  public static Object nullToBslUndefined(Object value) {
    return value == null ? UndefinedG5Type.VALUE_INSTANCE : value;
  }
}
