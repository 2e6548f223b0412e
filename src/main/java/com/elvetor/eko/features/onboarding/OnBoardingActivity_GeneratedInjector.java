/*
 * Hilt components implement this to inject fields into an OnBoardingActivity.
 */
package com.elvetor.eko.features.onboarding;

public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
