/*
 * Declares the method through which an OutGoingCallActivity receives its injected fields.
 */
package com.elvetor.eko.features.call.outgoingcall;

public interface OutGoingCallActivity_GeneratedInjector {
  void injectOutGoingCallActivity(OutGoingCallActivity outGoingCallActivity);
}
