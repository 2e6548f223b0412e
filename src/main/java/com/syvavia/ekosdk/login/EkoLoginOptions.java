package com.syvavia.ekosdk.login;

/**
 * What a login client is set up with: the package of the app that signs the user in, and whether
 * any app that handles the login link may answer when that one is not installed (debug).
 */
public class EkoLoginOptions {
  private final String loginWithAppId;
  private final boolean debug;

  private EkoLoginOptions(Builder builder) {
    this.loginWithAppId = builder.loginWithAppId;
    this.debug = builder.debug;
  }

  public String loginWithAppId() {
    return loginWithAppId;
  }

  public boolean isDebug() {
    return debug;
  }

  public static class Builder {
    private String loginWithAppId;
    private boolean debug;

    public Builder loginWithAppId(String appId) {
      this.loginWithAppId = appId;
      return this;
    }

    public Builder isDebug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public EkoLoginOptions build() {
      return new EkoLoginOptions(this);
    }
  }
}
