/*
 * Links the force-update layout, activity_force_update, to typed references for its button, Lottie
 * animation and title and message text views. inflate builds the view tree and passes its root to
 * bind. bind finds each view below that root, in field order. An instance is built only when all
 * four are found; otherwise bind throws a NullPointerException that names the first view missing.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvetor.eko.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnForceUpdate;

  @NonNull
  public final LottieAnimationView lottieUpdateAvailable;

  @NonNull
  public final TextView tvForceUpdateMessage;

  @NonNull
  public final TextView tvForceUpdateTitle;

  private ActivityForceUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnForceUpdate, @NonNull LottieAnimationView lottieUpdateAvailable,
      @NonNull TextView tvForceUpdateMessage, @NonNull TextView tvForceUpdateTitle) {
    this.rootView = rootView;
    this.btnForceUpdate = btnForceUpdate;
    this.lottieUpdateAvailable = lottieUpdateAvailable;
    this.tvForceUpdateMessage = tvForceUpdateMessage;
    this.tvForceUpdateTitle = tvForceUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from any parent; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. When attachToParent is true, the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_force_update;
      // The result type is inferred from the assignment. A view of another class under this id
      // throws ClassCastException here rather than giving null.
      MaterialButton btnForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnForceUpdate == null) {
        break missingId;
      }

      id = R.id.lottie_update_available;
      LottieAnimationView lottieUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lottieUpdateAvailable == null) {
        break missingId;
      }

      id = R.id.tv_force_update_message;
      TextView tvForceUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvForceUpdateMessage == null) {
        break missingId;
      }

      id = R.id.tv_force_update_title;
      TextView tvForceUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForceUpdateTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new ActivityForceUpdateBinding((ConstraintLayout) rootView, btnForceUpdate,
          lottieUpdateAvailable, tvForceUpdateMessage, tvForceUpdateTitle);
    }
    // id still holds the lookup that failed. getResourceName turns it into a package:id/entry
    // name, ending in id/tv_force_update_title if only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
