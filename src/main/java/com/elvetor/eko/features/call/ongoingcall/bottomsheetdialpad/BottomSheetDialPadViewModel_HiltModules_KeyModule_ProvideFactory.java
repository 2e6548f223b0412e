/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. create() returns one shared instance,
 * held in a static holder class that is initialized on first use. get() and provide() both return
 * the module's key string after checking that it is not null.
 */
package com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomSheetDialPadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomSheetDialPadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BottomSheetDialPadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BottomSheetDialPadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomSheetDialPadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
