package com.elvetor.eko.features.calllog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallLogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance, since the factory holds no state.
   */
  public static CallLogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the module returns null, instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(CallLogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CallLogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallLogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
