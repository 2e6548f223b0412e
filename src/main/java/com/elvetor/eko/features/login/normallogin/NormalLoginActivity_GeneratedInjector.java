/*
 * Declares the one method through which a NormalLoginActivity gets its dependencies injected.
 */
package com.elvetor.eko.features.login.normallogin;

public interface NormalLoginActivity_GeneratedInjector {
  void injectNormalLoginActivity(NormalLoginActivity normalLoginActivity);
}
