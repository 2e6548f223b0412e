/*
 * Sets the single injected preference helper field of an OnBoardingActivity. The provider passed
 * to the constructor or the static create is queried on each injectMembers call. Its value is then
 * assigned through the static injectPHelper, which can also be called directly with a ready value.
 */
package com.elvetor.eko.features.onboarding;

import com.elvetor.eko.domain.sharedpreference.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<PreferenceHelper> pHelperProvider;

  public OnBoardingActivity_MembersInjector(Provider<PreferenceHelper> pHelperProvider) {
    this.pHelperProvider = pHelperProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<PreferenceHelper> pHelperProvider) {
    return new OnBoardingActivity_MembersInjector(pHelperProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectPHelper(instance, pHelperProvider.get());
  }

  public static void injectPHelper(OnBoardingActivity instance, PreferenceHelper pHelper) {
    instance.pHelper = pHelper;
  }
}
