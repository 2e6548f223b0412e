/*
 * Registers SplashViewModel with Hilt's view-model lookup. BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified class name. KeyModule contributes that same name
 * to a set of strings. The two literals match, so the set entry names the map entry.
 */
package com.elvetor.eko.features.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elvetor.eko.features.splash.SplashViewModel";
    }
  }
}
