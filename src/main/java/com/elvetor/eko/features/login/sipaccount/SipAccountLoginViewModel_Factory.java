/*
 * Builds SipAccountLoginViewModel instances for Dagger. The factory keeps five providers, and get
 * pulls one value from each and passes them to newInstance, which calls the view model
 * constructor. The static create wraps the providers into a factory. newInstance also lets a
 * caller build the view model straight from ready values, without any providers.
 */
package com.elvetor.eko.features.login.sipaccount;

import com.elvetor.eko.data.repository.LoginProfileRepository;
import com.elvetor.eko.data.repository.RemoteContactRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SipAccountLoginViewModel_Factory implements Factory<SipAccountLoginViewModel> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<LoginProfileRepository> loginProfileRepositoryProvider;

  private final Provider<RemoteContactRepository> remoteContactRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  public SipAccountLoginViewModel_Factory(Provider<PreferenceHelper> pHelperProvider,
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider) {
    this.pHelperProvider = pHelperProvider;
    this.loginProfileRepositoryProvider = loginProfileRepositoryProvider;
    this.remoteContactRepositoryProvider = remoteContactRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
  }

  @Override
  public SipAccountLoginViewModel get() {
    return newInstance(pHelperProvider.get(), loginProfileRepositoryProvider.get(), remoteContactRepositoryProvider.get(), contactRepositoryProvider.get(), asyncProvider.get());
  }

  public static SipAccountLoginViewModel_Factory create(Provider<PreferenceHelper> pHelperProvider,
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider) {
    return new SipAccountLoginViewModel_Factory(pHelperProvider, loginProfileRepositoryProvider, remoteContactRepositoryProvider, contactRepositoryProvider, asyncProvider);
  }

  /**
   * Parameters follow the view model constructor's order: preferences, login profile repository,
   * remote contact repository, contact repository, async. If that constructor changes, this
   * method, get, create and this factory's constructor must all change with it.
   */
  public static SipAccountLoginViewModel newInstance(PreferenceHelper pHelper,
      LoginProfileRepository loginProfileRepository,
      RemoteContactRepository remoteContactRepository, ContactRepository contactRepository,
      Async async) {
    return new SipAccountLoginViewModel(pHelper, loginProfileRepository, remoteContactRepository, contactRepository, async);
  }
}
