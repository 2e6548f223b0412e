/*
 * Fills the pHelper and dialogUtils fields of a LoginFragment from two Dagger providers. The
 * providers are kept from construction, and injectMembers calls each provider once per injected
 * instance. Each value is then handed to a static setter that writes the field directly.
 */
package com.elvetor.eko.features.login;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public LoginFragment_MembersInjector(Provider<PreferenceHelper> pHelperProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.pHelperProvider = pHelperProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<PreferenceHelper> pHelperProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new LoginFragment_MembersInjector(pHelperProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The PreferenceHelper is written first, then DialogUtils; neither value is cached between
    // calls to injectMembers.
    injectPHelper(instance, pHelperProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Direct field write, so LoginFragment.pHelper must not be private.
   */
  public static void injectPHelper(LoginFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectDialogUtils(LoginFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
