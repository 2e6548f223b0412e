/*
 * Builds OutGoingCallViewModel instances from four dependencies: a call-log repository, a contact
 * repository, an Async and FirebaseAnalytics. The factory holds one provider per dependency. Its
 * get method reads each provider and passes the values, in constructor order, to newInstance,
 * which calls the constructor. create is a static alternative to the constructor, and newInstance
 * can be called directly when the dependencies are already at hand.
 */
package com.elvetor.eko.features.call.outgoingcall;

import com.elvetor.eko.domain.repository.CallLogRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutGoingCallViewModel_Factory implements Factory<OutGoingCallViewModel> {
  private final Provider<CallLogRepository> callLogRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public OutGoingCallViewModel_Factory(Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.callLogRepositoryProvider = callLogRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public OutGoingCallViewModel get() {
    // The providers are read on every call, so each get yields a new view model. The argument
    // order must match the OutGoingCallViewModel constructor.
    return newInstance(callLogRepositoryProvider.get(), contactRepositoryProvider.get(), asyncProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static OutGoingCallViewModel_Factory create(
      Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new OutGoingCallViewModel_Factory(callLogRepositoryProvider, contactRepositoryProvider, asyncProvider, firebaseAnalyticsProvider);
  }

  /**
   * Does no checks of its own; the values go straight to the constructor.
   */
  public static OutGoingCallViewModel newInstance(CallLogRepository callLogRepository,
      ContactRepository contactRepository, Async async, FirebaseAnalytics firebaseAnalytics) {
    return new OutGoingCallViewModel(callLogRepository, contactRepository, async, firebaseAnalytics);
  }
}
