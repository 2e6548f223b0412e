package com.syvavia.ekosdk.login;

/**
 * The signed-in user as the login app hands it back: the token the app's server accepts.
 */
public class EkoLoginAccount {
  private final String token;

  public EkoLoginAccount(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
