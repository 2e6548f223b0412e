package com.elvetor.eko.features.contact;

/**
 * Entry point through which the component fills a ContactFragment's injected fields.
 */
public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
