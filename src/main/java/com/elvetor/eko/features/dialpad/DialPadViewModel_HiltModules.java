/*
 * Registers DialPadViewModel under its fully qualified class name in two Dagger multibindings.
 * BindsModule maps the name to the view model in a String-keyed ViewModel map. KeyModule adds the
 * identical name to a String set. The private constructors keep both module classes from being
 * instantiated.
 */
package com.elvetor.eko.features.dialpad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DialPadViewModel_HiltModules {
  private DialPadViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.dialpad.DialPadViewModel")
    public abstract ViewModel binds(DialPadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elvetor.eko.features.dialpad.DialPadViewModel";
    }
  }
}
