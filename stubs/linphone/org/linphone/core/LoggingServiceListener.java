// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** Receives each message the {@link LoggingService} writes. */
public interface LoggingServiceListener {
    void onLogMessageWritten(LoggingService logService, String domain, LogLevel level, String message);
}
