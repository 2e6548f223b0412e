/*
 * Registers BottomSheetDialPadViewModel through two Dagger modules. KeyModule contributes the
 * class's fully qualified name to a multibound String set. BindsModule binds the view model into a
 * String-keyed ViewModel map under that same name.
 */
package com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomSheetDialPadViewModel_HiltModules {
  private BottomSheetDialPadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey on BindsModule.binds, so both entries name the same class.
      return "com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad.BottomSheetDialPadViewModel")
    public abstract ViewModel binds(BottomSheetDialPadViewModel vm);
  }
}
