/*
 * Fills three injectable fields of an UpdateContactService from Providers stored at construction.
 * injectMembers calls get on each Provider and passes the result to a matching static method,
 * which assigns the field directly on the instance.
 */
package com.elvetor.eko.app.service;

import com.elvetor.eko.data.repository.RemoteContactRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateContactService_MembersInjector implements MembersInjector<UpdateContactService> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<RemoteContactRepository> remoteContactRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public UpdateContactService_MembersInjector(Provider<PreferenceHelper> pHelperProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.pHelperProvider = pHelperProvider;
    this.remoteContactRepositoryProvider = remoteContactRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  /**
   * Forwards to the constructor. No Provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<UpdateContactService> create(
      Provider<PreferenceHelper> pHelperProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new UpdateContactService_MembersInjector(pHelperProvider, remoteContactRepositoryProvider, contactRepositoryProvider);
  }

  /**
   * Order is preference helper, then remote repository, then local repository. A Provider that
   * throws stops the sequence, leaving the later fields unset.
   */
  @Override
  public void injectMembers(UpdateContactService instance) {
    injectPHelper(instance, pHelperProvider.get());
    injectRemoteContactRepository(instance, remoteContactRepositoryProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
  }

  /**
   * Assigns without a null check. The service's fields must be reachable from this class, so they
   * cannot be private.
   */
  public static void injectPHelper(UpdateContactService instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectRemoteContactRepository(UpdateContactService instance,
      RemoteContactRepository remoteContactRepository) {
    instance.remoteContactRepository = remoteContactRepository;
  }

  public static void injectContactRepository(UpdateContactService instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
