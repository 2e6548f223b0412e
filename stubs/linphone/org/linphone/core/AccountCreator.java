// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Helper for creating accounts on a server; the app only holds one. */
public class AccountCreator {
    AccountCreator() {
    }
}
