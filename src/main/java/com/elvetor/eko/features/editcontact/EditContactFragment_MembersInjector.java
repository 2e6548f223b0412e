/*
 * Fills an EditContactFragment's dialogUtils and async fields from two providers. injectMembers
 * takes one value from each provider and hands it to a static setter that assigns the fragment
 * field directly. The setters also work alone with a value already in hand, and they store
 * whatever they are given.
 */
package com.elvetor.eko.features.editcontact;

import com.elvetor.eko.domain.dialog.DialogUtils;
import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditContactFragment_MembersInjector implements MembersInjector<EditContactFragment> {
  private final Provider<DialogUtils> dialogUtilsProvider;

  private final Provider<Async> asyncProvider;

  public EditContactFragment_MembersInjector(Provider<DialogUtils> dialogUtilsProvider,
      Provider<Async> asyncProvider) {
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.asyncProvider = asyncProvider;
  }

  public static MembersInjector<EditContactFragment> create(
      Provider<DialogUtils> dialogUtilsProvider, Provider<Async> asyncProvider) {
    return new EditContactFragment_MembersInjector(dialogUtilsProvider, asyncProvider);
  }

  @Override
  public void injectMembers(EditContactFragment instance) {
    // Unlike the other fragments, dialogUtils is written first here and async second.
    injectDialogUtils(instance, dialogUtilsProvider.get());
    injectAsync(instance, asyncProvider.get());
  }

  public static void injectDialogUtils(EditContactFragment instance, DialogUtils dialogUtils) {
    instance.dialogUtils = dialogUtils;
  }

  public static void injectAsync(EditContactFragment instance, Async async) {
    instance.async = async;
  }
}
