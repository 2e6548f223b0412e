/*
 * Supplies the ContactDetailViewModel key string as a Dagger Factory. get() and the static
 * provide() both read KeyModule.provide() and pass the result through checkNotNullFromProvides,
 * which rejects null. The factory holds no state, so create() hands out a single shared instance.
 */
package com.elvetor.eko.features.contactdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only on the first create() call, so the instance is built lazily
     * without locking.
     */
    private static final ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
