/*
 * Builds PreferenceHelperImpl from a Context. get asks the provider for the Context on each call,
 * so every get returns a new helper, and create returns a new factory each time.
 */
package com.elvetor.eko.util.sharedpreference;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceHelperImpl_Factory implements Factory<PreferenceHelperImpl> {
  private final Provider<Context> contextProvider;

  public PreferenceHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHelperImpl get() {
    // No caching here: if a single shared helper is wanted, the scoping has to come from whatever
    // wraps this factory.
    return newInstance(contextProvider.get());
  }

  public static PreferenceHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferenceHelperImpl_Factory(contextProvider);
  }

  public static PreferenceHelperImpl newInstance(Context context) {
    return new PreferenceHelperImpl(context);
  }
}
