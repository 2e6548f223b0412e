/*
 * Builds a ProfileViewModel from a PreferenceHelper provider. Each get takes one helper from the
 * provider and passes it to newInstance, which calls the constructor, so every get returns a new
 * view model.
 */
package com.elvetor.eko.features.settings.profile;

import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<PreferenceHelper> pHelperProvider;

  public ProfileViewModel_Factory(Provider<PreferenceHelper> pHelperProvider) {
    this.pHelperProvider = pHelperProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(pHelperProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<PreferenceHelper> pHelperProvider) {
    return new ProfileViewModel_Factory(pHelperProvider);
  }

  /**
   * Lets a caller that already holds a helper build the view model without a factory.
   */
  public static ProfileViewModel newInstance(PreferenceHelper pHelper) {
    return new ProfileViewModel(pHelper);
  }
}
