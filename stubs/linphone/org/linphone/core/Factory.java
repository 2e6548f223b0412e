// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

import android.content.Context;

/** Makes the engine's objects and keeps the log settings (see {@link LoggingService}). */
public class Factory {
    private static Factory instance;

    private final LoggingService loggingService = new LoggingService();

    private Factory() {
    }

    public static synchronized Factory instance() {
        if (instance == null) instance = new Factory();
        return instance;
    }

    public LoggingService getLoggingService() {
        return loggingService;
    }

    /** The folder where collected logs are written. */
    public void setLogCollectionPath(String path) {
        loggingService.collectionPath = path;
    }

    public void enableLogCollection(LogCollectionState state) {
        loggingService.collectionState = state;
    }

    /** The tag that log messages carry in logcat. */
    public void setLoggerDomain(String domain) {
        loggingService.domain = domain;
    }

    public void enableLogcatLogs(boolean enable) {
        loggingService.logcat = enable;
    }

    public Config createConfigWithFactory(String path, String factoryPath) {
        return new Config(path, factoryPath);
    }

    public Core createCoreWithConfig(Config config, Context context) {
        return new Core(config, context);
    }

    public AuthInfo createAuthInfo(String username, String userid, String passwd, String ha1, String realm, String domain, String algorithm) {
        return new AuthInfo(username, userid, passwd, ha1, realm, domain, algorithm);
    }

    /** Parses "sip:user@domain[:port][;transport=...]", optionally as "Name" &lt;uri&gt;; null when it is no SIP URI. */
    public Address createAddress(String address) {
        return Address.parse(address);
    }
}
