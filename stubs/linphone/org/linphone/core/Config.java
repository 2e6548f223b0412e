// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core;

/** The core's configuration, made by {@link Factory#createConfigWithFactory}: the two file paths it was made from. */
public class Config {
    final String path;
    final String factoryPath;

    Config(String path, String factoryPath) {
        this.path = path;
        this.factoryPath = factoryPath;
    }
}
