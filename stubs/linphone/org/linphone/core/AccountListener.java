// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Events of one {@link Account}; see {@link AccountListenerStub} for a no-op base. */
public interface AccountListener {
    void onRegistrationStateChanged(Account account, RegistrationState state, String message);
}
