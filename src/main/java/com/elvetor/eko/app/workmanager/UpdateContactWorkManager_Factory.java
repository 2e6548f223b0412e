/*
 * Builds UpdateContactWorkManager workers from the caller's Context and WorkerParameters plus four
 * dependencies taken from Providers. get reads each Provider at call time and passes all six
 * values to newInstance, which only calls the constructor.
 * UpdateContactWorkManager_AssistedFactory_Impl reaches this class through get, forwarding its
 * create arguments unchanged.
 */
package com.elvetor.eko.app.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.elvetor.eko.data.repository.RemoteContactRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import javax.inject.Provider;

public final class UpdateContactWorkManager_Factory {
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<RemoteContactRepository> remoteContactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public UpdateContactWorkManager_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.remoteContactRepositoryProvider = remoteContactRepositoryProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  /**
   * Providers are read in constructor-argument order: contact repository, remote repository,
   * Async, preference helper. Because they are read on every call, a worker built later may get
   * different objects if a Provider is unscoped.
   */
  public UpdateContactWorkManager get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, contactRepositoryProvider.get(), remoteContactRepositoryProvider.get(), asyncProvider.get(), pHelperProvider.get());
  }

  public static UpdateContactWorkManager_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<RemoteContactRepository> remoteContactRepositoryProvider,
      Provider<Async> asyncProvider, Provider<PreferenceHelper> pHelperProvider) {
    return new UpdateContactWorkManager_Factory(contactRepositoryProvider, remoteContactRepositoryProvider, asyncProvider, pHelperProvider);
  }

  /**
   * Static, so a worker can be built without a factory instance when all dependencies are at hand.
   * Its argument order must match the UpdateContactWorkManager constructor.
   */
  public static UpdateContactWorkManager newInstance(Context appContext, WorkerParameters params,
      ContactRepository contactRepository, RemoteContactRepository remoteContactRepository,
      Async async, PreferenceHelper pHelper) {
    return new UpdateContactWorkManager(appContext, params, contactRepository, remoteContactRepository, async, pHelper);
  }
}
