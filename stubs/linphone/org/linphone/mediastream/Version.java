// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.mediastream;

import android.os.Build;

/** Android version checks. */
public final class Version {
    private Version() {
    }

    public static boolean sdkAboveOrEqual(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}
