/*
 * Supplies the DialPadViewModel key string as a Dagger Factory. get() and the static provide()
 * both read KeyModule.provide() and pass it through checkNotNullFromProvides, which fails on null.
 * Since the factory has no state, create() returns a single instance held in a lazily loaded
 * holder class.
 */
package com.elvetor.eko.features.dialpad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialPadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DialPadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DialPadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DialPadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialPadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
