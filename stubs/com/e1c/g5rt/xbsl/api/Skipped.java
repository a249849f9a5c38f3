package com.e1c.g5rt.xbsl.api;

/** Stand-in for the engine's value of an argument that a script call left out. */
public final class Skipped {

  public static final Skipped INSTANCE = new Skipped();

  private Skipped() {
  }
}
