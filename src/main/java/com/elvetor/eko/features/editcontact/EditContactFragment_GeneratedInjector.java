/*
 * Declares the hook a dependency component uses to fill an EditContactFragment's fields.
 */
package com.elvetor.eko.features.editcontact;

public interface EditContactFragment_GeneratedInjector {
  void injectEditContactFragment(EditContactFragment editContactFragment);
}
