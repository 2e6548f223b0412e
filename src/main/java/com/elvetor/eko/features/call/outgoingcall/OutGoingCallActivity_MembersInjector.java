/*
 * Supplies an OutGoingCallActivity with an Async and a DialogUtils, each taken from its own
 * provider. On each call, injectMembers pulls one value from each provider and passes it to the
 * matching static setter, which assigns the field directly. The static setters can also be called
 * alone with values that are already built.
 */
package com.elvetor.eko.features.call.outgoingcall;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutGoingCallActivity_MembersInjector implements MembersInjector<OutGoingCallActivity> {
  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public OutGoingCallActivity_MembersInjector(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<OutGoingCallActivity> create(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new OutGoingCallActivity_MembersInjector(asyncProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(OutGoingCallActivity instance) {
    // get() runs on every injection, so any sharing of instances across activities comes from how
    // the providers are scoped.
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectAsync(OutGoingCallActivity instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(OutGoingCallActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
