/*
 * Builds StatusViewModel instances for the dependency graph. get asks the Async provider for a
 * value on each call and hands it to newInstance, so every get returns a new view model.
 */
package com.elvetor.eko.features.status;

import com.elvetor.eko.domain.rx.Async;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusViewModel_Factory implements Factory<StatusViewModel> {
  private final Provider<Async> asyncProvider;

  public StatusViewModel_Factory(Provider<Async> asyncProvider) {
    this.asyncProvider = asyncProvider;
  }

  @Override
  public StatusViewModel get() {
    return newInstance(asyncProvider.get());
  }

  public static StatusViewModel_Factory create(Provider<Async> asyncProvider) {
    return new StatusViewModel_Factory(asyncProvider);
  }

  /**
   * Static, so code holding an Async can build the view model without a factory instance.
   */
  public static StatusViewModel newInstance(Async async) {
    return new StatusViewModel(async);
  }
}
