/*
 * Declares the one method through which a LoginActivity gets its dependencies injected.
 */
package com.elvetor.eko.features.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
