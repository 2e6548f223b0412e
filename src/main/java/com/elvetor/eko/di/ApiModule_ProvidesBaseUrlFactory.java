/*
 * Supplies the base URL string to Dagger by delegating to ApiModule.providesBaseUrl; get() and the
 * static providesBaseUrl follow the same path.
 */
package com.elvetor.eko.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvidesBaseUrlFactory implements Factory<String> {

  private final ApiModule module;

  public ApiModule_ProvidesBaseUrlFactory(ApiModule module) {

    this.module = module;
  }

  @Override
  public String get() {
    return providesBaseUrl(
      this .module);
  }

  public static ApiModule_ProvidesBaseUrlFactory create(ApiModule module) {
    return new ApiModule_ProvidesBaseUrlFactory(module);
  }

  public static java.lang.String providesBaseUrl(ApiModule instance) {

    // A null URL from the module raises NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.providesBaseUrl());
  }
}
