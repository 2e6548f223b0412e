/*
 * Declares the hook a component implements to inject an OnGoingCallActivity.
 */
package com.elvetor.eko.features.call.ongoingcall;

public interface OnGoingCallActivity_GeneratedInjector {
  void injectOnGoingCallActivity(OnGoingCallActivity onGoingCallActivity);
}
