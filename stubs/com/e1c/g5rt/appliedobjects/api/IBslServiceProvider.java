package com.e1c.g5rt.appliedobjects.api;

/** Stand-in for the engine's contract of a service provider, loaded by ServiceLoader. */
public interface IBslServiceProvider {

  Object getServiceInstance();
}
