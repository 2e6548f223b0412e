/*
 * Builds ContactDetailViewModel instances from a ContactRepository provider and an Async provider.
 * Each get() call pulls one value from each provider and passes both to newInstance, so every call
 * constructs a new view model. create wraps the two providers in a factory. newInstance lets
 * callers construct the view model directly from values they already hold.
 */
package com.elvetor.eko.features.contactdetail;

import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailViewModel_Factory implements Factory<ContactDetailViewModel> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  public ContactDetailViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<Async> asyncProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
  }

  @Override
  public ContactDetailViewModel get() {
    return newInstance(contactRepositoryProvider.get(), asyncProvider.get());
  }

  public static ContactDetailViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider) {
    return new ContactDetailViewModel_Factory(contactRepositoryProvider, asyncProvider);
  }

  public static ContactDetailViewModel newInstance(ContactRepository contactRepository,
      Async async) {
    // Arguments go repository first, then async, the same order get() reads its providers.
    return new ContactDetailViewModel(contactRepository, async);
  }
}
