/*
 * Registers SipAccountLoginViewModel for Hilt's view model lookup. BindsModule puts the instance
 * into a map of ViewModel keyed by the class's fully qualified name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.elvetor.eko.features.login.sipaccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SipAccountLoginViewModel_HiltModules {
  private SipAccountLoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are the same class name, so the
     * two must always be changed together.
     */
    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.login.sipaccount.SipAccountLoginViewModel")
    public abstract ViewModel binds(SipAccountLoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elvetor.eko.features.login.sipaccount.SipAccountLoginViewModel";
    }
  }
}
