/*
 * Registers CallLogViewModel for Hilt's view-model lookup. BindsModule binds it into a
 * String-keyed ViewModel map, and KeyModule adds the same qualified class name to a String set.
 * Both strings must match exactly, or the key will not find its binding.
 */
package com.elvetor.eko.features.calllog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallLogViewModel_HiltModules {
  private CallLogViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.calllog.CallLogViewModel")
    public abstract ViewModel binds(CallLogViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elvetor.eko.features.calllog.CallLogViewModel";
    }
  }
}
