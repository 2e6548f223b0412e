/*
 * Fills a CallLogDetailFragment's injected fields from two providers captured at construction;
 * create is a static route to the same constructor. injectMembers pulls one value from each
 * provider on every call. The static per-field methods let a caller set one field from a value it
 * already holds.
 */
package com.elvetor.eko.features.calllogdetail;

import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets async and pHelper on an existing CallLogDetailFragment by direct field writes, so both
 * fields must stay non-private.
 */
public final class CallLogDetailFragment_MembersInjector implements MembersInjector<CallLogDetailFragment> {
  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public CallLogDetailFragment_MembersInjector(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  public static MembersInjector<CallLogDetailFragment> create(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    return new CallLogDetailFragment_MembersInjector(asyncProvider, pHelperProvider);
  }

  @Override
  public void injectMembers(CallLogDetailFragment instance) {
    // Async is fetched and written before pHelper, so if asyncProvider throws, pHelper keeps
    // whatever value it had.
    injectAsync(instance, asyncProvider.get());
    injectPHelper(instance, pHelperProvider.get());
  }

  public static void injectAsync(CallLogDetailFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectPHelper(CallLogDetailFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }
}
