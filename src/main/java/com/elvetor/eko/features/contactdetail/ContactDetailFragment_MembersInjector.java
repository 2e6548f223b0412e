/*
 * Fills a ContactDetailFragment's async and dialogUtils fields from two providers. injectMembers
 * asks each provider for a value and hands it to a static setter, which assigns the fragment field
 * directly. The static setters can also be called on their own with a value already in hand.
 * Because they write the fields directly, those fields must be visible from this package.
 */
package com.elvetor.eko.features.contactdetail;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailFragment_MembersInjector implements MembersInjector<ContactDetailFragment> {
  private final Provider<Async> asyncProvider;

  private final Provider<DialogUtils> dialogUtilsProvider;

  public ContactDetailFragment_MembersInjector(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    this.asyncProvider = asyncProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
  }

  public static MembersInjector<ContactDetailFragment> create(Provider<Async> asyncProvider,
      Provider<DialogUtils> dialogUtilsProvider) {
    return new ContactDetailFragment_MembersInjector(asyncProvider, dialogUtilsProvider);
  }

  @Override
  public void injectMembers(ContactDetailFragment instance) {
    // Async is written before dialogUtils, with one provider call each per injection.
    injectAsync(instance, asyncProvider.get());
    injectDialogUtils(instance, dialogUtilsProvider.get());
  }

  public static void injectAsync(ContactDetailFragment instance, Async async) {
    instance.async = async;
  }

  public static void injectDialogUtils(ContactDetailFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }
}
