/*
 * Registers ContactDetailViewModel under its fully qualified class name in two Dagger
 * multibindings. BindsModule maps that name to the view model in a String-keyed ViewModel map.
 * KeyModule adds the same name to a String set. Both module constructors are private, so neither
 * class is instantiated and Dagger only reads their declarations.
 */
package com.elvetor.eko.features.contactdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactDetailViewModel_HiltModules {
  private ContactDetailViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.contactdetail.ContactDetailViewModel")
    public abstract ViewModel binds(ContactDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elvetor.eko.features.contactdetail.ContactDetailViewModel";
    }
  }
}
