/*
 * Registers StatusViewModel with the view-model multibindings. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.elvetor.eko.features.status;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatusViewModel_HiltModules {
  private StatusViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.status.StatusViewModel")
    public abstract ViewModel binds(StatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the StringKey on binds above; keep the two identical when renaming or
      // moving the class.
      return "com.elvetor.eko.features.status.StatusViewModel";
    }
  }
}
