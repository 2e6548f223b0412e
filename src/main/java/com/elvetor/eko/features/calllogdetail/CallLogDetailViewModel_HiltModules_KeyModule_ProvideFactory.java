/*
 * Supplies the view model's class-name key through get, which defers to the static provide. create
 * always returns the one instance in InstanceHolder.
 */
package com.elvetor.eko.features.calllogdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so one shared instance is enough.
 */
public final class CallLogDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallLogDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails at once if KeyModule.provide returns null, instead of letting
    // null into the key set.
    return Preconditions.checkNotNullFromProvides(CallLogDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is initialised on first access to INSTANCE, so the instance is built
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final CallLogDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallLogDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
