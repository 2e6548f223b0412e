/*
 * Inflates the status layout, or wraps an existing one, and exposes its status image and status
 * text as fields of FragmentStatusBinding, with a ConstraintLayout root returned by getRoot. Both
 * inflate overloads call bind, the only way to create an instance, which throws a
 * NullPointerException naming the first missing id.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatusLed;

  @NonNull
  public final TextView tvStatus;

  private FragmentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatusLed,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatusLed = ivStatusLed;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added through
   * parent.addView.
   */
  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // iv_status_led is checked before tv_status, so if both are missing only iv_status_led is
    // reported.
    missingId: {
      id = R.id.iv_status_led;
      ImageView ivStatusLed = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other type throws
      // ClassCastException.
      return new FragmentStatusBinding((ConstraintLayout) rootView, ivStatusLed, tvStatus);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
