// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Events of one {@link Call}; see {@link CallListenerStub} for a no-op base. */
public interface CallListener {
    void onStateChanged(Call call, Call.State state, String message);

    void onTransferStateChanged(Call call, Call.State state);
}
