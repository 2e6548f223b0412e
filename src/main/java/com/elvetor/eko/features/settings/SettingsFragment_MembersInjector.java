/*
 * Fills the three injected fields of a SettingsFragment from stored Dagger providers. The
 * constructor or create keeps the providers. Each injectMembers call asks every provider for a
 * value and passes it to a static setter that writes the field directly, so those fields cannot be
 * private. The setters can also be used alone to place values built by hand, for example in tests.
 */
package com.elvetor.eko.features.settings;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public SettingsFragment_MembersInjector(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<DialogUtils> dialogUtilsProvider) {
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<DialogUtils> dialogUtilsProvider) {
    return new SettingsFragment_MembersInjector(asyncProvider, pHelperProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each provider is called once per injection, in this order: async, preferences, dialog
    // utilities. The resulting objects are shared or new according to each provider's scope.
    injectAsync(instance, asyncProvider.get());
    injectPHelper(instance, pHelperProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectAsync(SettingsFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectPHelper(SettingsFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectDialogUtils(SettingsFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
