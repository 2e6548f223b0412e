// Stand-in for the sign-in app that the SDK's login client opens with syvavia://login (a sign-in
// service, not rebuilt): its install on the Robolectric device, the account signed in on it, and the
// system's part of handing a login request to it and its answer back. Test class path only.
package signinapp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

public final class SignInApp {
    public static final String LOGIN_URI = "syvavia://login";

    private static String token;

    private SignInApp() {
    }

    /** Installs the sign-in app as packageName: its SignInActivity handles the login URI. */
    public static void install(Context context, String packageName) {
        ComponentName component = new ComponentName(packageName, SignInActivity.class.getName());
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("syvavia");
        filter.addDataAuthority("login", null);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Signs an account in on the sign-in app; its token is what login requests get. */
    public static void signIn(String accountToken) {
        token = accountToken;
    }

    public static void signOut() {
        token = null;
    }

    static String signedInToken() {
        return token;
    }

    /**
     * Plays the system's part for caller's latest start-for-result: the request must resolve to the
     * sign-in app; SignInActivity runs on it and its result goes back to caller.
     */
    public static void answer(Activity caller) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        if (request == null) {
            throw new IllegalStateException("Nothing was started for a result");
        }
        ResolveInfo target = caller.getPackageManager()
                .resolveActivity(request.intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null || !SignInActivity.class.getName().equals(target.activityInfo.name)) {
            throw new IllegalStateException("Not a request for the sign-in app: " + request.intent);
        }
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent(request.intent)).create().get();
        shadowOf(caller).receiveResult(request.intent, shadowOf(signIn).getResultCode(),
                shadowOf(signIn).getResultIntent());
    }
}
