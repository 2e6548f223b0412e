// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Log levels, lowest first. */
public enum LogLevel {
    Debug, Trace, Message, Warning, Error, Fatal
}
