/*
 * Exposes the NormalLoginViewModel key string as a Dagger Factory. get and provide both go through
 * KeyModule.provide, and a null result is rejected. create returns one shared instance, which is
 * fine because the factory holds no state.
 */
package com.elvetor.eko.features.login.normallogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NormalLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null,
    // rather than letting null into the key set.
    return Preconditions.checkNotNullFromProvides(NormalLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NormalLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NormalLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
