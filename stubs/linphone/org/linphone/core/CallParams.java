// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Media settings of a call: audio only here. */
public class CallParams {
    CallParams() {
    }

    public boolean isVideoEnabled() {
        return false;
    }
}
