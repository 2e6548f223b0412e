/*
 * Declares the hook a dependency component uses to fill a ContactDetailFragment's fields.
 */
package com.elvetor.eko.features.contactdetail;

public interface ContactDetailFragment_GeneratedInjector {
  void injectContactDetailFragment(ContactDetailFragment contactDetailFragment);
}
