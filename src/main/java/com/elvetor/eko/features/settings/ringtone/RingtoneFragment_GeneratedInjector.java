/*
 * Declares the entry point a component calls to inject a RingtoneFragment.
 */
package com.elvetor.eko.features.settings.ringtone;

public interface RingtoneFragment_GeneratedInjector {
  void injectRingtoneFragment(RingtoneFragment ringtoneFragment);
}
