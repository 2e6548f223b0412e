/*
 * Builds EditContactViewModel instances from ContactRepository, Async and PreferenceHelper
 * providers. Each get() call takes one value from each of the three providers and passes them to
 * newInstance, so every call constructs a new view model. create wraps the providers in a factory.
 * newInstance lets callers construct directly from values they already hold.
 */
package com.elvetor.eko.features.editcontact;

import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditContactViewModel_Factory implements Factory<EditContactViewModel> {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  /**
   * Only the three providers are kept; nothing is fetched until get() runs.
   */
  public EditContactViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<Async> asyncProvider, Provider<PreferenceHelper> pHelperProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  @Override
  public EditContactViewModel get() {
    return newInstance(contactRepositoryProvider.get(), asyncProvider.get(), pHelperProvider.get());
  }

  public static EditContactViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    return new EditContactViewModel_Factory(contactRepositoryProvider, asyncProvider, pHelperProvider);
  }

  public static EditContactViewModel newInstance(ContactRepository contactRepository, Async async,
      PreferenceHelper pHelper) {
    // Arguments go repository, async, then preference helper, the same order get() reads its
    // providers.
    return new EditContactViewModel(contactRepository, async, pHelper);
  }
}
