// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** An {@link AccountListener} whose method does nothing. */
public class AccountListenerStub implements AccountListener {
    @Override
    public void onRegistrationStateChanged(Account account, RegistrationState state, String message) {
    }
}
