/*
 * Builds SettingsViewModel instances for Dagger. The factory keeps six providers, including one
 * for the contact database and one for FirebaseAnalytics. get asks every provider for a value and
 * forwards all six to newInstance, which calls the view model constructor. The static create wraps
 * the providers into a factory, and newInstance can be called alone with ready values.
 */
package com.elvetor.eko.features.settings;

import com.elvetor.eko.data.database.ContactDatabase;
import com.elvetor.eko.data.repository.LoginProfileRepository;
import com.elvetor.eko.domain.repository.RingtoneRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<LoginProfileRepository> loginProfileRepositoryProvider;

  private final Provider<ContactDatabase> databaseProvider;

  private final Provider<RingtoneRepository> ringtoneRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SettingsViewModel_Factory(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider,
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<ContactDatabase> databaseProvider,
      Provider<RingtoneRepository> ringtoneRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.pHelperProvider = pHelperProvider;
    this.asyncProvider = asyncProvider;
    this.loginProfileRepositoryProvider = loginProfileRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.ringtoneRepositoryProvider = ringtoneRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(pHelperProvider.get(), asyncProvider.get(), loginProfileRepositoryProvider.get(), databaseProvider.get(), ringtoneRepositoryProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider,
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<ContactDatabase> databaseProvider,
      Provider<RingtoneRepository> ringtoneRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SettingsViewModel_Factory(pHelperProvider, asyncProvider, loginProfileRepositoryProvider, databaseProvider, ringtoneRepositoryProvider, firebaseAnalyticsProvider);
  }

  /**
   * Parameters follow the SettingsViewModel constructor's order: preferences, async, login profile
   * repository, database, ringtone repository, analytics. A change to that constructor needs
   * matching edits here, in get, in create and in this factory's constructor.
   */
  public static SettingsViewModel newInstance(PreferenceHelper pHelper, Async async,
      LoginProfileRepository loginProfileRepository, ContactDatabase database,
      RingtoneRepository ringtoneRepository, FirebaseAnalytics firebaseAnalytics) {
    return new SettingsViewModel(pHelper, async, loginProfileRepository, database, ringtoneRepository, firebaseAnalytics);
  }
}
