/*
 * Declares the hook a component implements to inject a BottomSheetDialPadFragment's fields.
 */
package com.elvetor.eko.features.call.ongoingcall.bottomsheetdialpad;

public interface BottomSheetDialPadFragment_GeneratedInjector {
  void injectBottomSheetDialPadFragment(BottomSheetDialPadFragment bottomSheetDialPadFragment);
}
