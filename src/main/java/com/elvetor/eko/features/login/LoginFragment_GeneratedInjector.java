/*
 * Declares the one method through which a LoginFragment gets its dependencies injected.
 */
package com.elvetor.eko.features.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
