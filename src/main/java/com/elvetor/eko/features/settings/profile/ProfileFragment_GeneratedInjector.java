/*
 * Declares the entry point a component calls to inject a ProfileFragment.
 */
package com.elvetor.eko.features.settings.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
