/*
 * Stand-in for the device's Google Play Services, on the test class path: the test host has none, so
 * GoogleApiAvailability reports it missing. This Robolectric shadow answers that Play Services is there
 * and up to date. Tests name it in @Config(shadows = …) beside ShadowRpc, which hands out the push
 * token; the app's code that asks stays as it is.
 */
package playservices;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
