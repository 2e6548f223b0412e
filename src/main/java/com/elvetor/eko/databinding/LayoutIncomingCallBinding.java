/*
 * Binds the incoming-call layout: the answer and decline controls, the caller image and the caller
 * name and status text. Both inflate overloads build it from R.layout.layout_incoming_call and
 * pass it to bind. bind resolves nine child views in field order and throws for the first missing
 * one. Unlike the row bindings, its root is a RelativeLayout, so getRoot returns that type.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class LayoutIncomingCallBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. A layout whose root is a different
   * class fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAnswer;

  @NonNull
  public final TextView btnDecline;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivDecline;

  /**
   * rlAnswer and rlDecline are typed as FrameLayout and sdvCaller as ImageView. bind assigns each
   * lookup to these types, so the layout's views must be of compatible classes or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlAnswer;

  @NonNull
  public final FrameLayout rlDecline;

  @NonNull
  public final ImageView sdvCaller;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvCallerStatus;

  private LayoutIncomingCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAnswer,
      @NonNull TextView btnDecline, @NonNull ImageView ivAnswer, @NonNull ImageView ivDecline,
      @NonNull FrameLayout rlAnswer, @NonNull FrameLayout rlDecline, @NonNull ImageView sdvCaller,
      @NonNull TextView tvCallerName, @NonNull TextView tvCallerStatus) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnDecline = btnDecline;
    this.ivAnswer = ivAnswer;
    this.ivDecline = ivDecline;
    this.rlAnswer = rlAnswer;
    this.rlDecline = rlDecline;
    this.sdvCaller = sdvCaller;
    this.tvCallerName = tvCallerName;
    this.tvCallerStatus = tvCallerStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller decides where to place the returned
    // RelativeLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the inflated root. Attaching is done by
    // addView afterwards, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_incoming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomingCallBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so any break reaches the error code with the id
    // of the first view found missing.
    missingId: {
      id = R.id.btn_answer;
      TextView btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      TextView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_decline;
      ImageView ivDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivDecline == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      FrameLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rl_decline;
      FrameLayout rlDecline = ViewBindings.findChildViewById(rootView, id);
      if (rlDecline == null) {
        break missingId;
      }

      id = R.id.sdv_caller;
      ImageView sdvCaller = ViewBindings.findChildViewById(rootView, id);
      if (sdvCaller == null) {
        break missingId;
      }

      id = R.id.tv_caller_name;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      id = R.id.tv_caller_status;
      TextView tvCallerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerStatus == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The binding then holds non-null references
      // for every field.
      return new LayoutIncomingCallBinding((RelativeLayout) rootView, btnAnswer, btnDecline,
          ivAnswer, ivDecline, rlAnswer, rlDecline, sdvCaller, tvCallerName, tvCallerStatus);
    }
    // Builds the message from the resource name, for example "Missing required view with ID:
    // com.elvetor.eko:id/tv_caller_status", and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
