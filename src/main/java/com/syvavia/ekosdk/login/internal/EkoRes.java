package com.syvavia.ekosdk.login.internal;

import android.content.res.Resources;

/**
 * Resource helpers that need no context.
 */
public final class EkoRes {
  private EkoRes() {
  }

  /**
   * Converts density-independent pixels to pixels with the screen's density.
   */
  public static int dpToPx(int dp) {
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }
}
