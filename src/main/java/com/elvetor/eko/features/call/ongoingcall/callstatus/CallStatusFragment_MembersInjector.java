/*
 * Injects the async field of a CallStatusFragment. injectMembers fetches one Async from the stored
 * provider and assigns it through injectAsync, which can also be called on its own. The field is
 * assigned directly, so it stays unset until injection runs.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus;

import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallStatusFragment_MembersInjector implements MembersInjector<CallStatusFragment> {
  private final Provider<Async> asyncProvider;

  public CallStatusFragment_MembersInjector(Provider<Async> asyncProvider) {
    this.asyncProvider = asyncProvider;
  }

  public static MembersInjector<CallStatusFragment> create(
      Provider<Async> asyncProvider) {
    return new CallStatusFragment_MembersInjector(asyncProvider);
  }

  @Override
  public void injectMembers(CallStatusFragment instance) {
    injectAsync(instance, asyncProvider.get());
  }

  public static void injectAsync(CallStatusFragment instance, Async async) {
    instance.async = async;
  }
}
