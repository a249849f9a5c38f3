package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Collection;

/** Stand-in for the engine's list of the script types that a part brings. */
public interface ITypesProvider {

  Collection<G5TypeSpec> getTypes();
}
