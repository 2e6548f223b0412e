// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** The far end of one call taking part in a {@link Conference}. */
public class Participant {
    final Call call;

    Participant(Call call) {
        this.call = call;
    }

    public Address getAddress() {
        return call.getRemoteAddress();
    }
}
