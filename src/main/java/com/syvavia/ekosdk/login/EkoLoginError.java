package com.syvavia.ekosdk.login;

import android.content.Intent;

/**
 * Why a login failed, as a message for the user. The login app reports a failure with the
 * "error" extra of its result (for example "Not logged in" or "HTTP 404"); a result without one
 * means the user left the login app.
 */
public class EkoLoginError {
  public static final String APP_NOT_FOUND = "App not found";
  public static final String CANCELLED = "Login cancelled";

  private static final String APP_NOT_FOUND_PREFIX = "Eko app not found";

  private final String message;

  private EkoLoginError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  /**
   * The client's "Eko app not found. AppId: …" becomes APP_NOT_FOUND; any other failure keeps
   * its message, or its type's name when it has none.
   */
  public static EkoLoginError fromThrowable(Throwable throwable) {
    String message = throwable.getMessage();
    if (message == null) {
      return new EkoLoginError(throwable.getClass().getSimpleName());
    }
    if (throwable instanceof EkoLoginException && message.startsWith(APP_NOT_FOUND_PREFIX)) {
      return new EkoLoginError(APP_NOT_FOUND);
    }
    return new EkoLoginError(message);
  }

  /**
   * Reads the login app's result; data is null when the user backed out of it.
   */
  public static EkoLoginError fromIntent(Intent data) {
    String message = data == null ? null : data.getStringExtra("error");
    return new EkoLoginError(message == null || message.isEmpty() ? CANCELLED : message);
  }
}
