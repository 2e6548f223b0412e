/*
 * Builds CallViewModel instances for Dagger. Four providers are stored at construction. Each get()
 * call pulls one value from every provider and passes them in a fixed order to the CallViewModel
 * constructor through newInstance. create() is the static way to wire the providers. newInstance()
 * lets a caller that already holds the four dependencies build a view model without any providers.
 */
package com.elvetor.eko.features.call.ongoingcall;

import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallViewModel_Factory implements Factory<CallViewModel> {
  private final Provider<Async> asyncProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CallViewModel_Factory(Provider<Async> asyncProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PreferenceHelper> pHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.asyncProvider = asyncProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.pHelperProvider = pHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public CallViewModel get() {
    // Every call queries every provider again, so whether the dependencies are shared or new
    // depends on how each Provider is scoped. The argument order must match the CallViewModel
    // constructor.
    return newInstance(asyncProvider.get(), contactRepositoryProvider.get(), pHelperProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static CallViewModel_Factory create(Provider<Async> asyncProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PreferenceHelper> pHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CallViewModel_Factory(asyncProvider, contactRepositoryProvider, pHelperProvider, firebaseAnalyticsProvider);
  }

  public static CallViewModel newInstance(Async async, ContactRepository contactRepository,
      PreferenceHelper pHelper, FirebaseAnalytics firebaseAnalytics) {
    return new CallViewModel(async, contactRepository, pHelper, firebaseAnalytics);
  }
}
