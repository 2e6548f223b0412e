// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** A {@link ConferenceListener} whose method does nothing. */
public class ConferenceListenerStub implements ConferenceListener {
    @Override
    public void onStateChanged(Conference conference, Conference.State state) {
    }
}
