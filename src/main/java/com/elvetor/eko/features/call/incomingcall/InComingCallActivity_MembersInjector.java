/*
 * Fills an InComingCallActivity's async and dialogUtils fields from two providers. The constructor
 * or create stores the providers. injectMembers then takes one value from each provider and hands
 * it to the matching static helper. The helpers assign the fields directly, so those fields must
 * stay visible to this package. Callers that already hold the values can use the static helpers on
 * their own.
 */
package com.elvetor.eko.features.call.incomingcall;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InComingCallActivity_MembersInjector implements MembersInjector<InComingCallActivity> {
  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public InComingCallActivity_MembersInjector(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<InComingCallActivity> create(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new InComingCallActivity_MembersInjector(asyncProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(InComingCallActivity instance) {
    // async is set before dialogUtils, and each call requests new values from the providers, so
    // provider scope decides sharing.
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectAsync(InComingCallActivity instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(InComingCallActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
