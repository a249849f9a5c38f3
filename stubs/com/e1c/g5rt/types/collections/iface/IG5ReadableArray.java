package com.e1c.g5rt.types.collections.iface;

import java.util.List;

/** Stand-in for the engine's read-only script array. */
public interface IG5ReadableArray<T> {

  List<T> asCollection();
}
