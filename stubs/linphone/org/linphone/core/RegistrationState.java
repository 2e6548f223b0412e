// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Registration state of an account. */
public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
