/*
 * Hilt components implement this to inject fields into a SettingsFragment.
 */
package com.elvetor.eko.features.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
