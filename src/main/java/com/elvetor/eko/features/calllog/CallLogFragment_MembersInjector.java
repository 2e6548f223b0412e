/*
 * Fills three fields of a CallLogFragment, async, pHelper and dialogUtils, from providers captured
 * at construction. On each call, injectMembers draws one value from each provider in that order
 * and hands it to a static setter that assigns the field directly. The setters are public so that
 * a single field can be set with a value that is already built, which requires the fields to be
 * non-private.
 */
package com.elvetor.eko.features.calllog;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallLogFragment_MembersInjector implements MembersInjector<CallLogFragment> {
  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public CallLogFragment_MembersInjector(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<DialogUtils> dialogUtilsProvider) {
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<CallLogFragment> create(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<DialogUtils> dialogUtilsProvider) {
    return new CallLogFragment_MembersInjector(asyncProvider, pHelperProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(CallLogFragment instance) {
    // Each get() runs once per injection; whether fragments share instances depends on how the
    // providers are scoped.
    injectAsync(instance, asyncProvider.get());
    injectPHelper(instance, pHelperProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectAsync(CallLogFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectPHelper(CallLogFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectDialogUtils(CallLogFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
