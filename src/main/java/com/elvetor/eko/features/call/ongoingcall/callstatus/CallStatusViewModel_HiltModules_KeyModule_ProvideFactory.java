/*
 * Wraps CallStatusViewModel_HiltModules.KeyModule.provide() as a Factory<String>. create() hands
 * out one shared instance from a static holder class. get() delegates to provide(), which throws
 * if the module returns null.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CallStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CallStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CallStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
