/*
 * Sets the async, dialogUtils and pHelper fields of a NormalLoginActivity from three Dagger
 * providers. The providers are stored at construction or by create. injectMembers then calls each
 * provider once and passes the values to the static setters in the order Async, DialogUtils,
 * PreferenceHelper. Each setter can also be called alone to replace one field, for example in a
 * test.
 */
package com.elvetor.eko.features.login.normallogin;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalLoginActivity_MembersInjector implements MembersInjector<NormalLoginActivity> {
  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public NormalLoginActivity_MembersInjector(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<PreferenceHelper> pHelperProvider) {
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.pHelperProvider = pHelperProvider;
  }

  public static MembersInjector<NormalLoginActivity> create(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<PreferenceHelper> pHelperProvider) {
    return new NormalLoginActivity_MembersInjector(asyncProvider, dialogUtilsProvider, pHelperProvider);
  }

  @Override
  public void injectMembers(NormalLoginActivity instance) {
    // Each provider is asked again on every injectMembers call, so injecting the same activity
    // twice may change the fields, depending on the scope of each binding.
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectPHelper(instance, pHelperProvider.get());
  }

  public static void injectAsync(NormalLoginActivity instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(NormalLoginActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  /**
   * Writes the field directly, so NormalLoginActivity.pHelper must stay non-private and in this
   * package.
   */
  public static void injectPHelper(NormalLoginActivity instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }
}
