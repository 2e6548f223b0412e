/*
 * Registers AddContactViewModel for Hilt. BindsModule puts the view model into a ViewModel map
 * keyed by its class name. KeyModule adds that same name to a string set. The two literals must
 * stay identical so that the key set and the map agree.
 */
package com.elvetor.eko.features.addcontact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddContactViewModel_HiltModules {
  private AddContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.addcontact.AddContactViewModel")
    public abstract ViewModel binds(AddContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elvetor.eko.features.addcontact.AddContactViewModel";
    }
  }
}
