/*
 * Supplies a Retrofit instance to Dagger by combining three other bindings, the base URL, the
 * OkHttpClient and the Moshi instance, through ApiModule.providesRetrofit. get() pulls each
 * dependency from its own provider, in the order URL, client, Moshi, and hands them to the static
 * providesRetrofit.
 */
package com.elvetor.eko.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitFactory implements Factory<Retrofit> {

  private final ApiModule module;

  /**
   * Yields the base URL that Retrofit is built against.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public ApiModule_ProvidesRetrofitFactory(ApiModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {

    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit get() {
    // Every call re-reads all three providers; no Retrofit or dependency is cached in this class.
    return providesRetrofit(
      this .module, this .baseUrlProvider.get(), this .okHttpClientProvider.get(), this .moshiProvider.get());
  }

  public static ApiModule_ProvidesRetrofitFactory create(ApiModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new ApiModule_ProvidesRetrofitFactory(module, baseUrlProvider, okHttpClientProvider, moshiProvider);
  }

  public static retrofit2.Retrofit providesRetrofit(ApiModule instance, String baseUrl,
      okhttp3.OkHttpClient okHttpClient, com.squareup.moshi.Moshi moshi) {

    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(baseUrl, okHttpClient, moshi));
  }
}
