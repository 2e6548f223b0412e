/*
 * Builds RingtoneViewModel instances from three providers held since construction. get takes a
 * RingtoneRepository, an Async and a PreferenceHelper, in that order, and passes them to
 * newInstance, which calls the constructor with the same argument order. Each get therefore
 * returns a new view model. create is the static way to get a factory from the same three
 * providers.
 */
package com.elvetor.eko.features.settings.ringtone;

import com.elvetor.eko.domain.repository.RingtoneRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingtoneViewModel_Factory implements Factory<RingtoneViewModel> {
  private final Provider<RingtoneRepository> ringtoneRepositoryProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public RingtoneViewModel_Factory(Provider<RingtoneRepository> ringtoneRepositoryProvider,
      Provider<Async> asyncProvider, Provider<PreferenceHelper> pHelperProvider) {
    this.ringtoneRepositoryProvider = ringtoneRepositoryProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  @Override
  public RingtoneViewModel get() {
    // The provider calls run left to right, so if the repository provider throws, the other two
    // are never asked and no view model is made.
    return newInstance(ringtoneRepositoryProvider.get(), asyncProvider.get(), pHelperProvider.get());
  }

  public static RingtoneViewModel_Factory create(
      Provider<RingtoneRepository> ringtoneRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    return new RingtoneViewModel_Factory(ringtoneRepositoryProvider, asyncProvider, pHelperProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers.
   */
  public static RingtoneViewModel newInstance(RingtoneRepository ringtoneRepository, Async async,
      PreferenceHelper pHelper) {
    return new RingtoneViewModel(ringtoneRepository, async, pHelper);
  }
}
