/*
 * Builds CallLogViewModel instances from a CallLogRepository and an Async. get draws one value
 * from each stored provider and passes both to newInstance, which calls the constructor. create
 * and newInstance are static entry points for callers that hold providers or values that are
 * ready.
 */
package com.elvetor.eko.features.calllog;

import com.elvetor.eko.domain.repository.CallLogRepository;
import com.elvetor.eko.domain.rx.Async;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallLogViewModel_Factory implements Factory<CallLogViewModel> {
  private final Provider<CallLogRepository> callLogRepositoryProvider;

  private final Provider<Async> asyncProvider;

  public CallLogViewModel_Factory(Provider<CallLogRepository> callLogRepositoryProvider,
      Provider<Async> asyncProvider) {
    this.callLogRepositoryProvider = callLogRepositoryProvider;
    this.asyncProvider = asyncProvider;
  }

  @Override
  public CallLogViewModel get() {
    // A new view model is built on every call, because nothing is cached here.
    return newInstance(callLogRepositoryProvider.get(), asyncProvider.get());
  }

  public static CallLogViewModel_Factory create(
      Provider<CallLogRepository> callLogRepositoryProvider, Provider<Async> asyncProvider) {
    return new CallLogViewModel_Factory(callLogRepositoryProvider, asyncProvider);
  }

  public static CallLogViewModel newInstance(CallLogRepository callLogRepository, Async async) {
    return new CallLogViewModel(callLogRepository, async);
  }
}
