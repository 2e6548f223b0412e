/*
 * Supplies the SharedLoginViewModel key string as a Dagger Factory. Each call goes through
 * KeyModule.provide, and the result is null-checked. One shared stateless instance is returned
 * from create.
 */
package com.elvetor.eko.features.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide ever returned null, which stops a null from
    // entering the set.
    return Preconditions.checkNotNullFromProvides(SharedLoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when create first reads INSTANCE, so the singleton is
   * built lazily and safely across threads by JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final SharedLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
