/*
 * Supplies the InComingCallViewModel key string as a Factory. create returns one shared instance
 * from a holder class, which is initialised on first access. provide delegates to
 * KeyModule.provide and throws through checkNotNullFromProvides if that returns null.
 */
package com.elvetor.eko.features.call.incomingcall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InComingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InComingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InComingCallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InComingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InComingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
