/*
 * Registers NormalLoginViewModel with Dagger multibindings. BindsModule adds it to a Map of String
 * to ViewModel under its fully qualified class name, and KeyModule puts that same name into a Set
 * of String. If the class is renamed or moved, both literals have to be updated together.
 */
package com.elvetor.eko.features.login.normallogin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NormalLoginViewModel_HiltModules {
  private NormalLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.login.normallogin.NormalLoginViewModel")
    public abstract ViewModel binds(NormalLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character.
      return "com.elvetor.eko.features.login.normallogin.NormalLoginViewModel";
    }
  }
}
