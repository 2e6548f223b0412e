/*
 * Supplies the EditContactViewModel key string as a Dagger Factory. get() and the static provide()
 * both read KeyModule.provide() and pass it through checkNotNullFromProvides, which rejects null.
 * The factory holds no state, so create() returns one shared instance from a holder class.
 */
package com.elvetor.eko.features.editcontact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditContactViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
