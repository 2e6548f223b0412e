/*
 * Declares the hook a dependency component uses to fill a DialPadFragment's fields.
 */
package com.elvetor.eko.features.dialpad;

public interface DialPadFragment_GeneratedInjector {
  void injectDialPadFragment(DialPadFragment dialPadFragment);
}
