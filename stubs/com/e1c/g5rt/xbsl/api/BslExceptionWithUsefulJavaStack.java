package com.e1c.g5rt.xbsl.api;

/** Stand-in for the engine's script exception whose Java stack is kept for diagnostics. */
public abstract class BslExceptionWithUsefulJavaStack extends BslException {

  protected BslExceptionWithUsefulJavaStack(String message) {
    super(message);
  }
}
