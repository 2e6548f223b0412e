/*
 * Builds SplashViewModel instances from five providers: a LoginProfileRepository, a
 * PreferenceHelper, an Async, a FirebaseAnalytics and an Android Context. get asks each provider
 * once, left to right, and passes the results to newInstance. newInstance calls the constructor in
 * that same order, so every get returns a new view model over whatever objects the providers
 * return. The constructor and create differ only in that create is static.
 */
package com.elvetor.eko.features.splash;

import android.content.Context;

import com.elvetor.eko.data.repository.LoginProfileRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<LoginProfileRepository> loginProfileRepositoryProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Context> contextProvider;

  public SplashViewModel_Factory(
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<Async> asyncProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Context> contextProvider) {
    this.loginProfileRepositoryProvider = loginProfileRepositoryProvider;
    this.pHelperProvider = pHelperProvider;
    this.asyncProvider = asyncProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashViewModel get() {
    // If any provider throws, the providers to its right are not called and no view model is
    // built.
    return newInstance(loginProfileRepositoryProvider.get(), pHelperProvider.get(), asyncProvider.get(), firebaseAnalyticsProvider.get(), contextProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<Async> asyncProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Context> contextProvider) {
    return new SplashViewModel_Factory(loginProfileRepositoryProvider, pHelperProvider, asyncProvider, firebaseAnalyticsProvider, contextProvider);
  }

  /**
   * Takes the five dependencies directly for callers that already hold them; the parameter order
   * matches the constructor's.
   */
  public static SplashViewModel newInstance(LoginProfileRepository loginProfileRepository,
      PreferenceHelper pHelper, Async async, FirebaseAnalytics firebaseAnalytics, Context context) {
    return new SplashViewModel(loginProfileRepository, pHelper, async, firebaseAnalytics, context);
  }
}
