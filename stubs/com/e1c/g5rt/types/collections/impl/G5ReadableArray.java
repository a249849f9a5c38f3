package com.e1c.g5rt.types.collections.impl;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;

import java.util.Collections;
import java.util.List;

/** Stand-in for the engine's read-only script array over a list. */
public final class G5ReadableArray<T> implements IG5ReadableArray<T> {

  private final List<T> items;

  private G5ReadableArray(List<T> items) {
    this.items = Collections.unmodifiableList(items);
  }

  /** Wraps the items; the engine's item type check is not rebuilt. */
  public static <T> G5ReadableArray<T> wrapItems(IG5Type itemType, List<T> items) {
    return new G5ReadableArray<>(items);
  }

  @Override
  public List<T> asCollection() {
    return items;
  }
}
