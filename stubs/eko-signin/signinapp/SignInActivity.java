// Stand-in for the sign-in app that the SDK's login client opens with syvavia://login (a sign-in
// service, not rebuilt): it answers with the token of the account signed in on it. Test class path
// only; the app's manifest never names it.
package signinapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers a login request: RESULT_OK with the "account" extra, a JSON object holding the signed-in
 * account's "token"; with no account signed in, RESULT_CANCELED with the "error" extra.
 */
public class SignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String token = SignInApp.signedInToken();
        if (uri == null || !SignInApp.LOGIN_URI.equals(uri.toString())) {
            setResult(RESULT_CANCELED, new Intent().putExtra("error", "Unknown request"));
        } else if (token == null) {
            setResult(RESULT_CANCELED, new Intent().putExtra("error", "Not logged in"));
        } else {
            try {
                String account = new JSONObject().put("token", token).toString();
                setResult(RESULT_OK, new Intent().putExtra("account", account));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        finish();
    }
}
