/*
 * Declares the one method through which the dependency graph fills the fields of an
 * OnGoingContactDialPadActivity.
 */
package com.elvetor.eko.features.call.ongoingcall.contactdialpad;

public interface OnGoingContactDialPadActivity_GeneratedInjector {
  void injectOnGoingContactDialPadActivity(OnGoingContactDialPadActivity onGoingContactDialPadActivity);
}
