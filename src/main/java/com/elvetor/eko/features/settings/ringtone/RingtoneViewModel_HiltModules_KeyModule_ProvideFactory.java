/*
 * Wraps KeyModule's class-name string in a Factory. Only one factory object exists, held in
 * InstanceHolder and returned by every create call. Each get goes through provide, which passes
 * the module's string through a non-null check before returning it.
 */
package com.elvetor.eko.features.settings.ringtone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RingtoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RingtoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RingtoneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java loads the holder class on the first create call, so the single instance is built lazily
   * and once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final RingtoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RingtoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
