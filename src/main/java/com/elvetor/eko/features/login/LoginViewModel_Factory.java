/*
 * Builds LoginViewModel instances for Dagger from five providers: a login profile repository, a
 * remote contact repository, a contact repository, an Async and a PreferenceHelper. The
 * constructor or create keeps the providers. Each get reads one value from every provider and
 * passes them to newInstance, which calls the LoginViewModel constructor. newInstance can also be
 * called with objects that already exist, and it skips the providers.
 */
package com.elvetor.eko.features.login;

import com.elvetor.eko.data.repository.LoginProfileRepository;
import com.elvetor.eko.data.repository.RemoteContactRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginProfileRepository> loginProfileRepositoryProvider;

  private final Provider<RemoteContactRepository> remoteContactRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public LoginViewModel_Factory(Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    this.loginProfileRepositoryProvider = loginProfileRepositoryProvider;
    this.remoteContactRepositoryProvider = remoteContactRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call pulls all five dependencies again and returns a new LoginViewModel; the factory
    // itself keeps no ViewModel, so any reuse depends on the caller or the bindings' scopes.
    return newInstance(loginProfileRepositoryProvider.get(), remoteContactRepositoryProvider.get(), contactRepositoryProvider.get(), asyncProvider.get(), pHelperProvider.get());
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static LoginViewModel_Factory create(
      Provider<LoginProfileRepository> loginProfileRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    return new LoginViewModel_Factory(loginProfileRepositoryProvider, remoteContactRepositoryProvider, contactRepositoryProvider, asyncProvider, pHelperProvider);
  }

  /**
   * The argument order here must match the LoginViewModel constructor, because values are
   * forwarded by position and the two repository types differ.
   */
  public static LoginViewModel newInstance(LoginProfileRepository loginProfileRepository,
      RemoteContactRepository remoteContactRepository, ContactRepository contactRepository,
      Async async, PreferenceHelper pHelper) {
    return new LoginViewModel(loginProfileRepository, remoteContactRepository, contactRepository, async, pHelper);
  }
}
