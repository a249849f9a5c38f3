package com.e1c.g5rt.xbsl.api;

/** Stand-in for the engine's script process. */
public interface IBslProcess {

  /** Gives the service of the type, or null when there is none. */
  <T> T getService(Class<T> type);
}
