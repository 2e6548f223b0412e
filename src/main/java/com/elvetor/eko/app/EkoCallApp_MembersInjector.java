/*
 * Fills the injectable fields of an EkoCallApp instance from seven Providers that are stored when
 * the injector is built. The constructor or create only keeps the Providers. injectMembers then
 * calls get on each one and passes the value to a public static inject method, which assigns one
 * field on the instance. Because those static methods are public, a single field can also be set
 * without running injectMembers.
 */
package com.elvetor.eko.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.elvetor.eko.domain.repository.CallLogRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.repository.RingtoneRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EkoCallApp_MembersInjector implements MembersInjector<EkoCallApp> {
  /**
   * Each Provider is final and set once in the constructor. get is not called until injectMembers
   * runs, so building the injector creates none of the dependencies.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<CallLogRepository> callLogRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<RingtoneRepository> ringtoneRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Async> asyncProvider;

  public EkoCallApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<PreferenceHelper> pHelperProvider,
      Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<RingtoneRepository> ringtoneRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Async> asyncProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.pHelperProvider = pHelperProvider;
    this.callLogRepositoryProvider = callLogRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.ringtoneRepositoryProvider = ringtoneRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.asyncProvider = asyncProvider;
  }

  /**
   * Only forwards to the constructor and checks none of the Providers. A null Provider is stored
   * as is and fails later with a NullPointerException inside injectMembers.
   */
  public static MembersInjector<EkoCallApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<PreferenceHelper> pHelperProvider,
      Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<RingtoneRepository> ringtoneRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Async> asyncProvider) {
    return new EkoCallApp_MembersInjector(workerFactoryProvider, pHelperProvider, callLogRepositoryProvider, contactRepositoryProvider, ringtoneRepositoryProvider, firebaseAnalyticsProvider, asyncProvider);
  }

  /**
   * Fields are filled in a fixed order, from workerFactory to async. Each call asks every Provider
   * again, so whether the same objects come back depends on how each Provider is scoped. If a
   * Provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(EkoCallApp instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectPHelper(instance, pHelperProvider.get());
    injectCallLogRepository(instance, callLogRepositoryProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectRingtoneRepository(instance, ringtoneRepositoryProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAsync(instance, asyncProvider.get());
  }

  /**
   * Writes straight to the field, so the EkoCallApp fields must not be private. There is no null
   * check, and a null argument is stored unchanged.
   */
  public static void injectWorkerFactory(EkoCallApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectPHelper(EkoCallApp instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectCallLogRepository(EkoCallApp instance,
      CallLogRepository callLogRepository) {
    instance.callLogRepository = callLogRepository;
  }

  public static void injectContactRepository(EkoCallApp instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectRingtoneRepository(EkoCallApp instance,
      RingtoneRepository ringtoneRepository) {
    instance.ringtoneRepository = ringtoneRepository;
  }

  public static void injectFirebaseAnalytics(EkoCallApp instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectAsync(EkoCallApp instance, Async async) {
    instance.async = async;
  }
}
