/*
 * Accessibility service whose event and interrupt callbacks are both empty, so it takes no action
 * on any event.
 */
package com.elvetor.eko.util

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent

class MyAccessibilityService : AccessibilityService() {

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {}
}
