/*
 * Injects an Async into StatusFragment's async field. injectMembers asks the provider for a value
 * on every call and passes it to the static injectAsync, which can also be called directly with a
 * ready Async.
 */
package com.elvetor.eko.features.status;

import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatusFragment_MembersInjector implements MembersInjector<StatusFragment> {
  private final Provider<Async> asyncProvider;

  public StatusFragment_MembersInjector(Provider<Async> asyncProvider) {
    this.asyncProvider = asyncProvider;
  }

  public static MembersInjector<StatusFragment> create(Provider<Async> asyncProvider) {
    return new StatusFragment_MembersInjector(asyncProvider);
  }

  @Override
  public void injectMembers(StatusFragment instance) {
    injectAsync(instance, asyncProvider.get());
  }

  public static void injectAsync(StatusFragment instance, Async async) {
    // Plain field assignment, so the field must not be private and injection must run before the
    // fragment reads async.
    instance.async = async;
  }
}
