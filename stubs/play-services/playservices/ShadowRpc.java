/*
 * Stand-in for the device's Google Play Services answering Firebase Messaging, on the test class path:
 * Rpc is the client that sends FirebaseMessaging's token requests to Play Services, which the test host
 * lacks. This Robolectric shadow answers a registration request as Play Services would: with a token for
 * the app instance ("appid", its Firebase installation id) and sender, the same for the same pair; a
 * deletion answers that the token is gone. Tests name it in @Config(shadows = …) beside
 * ShadowGoogleApiAvailability; one that sets {@link #error} plays Play Services failing (as it answers
 * "SERVICE_NOT_AVAILABLE" when it can't reach its servers).
 */
package playservices;

import android.os.Bundle;
import android.util.Base64;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Rpc.class, isInAndroidSdk = false)
public class ShadowRpc {
    /** The error Play Services answers every request with; null: it answers. Tests set it back. */
    public static String error;

    @Implementation
    protected Task<Bundle> send(Bundle request) {
        Bundle reply = new Bundle();
        String appId = request.getString("appid");
        if (error != null) {
            reply.putString("error", error);
        } else if (appId == null) {
            reply.putString("error", "MISSING_INSTANCEID_SERVICE");
        } else if (request.getString("delete") != null) {
            reply.putString("unregistered", appId);
        } else {
            reply.putString("registration_id", token(appId, request.getString("sender")));
        }
        return Tasks.forResult(reply);
    }

    /** The registration token of an app instance for a sender. */
    private static String token(String appId, String sender) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((appId + "|" + sender).getBytes(StandardCharsets.UTF_8));
            return appId + ":APA91b" + Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
