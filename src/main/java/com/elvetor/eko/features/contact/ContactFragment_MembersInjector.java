/*
 * Fills a ContactFragment's three injected fields from providers captured at construction, with
 * create as a static route to the same constructor. injectMembers pulls one value from each
 * provider on every call. The static per-field methods let a caller set a single field from a
 * value it already holds, without touching the providers.
 */
package com.elvetor.eko.features.contact;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;
import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets dialogUtils, async and pHelper on an existing ContactFragment by direct field writes, so
 * the three fields must stay non-private.
 */
public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  /**
   * Each provider's get runs on every injectMembers call, so whether two fragments share a value
   * depends on how that provider is scoped.
   */
  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<Async> asyncProvider;

  private final Provider<PreferenceHelper> pHelperProvider;

  public ContactFragment_MembersInjector(Provider<DialogUtils> dialogUtilsProvider,
      Provider<Async> asyncProvider, Provider<PreferenceHelper> pHelperProvider) {
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.asyncProvider = asyncProvider;
    this.pHelperProvider = pHelperProvider;
  }

  public static MembersInjector<ContactFragment> create(Provider<DialogUtils> dialogUtilsProvider,
      Provider<Async> asyncProvider, Provider<PreferenceHelper> pHelperProvider) {
    return new ContactFragment_MembersInjector(dialogUtilsProvider, asyncProvider, pHelperProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // The write order is dialogUtils, then async, then pHelper; if one provider throws, the fields
    // after it keep their earlier values.
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectAsync(instance, asyncProvider.get());
    injectPHelper(instance, pHelperProvider.get());
  }

  public static void injectDialogUtils(ContactFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectAsync(ContactFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectPHelper(ContactFragment instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }
}
