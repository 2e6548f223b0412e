/*
 * Registers SharedLoginViewModel with Dagger multibindings. BindsModule puts it into a Map of
 * String to ViewModel, keyed by its fully qualified class name. KeyModule contributes that same
 * name to a Set of String, and the two literals have to match.
 */
package com.elvetor.eko.features.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SharedLoginViewModel_HiltModules {
  private SharedLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.login.SharedLoginViewModel")
    public abstract ViewModel binds(SharedLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds exactly, or the set entry and map entry no
      // longer line up.
      return "com.elvetor.eko.features.login.SharedLoginViewModel";
    }
  }
}
