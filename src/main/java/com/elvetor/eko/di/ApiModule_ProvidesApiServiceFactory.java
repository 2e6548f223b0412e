/*
 * Lets the component create ApiService. Each call to get pulls a Retrofit from its provider and
 * passes it to the module's provision method, so the factory itself keeps no instance.
 */
package com.elvetor.eko.di;

import com.elvetor.eko.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the ApiService that ApiModule creates from the Retrofit binding.
 */
public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiService> {

  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {

    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return providesApiService(
      this .module, this .retrofitProvider.get());
  }

  public static ApiModule_ProvidesApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService providesApiService(ApiModule instance, Retrofit retrofit) {

    // A null result from the provision method stops here with a NullPointerException instead of
    // reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesApiService(retrofit));
  }
}
