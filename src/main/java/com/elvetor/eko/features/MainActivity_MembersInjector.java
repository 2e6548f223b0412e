/*
 * Fills MainActivity's injected fields pHelper, async and dialogUtils from three providers.
 * injectMembers resolves each provider once and writes the values through the static inject
 * methods, in the order preference helper, Async, dialog utilities. The static methods assign the
 * fields directly, so those fields cannot be private, and each method can also be called alone to
 * set a single field.
 */
package com.elvetor.eko.features;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public MainActivity_MembersInjector(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider, Provider<DialogUtils> dialogUtilsProvider) {

    this.pHelperProvider = pHelperProvider;
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceHelper> pHelperProvider, Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new MainActivity_MembersInjector(pHelperProvider, asyncProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // No null check is made on the provided values; whatever each provider returns is assigned as
    // is.
    injectPHelper(instance, pHelperProvider.get());
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectPHelper(MainActivity instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectAsync(MainActivity instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(MainActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
