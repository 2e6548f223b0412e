/*
 * Registers CallViewModel through two Dagger modules. KeyModule adds the class's fully qualified
 * name to a multibound String set. BindsModule puts the view model into a String-keyed ViewModel
 * map under that same name.
 */
package com.elvetor.eko.features.call.ongoingcall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallViewModel_HiltModules {
  private CallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey on BindsModule.binds character for character.
      return "com.elvetor.eko.features.call.ongoingcall.CallViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.call.ongoingcall.CallViewModel")
    public abstract ViewModel binds(CallViewModel vm);
  }
}
