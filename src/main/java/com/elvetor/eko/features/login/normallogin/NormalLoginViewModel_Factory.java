/*
 * Builds NormalLoginViewModel instances for Dagger from seven providers. These are three
 * repositories, an Async, a PreferenceHelper, FirebaseAnalytics and an Android Context. The
 * constructor or create keeps the providers, and get pulls one value from each, in declaration
 * order, then forwards them to newInstance. newInstance calls the NormalLoginViewModel
 * constructor, and it can be used directly with objects that already exist.
 */
package com.elvetor.eko.features.login.normallogin;

import android.content.Context;

import com.elvetor.eko.data.repository.LoginProfileRepository;
import com.elvetor.eko.data.repository.RemoteContactRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalLoginViewModel_Factory implements Factory<NormalLoginViewModel> {
  private final Provider<LoginProfileRepository> loginProfileRepositoryProvider;

  private final Provider<RemoteContactRepository> remoteContactRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Which Context this supplies depends on the binding elsewhere in the graph.
   */
  private final Provider<Context> contextProvider;

  public NormalLoginViewModel_Factory(Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Context> contextProvider) {
    this.loginProfileRepositoryProvider = loginProfileRepositoryProvider;
    this.remoteContactRepositoryProvider = remoteContactRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NormalLoginViewModel get() {
    // All seven providers are called on every get, and each call returns a new
    // NormalLoginViewModel; the factory keeps nothing between calls.
    return newInstance(loginProfileRepositoryProvider.get(), remoteContactRepositoryProvider.get(), contactRepositoryProvider.get(), asyncProvider.get(), pHelperProvider.get(), firebaseAnalyticsProvider.get(), contextProvider.get());
  }

  public static NormalLoginViewModel_Factory create(
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Context> contextProvider) {
    // Equivalent to the constructor, with the same parameter order.
    return new NormalLoginViewModel_Factory(loginProfileRepositoryProvider, remoteContactRepositoryProvider, contactRepositoryProvider, asyncProvider, pHelperProvider, firebaseAnalyticsProvider, contextProvider);
  }

  public static NormalLoginViewModel newInstance(
      LoginProfileRepository loginProfileRepository,
      RemoteContactRepository remoteContactRepository, ContactRepository contactRepository,
      Async async, PreferenceHelper pHelper, FirebaseAnalytics firebaseAnalytics, Context context) {
    // Arguments are passed by position, so this order must match the NormalLoginViewModel
    // constructor's parameter list exactly; the three repository types are distinct, but a reorder
    // among same-typed parameters would not be caught.
    return new NormalLoginViewModel(loginProfileRepository, remoteContactRepository, contactRepository, async, pHelper, firebaseAnalytics, context);
  }
}
