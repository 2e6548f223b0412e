// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Where {@link org.linphone.core.tools.Log} messages go: those at or above the log level (Warning
 * unless set) are written to android.util.Log under the logger domain (when logcat logs are on),
 * to the listeners, and, while collection is enabled, to a file in the collection path.
 */
public class LoggingService {
    static final String COLLECTED_FILE = "linphone-log.txt";

    private final CopyOnWriteArrayList<LoggingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LogLevel logLevel = LogLevel.Warning;
    volatile String domain = "linphone";
    volatile boolean logcat = true;
    volatile String collectionPath;
    volatile LogCollectionState collectionState = LogCollectionState.Disabled;

    LoggingService() {
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public void addListener(LoggingServiceListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(LoggingServiceListener listener) {
        listeners.remove(listener);
    }

    /** Writes one message; used by {@link org.linphone.core.tools.Log}. */
    public void write(LogLevel level, String message) {
        if (level.ordinal() < logLevel.ordinal()) return;
        String tag = domain;
        if (logcat) Log.println(priority(level), tag, message);
        for (LoggingServiceListener l : listeners) l.onLogMessageWritten(this, tag, level, message);
        File file = collectedFile();
        if (file != null) {
            synchronized (this) {
                try (FileWriter w = new FileWriter(file, true)) {
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date());
                    w.write(time + " " + level + " " + tag + ": " + message + "\n");
                } catch (IOException e) {
                    if (logcat) Log.w(tag, "Log collection failed: " + e);
                }
            }
        }
    }

    /** The collection file, or null while collection is off. */
    File collectedFile() {
        String path = collectionPath;
        if (collectionState != LogCollectionState.Enabled || path == null) return null;
        return new File(path, COLLECTED_FILE);
    }

    private static int priority(LogLevel level) {
        switch (level) {
            case Debug:
            case Trace:
                return Log.DEBUG;
            case Message:
                return Log.INFO;
            case Warning:
                return Log.WARN;
            case Error:
                return Log.ERROR;
            default:
                return Log.ASSERT;
        }
    }
}
