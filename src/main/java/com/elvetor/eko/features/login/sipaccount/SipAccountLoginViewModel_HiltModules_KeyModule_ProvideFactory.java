/*
 * Supplies the SipAccountLoginViewModel key string to Dagger. The static create always returns the
 * one instance held in a nested holder class, which the JVM initializes on first use. Both get and
 * provide return KeyModule.provide's value after a check that throws if it is null.
 */
package com.elvetor.eko.features.login.sipaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SipAccountLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SipAccountLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SipAccountLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SipAccountLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SipAccountLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
