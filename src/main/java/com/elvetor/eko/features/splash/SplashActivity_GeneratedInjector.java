/*
 * Declares the entry point a component calls to inject a SplashActivity.
 */
package com.elvetor.eko.features.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
