// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** A {@link CallListener} whose methods do nothing. */
public class CallListenerStub implements CallListener {
    @Override
    public void onStateChanged(Call call, Call.State state, String message) {
    }

    @Override
    public void onTransferStateChanged(Call call, Call.State state) {
    }
}
