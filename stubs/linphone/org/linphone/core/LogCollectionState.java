// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Whether log messages are also collected to a file under the collection path. */
public enum LogCollectionState {
    Disabled, Enabled
}
