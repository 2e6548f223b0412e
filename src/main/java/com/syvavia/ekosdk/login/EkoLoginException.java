package com.syvavia.ekosdk.login;

/**
 * A login that could not be completed; the message says why.
 */
public class EkoLoginException extends Exception {
  public EkoLoginException(String message) {
    super(message);
  }
}
