/*
 * Fills the three injected fields of a SipAccountLoginFragment from Dagger providers. The
 * constructor or the static create stores the providers. Each injectMembers call asks every
 * provider for a value and hands it to a static setter that assigns the field directly, so those
 * fields cannot be private to the fragment. The static setters can also be called on their own
 * with values built by hand.
 */
package com.elvetor.eko.features.login.sipaccount;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SipAccountLoginFragment_MembersInjector implements MembersInjector<SipAccountLoginFragment> {
  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public SipAccountLoginFragment_MembersInjector(Provider<DialogUtils> dialogUtilsProvider,
      Provider<Async> asyncProvider, Provider<PreferenceHelper> pHelperProvider) {
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  public static MembersInjector<SipAccountLoginFragment> create(
      Provider<DialogUtils> dialogUtilsProvider, Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider) {
    return new SipAccountLoginFragment_MembersInjector(dialogUtilsProvider, asyncProvider, pHelperProvider);
  }

  @Override
  public void injectMembers(SipAccountLoginFragment instance) {
    // Each provider is queried once per injection, in this order: dialog utilities, async,
    // preferences. Whether the fragment gets a shared or a new object depends on the scope behind
    // each provider.
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectAsync(instance, asyncProvider.get());
    injectPHelper(instance, pHelperProvider.get());
  }

  public static void injectDialogUtils(SipAccountLoginFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectAsync(SipAccountLoginFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectPHelper(SipAccountLoginFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }
}
