/*
 * Supplies FirebaseAnalytics instances to Dagger by calling AnalyticsModule.providesAnalytics with
 * a Context taken from the context provider. get() resolves the Context again on every call and
 * delegates to the static providesAnalytics, which callers can also use directly with an explicit
 * module and Context.
 */
package com.elvetor.eko.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesAnalyticsFactory
    implements Factory<FirebaseAnalytics> {

  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvidesAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {

    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesAnalytics(
      this .module, this .contextProvider.get());
  }

  public static AnalyticsModule_ProvidesAnalyticsFactory create(
    AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvidesAnalyticsFactory(module, contextProvider);
  }

  public static com.google.firebase.analytics.FirebaseAnalytics providesAnalytics(
    AnalyticsModule instance, android.content.Context context) {

    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalytics(context));
  }
}
