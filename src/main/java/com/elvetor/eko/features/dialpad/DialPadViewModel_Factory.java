/*
 * Builds DialPadViewModel instances from a PreferenceHelper provider and an Async provider. Each
 * get() call takes one value from each provider and passes them to newInstance, so every call
 * yields a new view model. create wraps the providers. newInstance builds directly from ready
 * values.
 */
package com.elvetor.eko.features.dialpad;

import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialPadViewModel_Factory implements Factory<DialPadViewModel> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<Async> asyncProvider;

  public DialPadViewModel_Factory(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider) {
    this.pHelperProvider = pHelperProvider;
    this.asyncProvider = asyncProvider;
  }

  @Override
  public DialPadViewModel get() {
    return newInstance(pHelperProvider.get(), asyncProvider.get());
  }

  public static DialPadViewModel_Factory create(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider) {
    return new DialPadViewModel_Factory(pHelperProvider, asyncProvider);
  }

  public static DialPadViewModel newInstance(PreferenceHelper pHelper, Async async) {
    // Constructor arguments go preference helper first, then async, matching the provider order in
    // get().
    return new DialPadViewModel(pHelper, async);
  }
}
