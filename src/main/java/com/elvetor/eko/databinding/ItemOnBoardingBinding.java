/*
 * Binds the onboarding item, whose only child view is the SimpleDraweeView sdvOnBoarding. inflate
 * builds the item from R.layout.item_on_boarding and calls bind. bind either returns the binding
 * or throws when that view is missing.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvOnBoarding;

  private ItemOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvOnBoarding) {
    this.rootView = rootView;
    this.sdvOnBoarding = sdvOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row itself is returned. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnBoardingBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block. The id is fixed here and used directly in
    // the error message.
    int id = R.id.sdv_on_boarding;
    SimpleDraweeView sdvOnBoarding = ViewBindings.findChildViewById(rootView, id);
    if (sdvOnBoarding == null) {
      // The resource name, such as "com.elvetor.eko:id/sdv_on_boarding", makes the failure point
      // to the exact id in the layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root assumes item_on_boarding is rooted in a ConstraintLayout.
    return new ItemOnBoardingBinding((ConstraintLayout) rootView, sdvOnBoarding);
  }
}
