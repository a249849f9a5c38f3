package com.e1c.g5rt.xbsl.api;

/** Stand-in for the engine's meta-object: what a script type is run through. */
public interface IMetaObject {
}
