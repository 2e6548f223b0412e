/*
 * Shows a login button labelled with a target app's name and icon, and runs a login flow when
 * tapped. setLoginOptions must be called first: it creates the EkoLoginClient and looks up the
 * app's label and icon through PackageManager, using a built-in name and logo if the lookup fails.
 * A tap starts client.login, disables the button while the request runs, and reports the outcome
 * through onSuccess or onError, which subclasses may override. Subscriptions are collected in a
 * CompositeDisposable that is cleared when the view leaves the window.
 */
package com.syvavia.ekosdk.login;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.syvavia.ekosdk.login.internal.EkoRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

class EkoLoginButton extends RelativeLayout {
  private static final String TAG = EkoLoginButton.class.getName();
  /**
   * clear, used on detach, disposes the current subscriptions but keeps the container usable, so
   * logins still work if the view is attached again.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  private AppCompatButton targetAppButton;
  private EkoLoginClient client;

  public EkoLoginButton(Context context) {
    super(context);
    init(context, null, 0);
  }

  public EkoLoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public EkoLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    inflate(context, R.layout.els_view_eko_login, this);
    targetAppButton = findViewById(R.id.els_textview_login_with_target_app);
    // Removes any transformation the button style applies, such as all caps, so the label shows
    // exactly as formatted.
    targetAppButton.setTransformationMethod(null);

    targetAppButton.setOnClickListener(view -> {
      // Reads the field when the tap happens. Before setLoginOptions it is null and the tap does
      // nothing.
      EkoLoginClient client = this.client;
      if (client != null) {
        // doOnSubscribe disables the button so repeated taps cannot start parallel logins. Both
        // the success and error paths re-enable it.
        Disposable disposable = client.login(context)
            .doOnSubscribe(d -> view.setEnabled(false))
            .doOnSuccess(r -> view.setEnabled(true))
            .doOnError(e -> view.setEnabled(true))
            .subscribe(this::onSuccess, this::dispatchError);

        disposables.add(disposable);
      }
    });
  }

  protected void onSuccess(EkoLoginAccount account) {
    Toast.makeText(getContext(), "Login successful", Toast.LENGTH_SHORT).show();
  }

  private void dispatchError(Throwable throwable) {
    Timber.tag(TAG).e(throwable);
    // Errors are logged first, then converted into an EkoLoginError so that onError overrides get
    // a typed error instead of a raw Throwable.
    EkoLoginError error = EkoLoginError.fromThrowable(throwable);
    onError(error);
  }

  protected void onError(EkoLoginError error) {
    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
  }

  public void setLoginOptions(EkoLoginOptions options) {
    this.client = EkoLoginClient.getClient(options);

    String appId = options.loginWithAppId();
    try {
      PackageManager manager = getContext().getPackageManager();
      ApplicationInfo appInfo = manager.getApplicationInfo(appId, 0);
      setAppName(manager.getApplicationLabel(appInfo));
      setAppIcon(manager.getApplicationIcon(appInfo));
    } catch (Exception e) {
      Timber.tag(TAG).e(e);

      setAppName("Eko");
      setAppIcon(ContextCompat.getDrawable(getContext(), R.drawable.els_default_eko_logo));
    }
  }

  private void setAppName(CharSequence appName) {
    String text = getResources().getString(R.string.eko_login_sdk_login_with_x, appName);
    targetAppButton.setText(text);
  }

  private void setAppIcon(Drawable drawable) {
    // setCompoundDrawables draws with the drawable's own bounds, so they are set here to a 32 dp
    // square. A null drawable simply clears the left icon.
    if (drawable != null) {
      drawable.setBounds(0, 0, EkoRes.dpToPx(32), EkoRes.dpToPx(32));
    }
    targetAppButton.setCompoundDrawables(drawable, null, null, null);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    disposables.clear();
  }
}
