// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Result of a version update check (this stand-in never checks). */
public enum VersionUpdateCheckResult {
    UpToDate, NewVersionAvailable, Error
}
