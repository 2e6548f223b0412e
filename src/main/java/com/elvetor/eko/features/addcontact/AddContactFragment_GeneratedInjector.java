/*
 * Declares the method the dependency graph calls to fill an AddContactFragment's injected fields.
 */
package com.elvetor.eko.features.addcontact;

public interface AddContactFragment_GeneratedInjector {
  void injectAddContactFragment(AddContactFragment addContactFragment);
}
