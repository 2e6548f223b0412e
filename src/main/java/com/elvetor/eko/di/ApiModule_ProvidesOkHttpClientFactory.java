/*
 * Supplies an OkHttpClient to Dagger by passing a Context from the context provider to
 * ApiModule.providesOkHttpClient. This class keeps no client instance, so each get() resolves the
 * Context and calls the module again.
 */
package com.elvetor.eko.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesOkHttpClientFactory
    implements Factory<OkHttpClient> {

  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidesOkHttpClientFactory(ApiModule module,
      Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(
      this .module, this .contextProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, contextProvider);
  }

  public static okhttp3.OkHttpClient providesOkHttpClient(ApiModule instance,
      android.content.Context context) {

    // A null client from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(context));
  }
}
