/*
 * Declares the single method through which a StatusFragment receives its injected members.
 */
package com.elvetor.eko.features.status;

public interface StatusFragment_GeneratedInjector {
  void injectStatusFragment(StatusFragment statusFragment);
}
