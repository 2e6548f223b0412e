/*
 * Fills an AddContactFragment's dialogUtils and async fields from two providers. The constructor
 * or create stores the providers. injectMembers then takes one value from each provider and hands
 * it to the matching static helper. The helpers write the fields directly, so those fields must
 * stay visible to this package. Callers that already hold the values can use the static helpers on
 * their own.
 */
package com.elvetor.eko.features.addcontact;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactFragment_MembersInjector implements MembersInjector<AddContactFragment> {
  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<Async> asyncProvider;

  public AddContactFragment_MembersInjector(Provider<DialogUtils> dialogUtilsProvider,
      Provider<Async> asyncProvider) {
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.asyncProvider = asyncProvider;
  }

  public static MembersInjector<AddContactFragment> create(
      Provider<DialogUtils> dialogUtilsProvider, Provider<Async> asyncProvider) {
    return new AddContactFragment_MembersInjector(dialogUtilsProvider, asyncProvider);
  }

  @Override
  public void injectMembers(AddContactFragment instance) {
    // Each injection calls get again, so the scope bound to each provider decides whether
    // fragments share an instance.
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectAsync(instance, asyncProvider.get());
  }

  public static void injectDialogUtils(AddContactFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectAsync(AddContactFragment instance, Async async) {
    instance.async = async;
  }
}
