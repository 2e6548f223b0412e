/*
 * Declares the hook a component implements to inject a CallStatusFragment.
 */
package com.elvetor.eko.features.call.ongoingcall.callstatus;

public interface CallStatusFragment_GeneratedInjector {
  void injectCallStatusFragment(CallStatusFragment callStatusFragment);
}
