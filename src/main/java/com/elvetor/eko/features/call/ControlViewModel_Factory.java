/*
 * Builds ControlViewModel instances from a PreferenceHelper, an Async and FirebaseAnalytics.
 * create wraps the three providers in a factory. Each get call asks every provider for a value and
 * passes the values to newInstance, which calls the view model constructor in that same argument
 * order. Code that already holds the dependencies can call newInstance directly.
 */
package com.elvetor.eko.features.call;

import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlViewModel_Factory implements Factory<ControlViewModel> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ControlViewModel_Factory(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.pHelperProvider = pHelperProvider;
    this.asyncProvider = asyncProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ControlViewModel get() {
    // Nothing is cached here, so each get builds a new ControlViewModel with freshly requested
    // dependencies.
    return newInstance(pHelperProvider.get(), asyncProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ControlViewModel_Factory create(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ControlViewModel_Factory(pHelperProvider, asyncProvider, firebaseAnalyticsProvider);
  }

  public static ControlViewModel newInstance(PreferenceHelper pHelper, Async async,
      FirebaseAnalytics firebaseAnalytics) {
    return new ControlViewModel(pHelper, async, firebaseAnalytics);
  }
}
