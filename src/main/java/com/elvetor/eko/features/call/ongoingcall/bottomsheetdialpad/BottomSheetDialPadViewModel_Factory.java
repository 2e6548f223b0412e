/*
 * Builds BottomSheetDialPadViewModel instances. The factory stores providers for the preference
 * helper and for analytics. Each get() reads one value from both and forwards them to the
 * constructor through newInstance. create() is the static way to wire the providers. newInstance()
 * builds a view model directly from values already in hand.
 */
package com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad;

import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetDialPadViewModel_Factory implements Factory<BottomSheetDialPadViewModel> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BottomSheetDialPadViewModel_Factory(Provider<PreferenceHelper> pHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.pHelperProvider = pHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public BottomSheetDialPadViewModel get() {
    // The argument order must match the BottomSheetDialPadViewModel constructor.
    return newInstance(pHelperProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static BottomSheetDialPadViewModel_Factory create(
      Provider<PreferenceHelper> pHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BottomSheetDialPadViewModel_Factory(pHelperProvider, firebaseAnalyticsProvider);
  }

  public static BottomSheetDialPadViewModel newInstance(PreferenceHelper pHelper,
      FirebaseAnalytics firebaseAnalytics) {
    return new BottomSheetDialPadViewModel(pHelper, firebaseAnalytics);
  }
}
