/*
 * Fills the async and dialogUtils fields of a LoginActivity from two Dagger providers. The
 * constructor or create stores the providers, and injectMembers takes one value from each provider
 * and writes it through the static setters. The static setters can also be called on their own to
 * set a single field without the providers.
 */
package com.elvetor.eko.features.login;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public LoginActivity_MembersInjector(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new LoginActivity_MembersInjector(asyncProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Async is set before DialogUtils; get runs on every call, so injecting twice fetches fresh
    // values again.
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  /**
   * Assigns the field directly, so LoginActivity.async must stay non-private and in this package
   * for this to compile.
   */
  public static void injectAsync(LoginActivity instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(LoginActivity instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
