package com.e1c.g5rt.xbsl.engine;

import com.e1c.g5rt.appliedobjects.api.IBslServiceProvider;
import com.e1c.g5rt.xbsl.api.IBslProcess;

import java.util.ServiceLoader;

/** Stand-in for the engine's process: serves what the IBslServiceProviders found by ServiceLoader give. */
public final class BslProcess implements IBslProcess {

  @Override
  public <T> T getService(Class<T> type) {
    for (IBslServiceProvider provider : ServiceLoader.load(IBslServiceProvider.class)) {
      Object service = provider.getServiceInstance();
      if (type.isInstance(service)) {
        return type.cast(service);
      }
    }
    return null;
  }
}
