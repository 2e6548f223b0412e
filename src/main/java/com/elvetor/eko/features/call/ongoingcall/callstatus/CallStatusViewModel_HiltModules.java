/*
 * Registers CallStatusViewModel through two Dagger modules. KeyModule adds the class's fully
 * qualified name to a multibound String set. BindsModule places the view model in a String-keyed
 * ViewModel map under the same name.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CallStatusViewModel_HiltModules {
  private CallStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey on BindsModule.binds exactly.
      return "com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.call.ongoingcall.callstatus.CallStatusViewModel")
    public abstract ViewModel binds(CallStatusViewModel vm);
  }
}
