/*
 * Fills three injected fields of a SplashActivity (a PreferenceHelper, an Async and a DialogUtils)
 * from providers captured by the constructor or by create. Each injectMembers call takes one value
 * from each provider and passes it to a static setter that writes the activity's field directly.
 * The static setters also allow a single field to be set on its own.
 */
package com.elvetor.eko.features.splash;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider, Provider<DialogUtils> dialogUtilsProvider) {
    this.pHelperProvider = pHelperProvider;
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider, Provider<DialogUtils> dialogUtilsProvider) {
    return new SplashActivity_MembersInjector(pHelperProvider, asyncProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fields are set in this order; a provider that throws ends injection and leaves the later
    // fields unset.
    injectPHelper(instance, pHelperProvider.get());
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectPHelper(SplashActivity instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectAsync(SplashActivity instance, Async async) {
    instance.async = async;
  }

  /**
   * Direct assignment requires the activity's field to be non-private within this package.
   */
  public static void injectDialogUtils(SplashActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
