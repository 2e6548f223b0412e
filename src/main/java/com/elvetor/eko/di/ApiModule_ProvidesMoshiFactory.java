/*
 * Supplies a Moshi instance to Dagger; get() passes the stored module to the static providesMoshi,
 * which calls ApiModule.providesMoshi again on each call.
 */
package com.elvetor.eko.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesMoshiFactory implements Factory<Moshi> {

  private final ApiModule module;

  public ApiModule_ProvidesMoshiFactory(ApiModule module) {

    this.module = module;
  }

  @Override
  public Moshi get() {
    return providesMoshi(
      this .module);
  }

  public static ApiModule_ProvidesMoshiFactory create(ApiModule module) {
    return new ApiModule_ProvidesMoshiFactory(module);
  }

  public static com.squareup.moshi.Moshi providesMoshi(ApiModule instance) {

    // Throws NullPointerException if the module returns null rather than a Moshi.
    return Preconditions.checkNotNullFromProvides(instance.providesMoshi());
  }
}
