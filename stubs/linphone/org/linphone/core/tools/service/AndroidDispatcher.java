// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core.tools.service;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread. */
public final class AndroidDispatcher {
    private AndroidDispatcher() {
    }

    /** Queues the runnable on the main looper; it does not wait for it. */
    public static void dispatchOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
