/*
 * Creates AudioRouteUtils with no arguments. The factory is one lazily created shared instance,
 * but each get returns a new AudioRouteUtils.
 */
package com.elvetor.eko.util.audio;

import dagger.internal.Factory;

public final class AudioRouteUtils_Factory implements Factory<AudioRouteUtils> {
  @Override
  public AudioRouteUtils get() {
    return newInstance();
  }

  public static AudioRouteUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioRouteUtils newInstance() {
    return new AudioRouteUtils();
  }

  private static final class InstanceHolder {
    private static final AudioRouteUtils_Factory INSTANCE = new AudioRouteUtils_Factory();
  }
}
