/*
 * Binds the incoming-call layout, activity_in_coming_call, to 19 typed fields: three image
 * buttons, three image views, four guidelines, a SimpleDraweeView and eight text views. inflate
 * builds the tree and hands its root to bind. bind resolves each view below that root in field
 * order. The constructor runs only after all 19 are found, so every field holds a real view.
 * Callers reach the views through these final fields and the root through getRoot.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The constructor is private, so bind, called directly or through inflate, is the only way to get
 * an instance.
 */
public final class ActivityInComingCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same ConstraintLayout that bind
   * searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnAcceptCall;

  @NonNull
  public final AppCompatImageButton btnDropCall;

  @NonNull
  public final AppCompatImageButton btnDropCall1;

  @NonNull
  public final ImageView ibEndAndAccept;

  @NonNull
  public final ImageView ibHoldAndAccept;

  @NonNull
  public final AppCompatImageView ivReceiverAvatar;

  @NonNull
  public final Guideline onCallGuideline;

  @NonNull
  public final Guideline onCallGuideline1;

  @NonNull
  public final Guideline onCallGuideline2;

  @NonNull
  public final Guideline onCallGuideline3;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final AppCompatTextView tvAcceptCall;

  @NonNull
  public final AppCompatTextView tvCallStatus;

  @NonNull
  public final AppCompatTextView tvDeclineCall;

  @NonNull
  public final TextView tvDropCall1;

  @NonNull
  public final TextView tvEndAndAccept;

  @NonNull
  public final TextView tvHoldAndAccept;

  @NonNull
  public final AppCompatTextView tvReceiverAvatar;

  @NonNull
  public final AppCompatTextView tvReceiverName;

  /**
   * Takes the views in field order. bind calls it only after every lookup has succeeded, so none
   * of the arguments is null.
   */
  private ActivityInComingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnAcceptCall, @NonNull AppCompatImageButton btnDropCall,
      @NonNull AppCompatImageButton btnDropCall1, @NonNull ImageView ibEndAndAccept,
      @NonNull ImageView ibHoldAndAccept, @NonNull AppCompatImageView ivReceiverAvatar,
      @NonNull Guideline onCallGuideline, @NonNull Guideline onCallGuideline1,
      @NonNull Guideline onCallGuideline2, @NonNull Guideline onCallGuideline3,
      @NonNull SimpleDraweeView sdvBackground, @NonNull AppCompatTextView tvAcceptCall,
      @NonNull AppCompatTextView tvCallStatus, @NonNull AppCompatTextView tvDeclineCall,
      @NonNull TextView tvDropCall1, @NonNull TextView tvEndAndAccept,
      @NonNull TextView tvHoldAndAccept, @NonNull AppCompatTextView tvReceiverAvatar,
      @NonNull AppCompatTextView tvReceiverName) {
    this.rootView = rootView;
    this.btnAcceptCall = btnAcceptCall;
    this.btnDropCall = btnDropCall;
    this.btnDropCall1 = btnDropCall1;
    this.ibEndAndAccept = ibEndAndAccept;
    this.ibHoldAndAccept = ibHoldAndAccept;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.onCallGuideline = onCallGuideline;
    this.onCallGuideline1 = onCallGuideline1;
    this.onCallGuideline2 = onCallGuideline2;
    this.onCallGuideline3 = onCallGuideline3;
    this.sdvBackground = sdvBackground;
    this.tvAcceptCall = tvAcceptCall;
    this.tvCallStatus = tvCallStatus;
    this.tvDeclineCall = tvDeclineCall;
    this.tvDropCall1 = tvDropCall1;
    this.tvEndAndAccept = tvEndAndAccept;
    this.tvHoldAndAccept = tvHoldAndAccept;
    this.tvReceiverAvatar = tvReceiverAvatar;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInComingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params and is not
    // in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInComingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_in_coming_call, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInComingCallBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Every lookup sits inside this label. Any break skips the constructor and goes to the throw
    // below, with id still holding the view that failed.
    missingId: {
      id = R.id.btn_accept_call;
      // ViewBindings.findChildViewById calls findViewById on each child of the root, so it
      // searches below the root but not the root itself, and returns null when nothing has the id.
      AppCompatImageButton btnAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCall == null) {
        break missingId;
      }

      id = R.id.btn_drop_call;
      AppCompatImageButton btnDropCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDropCall == null) {
        break missingId;
      }

      id = R.id.btn_drop_call1;
      AppCompatImageButton btnDropCall1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDropCall1 == null) {
        break missingId;
      }

      id = R.id.ib_end_and_accept;
      ImageView ibEndAndAccept = ViewBindings.findChildViewById(rootView, id);
      if (ibEndAndAccept == null) {
        break missingId;
      }

      id = R.id.ib_hold_and_accept;
      ImageView ibHoldAndAccept = ViewBindings.findChildViewById(rootView, id);
      if (ibHoldAndAccept == null) {
        break missingId;
      }

      id = R.id.iv_receiver_avatar;
      AppCompatImageView ivReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.on_call_guideline;
      // A Guideline is a view in the tree like any other, so a layout without one fails bind just
      // as a missing button would.
      Guideline onCallGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onCallGuideline == null) {
        break missingId;
      }

      id = R.id.on_call_guideline1;
      Guideline onCallGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (onCallGuideline1 == null) {
        break missingId;
      }

      id = R.id.on_call_guideline2;
      Guideline onCallGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (onCallGuideline2 == null) {
        break missingId;
      }

      id = R.id.on_call_guideline3;
      Guideline onCallGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (onCallGuideline3 == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the earliest is
      // reported. With both sdv_background and tv_receiver_name absent, the message names
      // sdv_background.
      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.tv_accept_call;
      AppCompatTextView tvAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptCall == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      AppCompatTextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_decline_call;
      AppCompatTextView tvDeclineCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclineCall == null) {
        break missingId;
      }

      id = R.id.tv_drop_call1;
      TextView tvDropCall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDropCall1 == null) {
        break missingId;
      }

      id = R.id.tv_end_and_accept;
      TextView tvEndAndAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAndAccept == null) {
        break missingId;
      }

      id = R.id.tv_hold_and_accept;
      TextView tvHoldAndAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldAndAccept == null) {
        break missingId;
      }

      id = R.id.tv_receiver_avatar;
      AppCompatTextView tvReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      AppCompatTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other class throws
      // ClassCastException.
      return new ActivityInComingCallBinding((ConstraintLayout) rootView, btnAcceptCall, btnDropCall,
          btnDropCall1, ibEndAndAccept, ibHoldAndAccept, ivReceiverAvatar, onCallGuideline,
          onCallGuideline1, onCallGuideline2, onCallGuideline3, sdvBackground, tvAcceptCall,
          tvCallStatus, tvDeclineCall, tvDropCall1, tvEndAndAccept, tvHoldAndAccept,
          tvReceiverAvatar, tvReceiverName);
    }
    // Resolves the saved id to a package:id/entry name, such as one ending in id/btn_drop_call1
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that one name, so each failed bind reports exactly one
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
