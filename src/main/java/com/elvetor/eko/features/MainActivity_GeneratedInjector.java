/*
 * Declares the one entry point through which a MainActivity receives its injected fields.
 */
package com.elvetor.eko.features;

public interface MainActivity_GeneratedInjector {

  void injectMainActivity(MainActivity mainActivity);

}
