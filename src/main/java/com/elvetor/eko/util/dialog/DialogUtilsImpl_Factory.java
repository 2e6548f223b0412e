/*
 * Builds DialogUtilsImpl from a Context. get fetches the Context from the provider on every call,
 * and create returns a new factory each time rather than a shared one.
 */
package com.elvetor.eko.util.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogUtilsImpl_Factory implements Factory<DialogUtilsImpl> {
  private final Provider<Context> contextProvider;

  public DialogUtilsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogUtilsImpl get() {
    return newInstance(contextProvider.get());
  }

  public static DialogUtilsImpl_Factory create(Provider<Context> contextProvider) {
    return new DialogUtilsImpl_Factory(contextProvider);
  }

  /**
   * Static, so callers that already hold a Context can skip the provider.
   */
  public static DialogUtilsImpl newInstance(Context context) {
    return new DialogUtilsImpl(context);
  }
}
