/*
 * Hilt components implement this to inject fields into a SipAccountLoginFragment.
 */
package com.elvetor.eko.features.login.sipaccount;

public interface SipAccountLoginFragment_GeneratedInjector {
  void injectSipAccountLoginFragment(SipAccountLoginFragment sipAccountLoginFragment);
}
