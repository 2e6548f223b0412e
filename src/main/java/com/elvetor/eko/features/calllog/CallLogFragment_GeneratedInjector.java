/*
 * Declares the method through which a CallLogFragment receives its injected fields.
 */
package com.elvetor.eko.features.calllog;

public interface CallLogFragment_GeneratedInjector {
  void injectCallLogFragment(CallLogFragment callLogFragment);
}
