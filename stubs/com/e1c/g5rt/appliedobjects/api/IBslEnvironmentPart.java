package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/** Stand-in for the engine's contract of a part that brings script types, loaded by ServiceLoader. */
public interface IBslEnvironmentPart {

  ITypesProvider getTypesProvider();

  IMetaObject getMetaObject(G5TypeSpec g5Type);

  /** Turns the exception into a script exception, or gives null when the part does not wrap it. */
  BslException wrapException(RuntimeException exception, IBslProcess process);
}
