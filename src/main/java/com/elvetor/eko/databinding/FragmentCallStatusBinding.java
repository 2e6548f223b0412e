/*
 * Binds the three views of the call-status layout to typed fields so callers reach them without
 * repeated lookups. An instance comes from inflate, which builds the layout and may add it to a
 * parent, or from bind, which takes a root that is already inflated. Both paths end in bind, and
 * its lookups decide whether a binding is built or an exception is thrown.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class FragmentCallStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatusLed;

  @NonNull
  public final ImageView statsButton;

  @NonNull
  public final TextView tvStatus;

  private FragmentCallStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatusLed, @NonNull ImageView statsButton, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatusLed = ivStatusLed;
    this.statsButton = statsButton;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root element's layout params
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind always receives the
    // inflated root itself. Attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_call_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first required
    // view that was missing. For example, if the LED and stats views exist but the text view does
    // not, id is tv_status.
    missingId: {
      id = R.id.iv_status_led;
      ImageView ivStatusLed = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLed == null) {
        break missingId;
      }

      id = R.id.stats_button;
      ImageView statsButton = ViewBindings.findChildViewById(rootView, id);
      if (statsButton == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new FragmentCallStatusBinding((RelativeLayout) rootView, ivStatusLed, statsButton,
          tvStatus);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
