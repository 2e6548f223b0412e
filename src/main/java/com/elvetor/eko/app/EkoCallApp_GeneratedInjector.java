package com.elvetor.eko.app;

/**
 * Entry point through which the component fills an EkoCallApp's injected fields.
 */
public interface EkoCallApp_GeneratedInjector {
  void injectEkoCallApp(EkoCallApp ekoCallApp);
}
