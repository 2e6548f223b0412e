/*
 * Builds CallStatusViewModel instances from a single Async provider. get() fetches a value on each
 * call and passes it to newInstance. create() wires the provider. newInstance() constructs a view
 * model directly from an Async that is already available.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus;

import com.elvetor.eko.domain.rx.Async;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallStatusViewModel_Factory implements Factory<CallStatusViewModel> {
  private final Provider<Async> asyncProvider;

  public CallStatusViewModel_Factory(Provider<Async> asyncProvider) {
    this.asyncProvider = asyncProvider;
  }

  @Override
  public CallStatusViewModel get() {
    return newInstance(asyncProvider.get());
  }

  public static CallStatusViewModel_Factory create(Provider<Async> asyncProvider) {
    return new CallStatusViewModel_Factory(asyncProvider);
  }

  public static CallStatusViewModel newInstance(Async async) {
    return new CallStatusViewModel(async);
  }
}
