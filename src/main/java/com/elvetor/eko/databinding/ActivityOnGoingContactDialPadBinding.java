/*
 * Wraps the activity_on_going_contact_dial_pad layout, whose top view is a ConstraintLayout and
 * whose one required child is a Material BottomNavigationView under nav_view_on_going. inflate
 * inflates without attaching, adds the root to the parent only when asked, and hands it to bind,
 * which either builds the binding or throws naming the missing ID.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityOnGoingContactDialPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navViewOnGoing;

  private ActivityOnGoingContactDialPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navViewOnGoing) {
    this.rootView = rootView;
    this.navViewOnGoing = navViewOnGoing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnGoingContactDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnGoingContactDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not the parent, reaches bind, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_on_going_contact_dial_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnGoingContactDialPadBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, its ID is reported.
    int id;
    missingId: {
      id = R.id.nav_view_on_going;
      BottomNavigationView navViewOnGoing = ViewBindings.findChildViewById(rootView, id);
      if (navViewOnGoing == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOnGoingContactDialPadBinding((ConstraintLayout) rootView, navViewOnGoing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
