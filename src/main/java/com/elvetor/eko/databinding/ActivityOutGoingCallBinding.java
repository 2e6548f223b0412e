/*
 * Binds the activity_out_going_call layout to typed fields: the root ConstraintLayout plus twenty
 * child views, namely five image buttons, a FrameLayout, an image view, four Guidelines, a
 * SimpleDraweeView and eight text views. Both inflate overloads end in bind, which looks up every
 * child by id in field order and only then calls the private constructor, so every instance has
 * all twenty-one references set. If any id is absent from the layout, no binding is made and a
 * NullPointerException names that id.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityOutGoingCallBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as ConstraintLayout because bind casts it to that type; it is
   * not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnCallAgain;

  @NonNull
  public final AppCompatImageButton btnDropCall;

  @NonNull
  public final AppCompatImageButton btnMute;

  @NonNull
  public final AppCompatImageButton btnSpeaker;

  @NonNull
  public final FrameLayout flOutGoingControl;

  @NonNull
  public final AppCompatImageView ivReceiverAvatar;

  /**
   * Guidelines are required like any visible view, so removing one from the layout also makes bind
   * throw.
   */
  @NonNull
  public final Guideline onCallGuideline3;

  @NonNull
  public final Guideline outCallGuideline;

  @NonNull
  public final Guideline outCallGuideline1;

  @NonNull
  public final Guideline outCallGuideline2;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCallAgain;

  @NonNull
  public final AppCompatTextView tvCallStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final AppCompatTextView tvReceiverAvatar;

  @NonNull
  public final AppCompatTextView tvReceiverName;

  @NonNull
  public final TextView tvSpeaker;

  /**
   * Stores each argument unchanged; bind is its only caller and passes them all non-null.
   */
  private ActivityOutGoingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnCallAgain,
      @NonNull AppCompatImageButton btnDropCall, @NonNull AppCompatImageButton btnMute,
      @NonNull AppCompatImageButton btnSpeaker, @NonNull FrameLayout flOutGoingControl,
      @NonNull AppCompatImageView ivReceiverAvatar, @NonNull Guideline onCallGuideline3,
      @NonNull Guideline outCallGuideline, @NonNull Guideline outCallGuideline1,
      @NonNull Guideline outCallGuideline2, @NonNull SimpleDraweeView sdvBackground,
      @NonNull TextView tvBack, @NonNull TextView tvCallAgain,
      @NonNull AppCompatTextView tvCallStatus, @NonNull TextView tvCancel, @NonNull TextView tvMute,
      @NonNull AppCompatTextView tvReceiverAvatar, @NonNull AppCompatTextView tvReceiverName,
      @NonNull TextView tvSpeaker) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCallAgain = btnCallAgain;
    this.btnDropCall = btnDropCall;
    this.btnMute = btnMute;
    this.btnSpeaker = btnSpeaker;
    this.flOutGoingControl = flOutGoingControl;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.onCallGuideline3 = onCallGuideline3;
    this.outCallGuideline = outCallGuideline;
    this.outCallGuideline1 = outCallGuideline1;
    this.outCallGuideline2 = outCallGuideline2;
    this.sdvBackground = sdvBackground;
    this.tvBack = tvBack;
    this.tvCallAgain = tvCallAgain;
    this.tvCallStatus = tvCallStatus;
    this.tvCancel = tvCancel;
    this.tvMute = tvMute;
    this.tvReceiverAvatar = tvReceiverAvatar;
    this.tvReceiverName = tvReceiverName;
    this.tvSpeaker = tvSpeaker;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, so callers get the layout type without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityOutGoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutGoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still supplies layout params, and attachToParent
    // true requires one, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_out_going_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutGoingCallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break is the only way out of this block other than the return, so the code after it runs
    // only when a view is missing.
    missingId: {
      // id must be set before each lookup, because the code after the block reads it to name the
      // view that just failed.
      id = R.id.btn_back;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id; a view of another class under this id fails with ClassCastException at the assignment
      // instead.
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call_again;
      AppCompatImageButton btnCallAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCallAgain == null) {
        break missingId;
      }

      id = R.id.btn_drop_call;
      AppCompatImageButton btnDropCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDropCall == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      AppCompatImageButton btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.fl_out_going_control;
      FrameLayout flOutGoingControl = ViewBindings.findChildViewById(rootView, id);
      if (flOutGoingControl == null) {
        break missingId;
      }

      id = R.id.iv_receiver_avatar;
      AppCompatImageView ivReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.on_call_guideline3;
      Guideline onCallGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (onCallGuideline3 == null) {
        break missingId;
      }

      id = R.id.out_call_guideline;
      Guideline outCallGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outCallGuideline == null) {
        break missingId;
      }

      id = R.id.out_call_guideline1;
      Guideline outCallGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (outCallGuideline1 == null) {
        break missingId;
      }

      id = R.id.out_call_guideline2;
      Guideline outCallGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (outCallGuideline2 == null) {
        break missingId;
      }

      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_call_again;
      TextView tvCallAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAgain == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      AppCompatTextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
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

      // When several views are missing, the first in this order is reported, starting from
      // btn_back, since the block exits at the first null.
      id = R.id.tv_speaker;
      TextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityOutGoingCallBinding((ConstraintLayout) rootView, btnBack, btnCallAgain,
          btnDropCall, btnMute, btnSpeaker, flOutGoingControl, ivReceiverAvatar, onCallGuideline3,
          outCallGuideline, outCallGuideline1, outCallGuideline2, sdvBackground, tvBack,
          tvCallAgain, tvCallStatus, tvCancel, tvMute, tvReceiverAvatar, tvReceiverName, tvSpeaker);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing btn_back is
    // reported with a name ending in id/btn_back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding surfaces here at bind time, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
