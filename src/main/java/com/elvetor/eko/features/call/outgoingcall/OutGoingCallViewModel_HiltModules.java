/*
 * Registers OutGoingCallViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule adds the view model to a String-keyed map of ViewModel bindings, and KeyModule
 * adds the same name to a String set. The two strings must stay identical for the key to find its
 * binding.
 */
package com.elvetor.eko.features.call.outgoingcall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OutGoingCallViewModel_HiltModules {
  /**
   * The private constructor blocks instances; the class only holds the nested modules.
   */
  private OutGoingCallViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.call.outgoingcall.OutGoingCallViewModel")
    public abstract ViewModel binds(OutGoingCallViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elvetor.eko.features.call.outgoingcall.OutGoingCallViewModel";
    }
  }
}
