/*
 * Declares the entry point a component calls to inject a FaqFragment.
 */
package com.elvetor.eko.features.settings.faqwebview;

public interface FaqFragment_GeneratedInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}
