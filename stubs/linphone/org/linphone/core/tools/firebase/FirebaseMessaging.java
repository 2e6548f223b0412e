// Stand-in for the Linphone SDK (no network, no audio): written from the app's calls, not from the SDK.
package org.linphone.core.tools.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.linphone.core.tools.Log;

/** The push service base: FCM delivers tokens and messages here; this stand-in only logs them. */
public class FirebaseMessaging extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        Log.i("[Push Notification] New token received: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("[Push Notification] Received: " + remoteMessage.getData());
    }
}
