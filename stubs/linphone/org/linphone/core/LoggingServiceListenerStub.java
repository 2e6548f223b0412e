// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** A {@link LoggingServiceListener} whose method does nothing. */
public class LoggingServiceListenerStub implements LoggingServiceListener {
    @Override
    public void onLogMessageWritten(LoggingService logService, String domain, LogLevel level, String message) {
    }
}
