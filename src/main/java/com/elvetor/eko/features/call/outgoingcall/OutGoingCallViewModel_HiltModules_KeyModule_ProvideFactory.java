/*
 * Exposes KeyModule's view-model key string as a Factory with no state, shared through a single
 * instance created lazily.
 */
package com.elvetor.eko.features.call.outgoingcall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, which gives one shared factory without any
    // locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a missing key fails here rather than later.
    return Preconditions.checkNotNullFromProvides(OutGoingCallViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutGoingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
