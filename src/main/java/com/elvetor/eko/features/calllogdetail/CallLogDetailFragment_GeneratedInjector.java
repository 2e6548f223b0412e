package com.elvetor.eko.features.calllogdetail;

/**
 * Entry point through which the component fills a CallLogDetailFragment's injected fields.
 */
public interface CallLogDetailFragment_GeneratedInjector {
  void injectCallLogDetailFragment(CallLogDetailFragment callLogDetailFragment);
}
