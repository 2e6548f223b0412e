/*
 * Builds InComingCallViewModel instances from a CallLogRepository, a ContactRepository and an
 * Async. create wraps the three providers in a factory. Each get call asks every provider for a
 * value and passes the values to newInstance, which calls the view model constructor in that fixed
 * argument order. Code that already holds the dependencies can call newInstance directly.
 */
package com.elvetor.eko.features.call.incomingcall;

import com.elvetor.eko.domain.repository.CallLogRepository;
import com.elvetor.eko.domain.repository.ContactRepository;
import com.elvetor.eko.domain.rx.Async;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InComingCallViewModel_Factory implements Factory<InComingCallViewModel> {
  private final Provider<CallLogRepository> callLogRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<Async> asyncProvider;

  public InComingCallViewModel_Factory(Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider) {
    this.callLogRepositoryProvider = callLogRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.asyncProvider = asyncProvider;
  }

  @Override
  public InComingCallViewModel get() {
    // Nothing is cached here, so every get builds a new view model and requests each repository
    // and the Async again from their providers.
    return newInstance(callLogRepositoryProvider.get(), contactRepositoryProvider.get(), asyncProvider.get());
  }

  public static InComingCallViewModel_Factory create(
      Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<Async> asyncProvider) {
    return new InComingCallViewModel_Factory(callLogRepositoryProvider, contactRepositoryProvider, asyncProvider);
  }

  public static InComingCallViewModel newInstance(CallLogRepository callLogRepository,
      ContactRepository contactRepository, Async async) {
    return new InComingCallViewModel(callLogRepository, contactRepository, async);
  }
}
