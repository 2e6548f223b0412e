/*
 * Binds the main layout, activity_main: a root ConstraintLayout, a bottom navigation view and a
 * nested CallOverlayBinding for the call_overlay view. bind finds call_overlay, hands it to
 * CallOverlayBinding.bind, then finds nav_view. A missing id ends in a NullPointerException that
 * names it.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view; the overlay's own views are reached through this object.
   */
  @NonNull
  public final CallOverlayBinding callOverlay;

  /**
   * The same object as rootView. bind takes it straight from the root because
   * ViewBindings.findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallOverlayBinding callOverlay, @NonNull ConstraintLayout container,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.callOverlay = callOverlay;
    this.container = container;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, which bind expects;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.call_overlay;
      View callOverlay = ViewBindings.findChildViewById(rootView, id);
      if (callOverlay == null) {
        break missingId;
      }
      // Runs before nav_view is looked up, so any exception from the nested bind propagates from
      // this call first and never reaches this method's missing-id path.
      CallOverlayBinding binding_callOverlay = CallOverlayBinding.bind(callOverlay);

      // The root view itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, binding_callOverlay, container,
          navView);
    }
    // id is call_overlay or nav_view, whichever lookup broke out, resolved to a package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
