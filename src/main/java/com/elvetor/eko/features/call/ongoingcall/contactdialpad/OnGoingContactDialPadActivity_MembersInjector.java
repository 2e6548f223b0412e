/*
 * Fills the pHelper field of an OnGoingContactDialPadActivity from a PreferenceHelper provider.
 * The constructor, or the static create method, keeps the provider. On each call, injectMembers
 * asks that provider for a value and hands it to the static setter.
 */
package com.elvetor.eko.features.call.ongoingcall.contactdialpad;

import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnGoingContactDialPadActivity_MembersInjector implements MembersInjector<OnGoingContactDialPadActivity> {
  private final Provider<PreferenceHelper> pHelperProvider;

  public OnGoingContactDialPadActivity_MembersInjector(Provider<PreferenceHelper> pHelperProvider) {
    this.pHelperProvider = pHelperProvider;
  }

  public static MembersInjector<OnGoingContactDialPadActivity> create(
      Provider<PreferenceHelper> pHelperProvider) {
    return new OnGoingContactDialPadActivity_MembersInjector(pHelperProvider);
  }

  @Override
  public void injectMembers(OnGoingContactDialPadActivity instance) {
    // Calling get() on every injection leaves it to the provider's scope whether all activities
    // share one PreferenceHelper.
    injectPHelper(instance, pHelperProvider.get());
  }

  public static void injectPHelper(OnGoingContactDialPadActivity instance,
      PreferenceHelper pHelper) {
    // Assigns the field directly, so pHelper cannot be private and must be visible from this
    // package.
    instance.pHelper = pHelper;
  }
}
