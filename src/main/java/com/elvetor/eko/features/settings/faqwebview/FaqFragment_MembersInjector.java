/*
 * Fills the two injected fields of a FaqFragment from providers stored when the injector is built.
 * Either the constructor or create captures the providers. Each injectMembers call then takes one
 * value from each provider and hands it to a static setter that assigns the fragment field
 * directly, so those fields cannot be private. The preference helper is set before the dialog
 * utils.
 */
package com.elvetor.eko.features.settings.faqwebview;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public FaqFragment_MembersInjector(Provider<PreferenceHelper> pHelperProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.pHelperProvider = pHelperProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<FaqFragment> create(Provider<PreferenceHelper> pHelperProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new FaqFragment_MembersInjector(pHelperProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(FaqFragment instance) {
    // Each call asks the provider again, so whether fragments share one object depends on how the
    // provider is scoped.
    injectPHelper(instance, pHelperProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectPHelper(FaqFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectDialogUtils(FaqFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
