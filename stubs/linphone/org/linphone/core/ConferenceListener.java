// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Events of one {@link Conference}; see {@link ConferenceListenerStub} for a no-op base. */
public interface ConferenceListener {
    void onStateChanged(Conference conference, Conference.State state);
}
