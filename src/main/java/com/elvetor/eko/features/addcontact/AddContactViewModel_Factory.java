/*
 * Builds AddContactViewModel instances from a ContactRepository, an Async and a PreferenceHelper.
 * create wraps the three providers in a factory. Each get call asks every provider for a value and
 * passes the values to newInstance, which calls the view model constructor in that fixed argument
 * order. Code that already holds the dependencies can call newInstance directly.
 */
package com.elvetor.eko.features.addcontact;

import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContactViewModel_Factory implements Factory<AddContactViewModel> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public AddContactViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<Async> asyncProvider, Provider<PreferenceHelper> pHelperProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  @Override
  public AddContactViewModel get() {
    // Nothing is cached here, so every get builds a new view model with freshly requested
    // dependencies.
    return newInstance(contactRepositoryProvider.get(), asyncProvider.get(), pHelperProvider.get());
  }

  public static AddContactViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    return new AddContactViewModel_Factory(contactRepositoryProvider, asyncProvider, pHelperProvider);
  }

  public static AddContactViewModel newInstance(ContactRepository contactRepository, Async async,
      PreferenceHelper pHelper) {
    return new AddContactViewModel(contactRepository, async, pHelper);
  }
}
