// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Media statistics of a call; without media, none are ever reported. */
public class CallStats {
    CallStats() {
    }
}
