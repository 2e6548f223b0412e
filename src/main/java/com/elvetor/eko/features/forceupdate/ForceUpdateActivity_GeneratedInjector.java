/*
 * Declares the one method through which a ForceUpdateActivity gets its dependencies injected.
 */
package com.elvetor.eko.features.forceupdate;

public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
