/*
 * Runs a login handshake with a companion app by launching its login URI and reading the result.
 * login builds an intent for that URI restricted to the configured app, and widens it to any
 * handler in debug mode when that app is absent. It fails with EkoLoginException if nothing can
 * handle the intent; otherwise it starts it for a result and turns a RESULT_OK reply into an
 * EkoLoginAccount built from the token in its account JSON.
 */
package com.syvavia.ekosdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.tedpark.tedonactivityresult.rx2.TedRxOnActivityResult;

import io.reactivex.Single;

import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class EkoLoginClient {
  private static final String TAG = EkoLoginClient.class.getName();
  private final EkoLoginOptions options;

  protected EkoLoginClient(EkoLoginOptions options) {
    this.options = options;
  }

  private List<ResolveInfo> queryIntentActivities(Context context, Intent intent) {
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which matches what an
    // implicit start would resolve to.
    int flags = PackageManager.MATCH_DEFAULT_ONLY;
    return context.getPackageManager().queryIntentActivities(intent, flags);
  }

  private Intent getLoginIntent(Context context) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
    browserIntent.setData(Uri.parse("syvavia://login"));

    // The copy leaves browserIntent without a package, so it can still serve as the debug
    // fallback.
    Intent finalIntent = new Intent(browserIntent);
    finalIntent.setPackage(options.loginWithAppId());

    // In debug mode, fall back to any app handling the login URI when the target app is missing.
    List<ResolveInfo> activities = queryIntentActivities(context, finalIntent);
    if (activities.isEmpty() && options.isDebug()) {
      finalIntent = browserIntent;
    }
    return finalIntent;
  }

  private void throwIfNoActivityFoundFor(Context context, Intent intent) throws EkoLoginException {
    List<ResolveInfo> list = queryIntentActivities(context, intent);

    if (list.isEmpty()) {
      String message = String.format("Eko app not found. AppId: %s", options.loginWithAppId());
      throw new EkoLoginException(message);
    }
  }

  public Single<EkoLoginAccount> login(Context context) {
    return Single.just(context)
        .map(this::getLoginIntent)
        .doOnSuccess(intent -> throwIfNoActivityFoundFor(context, intent))
        .flatMap(intent -> TedRxOnActivityResult.with(context).startActivityForResult(intent))
        .map(activityResult -> {
          Timber.tag(TAG).i("login: %s", activityResult);

          int resultCode = activityResult.getResultCode();
          Intent data = activityResult.getData();

          boolean isOk = resultCode == Activity.RESULT_OK;
          if (!isOk) {
            // Any code other than RESULT_OK, including a user cancel, becomes an error whose
            // message is read from the returned data.
            throw new EkoLoginException(EkoLoginError.fromIntent(data).getMessage());
          }

          // Expects an account extra holding JSON such as {"token":"abc"}. A missing token key
          // throws JSONException, which fails the Single.
          String accountData = data.getStringExtra("account");
          String token = new JSONObject(accountData).getString("token");
          return new EkoLoginAccount(token);
        });
  }

  public static EkoLoginClient getClient(EkoLoginOptions options) {
    return new EkoLoginClient(options);
  }
}
