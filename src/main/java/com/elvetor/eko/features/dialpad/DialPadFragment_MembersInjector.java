/*
 * Fills a DialPadFragment's async, pHelper and dialogUtils fields from three providers.
 * injectMembers calls get() on each provider and passes the result to the matching static setter,
 * which assigns the fragment field directly. The setters can also be called alone with a ready
 * value. Each setter stores the value exactly as given.
 */
package com.elvetor.eko.features.dialpad;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialPadFragment_MembersInjector implements MembersInjector<DialPadFragment> {
  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  /**
   * Only the providers are stored here; no dependency is fetched until injectMembers runs.
   */
  public DialPadFragment_MembersInjector(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<DialogUtils> dialogUtilsProvider) {
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<DialPadFragment> create(Provider<Async> asyncProvider,
      Provider<PreferenceHelper> pHelperProvider, Provider<DialogUtils> dialogUtilsProvider) {
    return new DialPadFragment_MembersInjector(asyncProvider, pHelperProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(DialPadFragment instance) {
    // Fields are filled in the order async, pHelper, dialogUtils, one provider call each per
    // injection.
    injectAsync(instance, asyncProvider.get());
    injectPHelper(instance, pHelperProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectAsync(DialPadFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectPHelper(DialPadFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }

  public static void injectDialogUtils(DialPadFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
