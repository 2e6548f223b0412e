// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core.tools;

import org.linphone.core.Factory;
import org.linphone.core.LogLevel;

/** Logging through the factory's {@link org.linphone.core.LoggingService}; the arguments are joined into one message. */
public final class Log {
    private Log() {
    }

    public static void d(Object... args) {
        write(LogLevel.Debug, args);
    }

    public static void i(Object... args) {
        write(LogLevel.Message, args);
    }

    public static void w(Object... args) {
        write(LogLevel.Warning, args);
    }

    public static void e(Object... args) {
        write(LogLevel.Error, args);
    }

    private static void write(LogLevel level, Object[] args) {
        StringBuilder sb = new StringBuilder();
        if (args != null) {
            for (Object a : args) sb.append(a);
        }
        Factory.instance().getLoggingService().write(level, sb.toString());
    }
}
