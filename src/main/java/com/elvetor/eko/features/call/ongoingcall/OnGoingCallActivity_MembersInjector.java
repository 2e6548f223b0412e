/*
 * Fills three fields of an OnGoingCallActivity that already exists. injectMembers takes one value
 * from each stored provider and assigns async, dialogUtils and pHelper in that order through the
 * static inject methods. create() builds the injector from the providers. Each static inject
 * method can also be called alone to set a single field. The fields are assigned directly, so they
 * cannot be private in OnGoingCallActivity, and they stay unset until injectMembers runs.
 */
package com.elvetor.eko.features.call.ongoingcall;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnGoingCallActivity_MembersInjector implements MembersInjector<OnGoingCallActivity> {
  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public OnGoingCallActivity_MembersInjector(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<PreferenceHelper> pHelperProvider) {
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.pHelperProvider = pHelperProvider;
  }

  public static MembersInjector<OnGoingCallActivity> create(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider, Provider<PreferenceHelper> pHelperProvider) {
    return new OnGoingCallActivity_MembersInjector(asyncProvider, dialogUtilsProvider, pHelperProvider);
  }

  @Override
  public void injectMembers(OnGoingCallActivity instance) {
    // Each call fetches fresh values from the providers and overwrites any earlier assignment.
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectPHelper(instance, pHelperProvider.get());
  }

  public static void injectAsync(OnGoingCallActivity instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(OnGoingCallActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectPHelper(OnGoingCallActivity instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }
}
