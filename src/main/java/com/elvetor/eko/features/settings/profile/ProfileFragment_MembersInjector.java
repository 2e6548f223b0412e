/*
 * Fills three injected fields of a ProfileFragment (a PreferenceHelper, an Async and a
 * DialogUtils) from providers captured at construction. Each injectMembers call takes one value
 * from each provider and passes it to a static setter that assigns the field directly. The static
 * setters can also be called alone to set a single field without building an injector.
 */
package com.elvetor.eko.features.settings.profile;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public ProfileFragment_MembersInjector(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider, Provider<DialogUtils> dialogUtilsProvider) {
    this.pHelperProvider = pHelperProvider;
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<PreferenceHelper> pHelperProvider,
      Provider<Async> asyncProvider, Provider<DialogUtils> dialogUtilsProvider) {
    return new ProfileFragment_MembersInjector(pHelperProvider, asyncProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Fields are set in this order; if a provider throws, injection stops and the fields after it
    // stay unset.
    injectPHelper(instance, pHelperProvider.get());
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectPHelper(ProfileFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  /**
   * Assigns the field directly, so the fragment must declare it as non-private within this
   * package.
   */
  public static void injectAsync(ProfileFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(ProfileFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
