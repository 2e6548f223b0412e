/*
 * Declares the method the dependency graph calls to fill an InComingCallActivity's injected
 * fields.
 */
package com.elvetor.eko.features.call.incomingcall;

public interface InComingCallActivity_GeneratedInjector {
  void injectInComingCallActivity(InComingCallActivity inComingCallActivity);
}
