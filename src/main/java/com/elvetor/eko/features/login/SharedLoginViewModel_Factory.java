/*
 * Builds SharedLoginViewModel instances for Dagger from a single PreferenceHelper provider. get
 * reads that provider and calls newInstance, which calls the constructor directly. create is the
 * static way to build the factory.
 */
package com.elvetor.eko.features.login;

import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedLoginViewModel_Factory implements Factory<SharedLoginViewModel> {
  private final Provider<PreferenceHelper> pHelperProvider;

  public SharedLoginViewModel_Factory(Provider<PreferenceHelper> pHelperProvider) {
    this.pHelperProvider = pHelperProvider;
  }

  @Override
  public SharedLoginViewModel get() {
    // Every call makes a new SharedLoginViewModel, and the PreferenceHelper it gets is whatever
    // the provider yields at that moment.
    return newInstance(pHelperProvider.get());
  }

  public static SharedLoginViewModel_Factory create(Provider<PreferenceHelper> pHelperProvider) {
    return new SharedLoginViewModel_Factory(pHelperProvider);
  }

  public static SharedLoginViewModel newInstance(PreferenceHelper pHelper) {
    return new SharedLoginViewModel(pHelper);
  }
}
