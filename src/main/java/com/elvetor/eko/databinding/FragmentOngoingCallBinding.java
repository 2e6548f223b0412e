/*
 * Binds the ongoing-call layout's children to typed, non-null fields so callers can reach the
 * controls without repeated lookups. Both inflate methods build the tree from
 * R.layout.fragment_ongoing_call and pass it to bind. bind may also be used on a tree inflated
 * elsewhere. bind resolves all twelve required children by ID before calling the private
 * constructor, so a constructed object is always complete. getRoot returns the top
 * ConstraintLayout for the caller to display.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class FragmentOngoingCallBinding implements ViewBinding {
  /**
   * Top of the layout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven call controls are all AppCompatImageButton, so each lookup rejects a view of another
   * class with that ID.
   */
  @NonNull
  public final AppCompatImageButton btnAddCall;

  @NonNull
  public final AppCompatImageButton btnAudio;

  @NonNull
  public final AppCompatImageButton btnContact;

  @NonNull
  public final AppCompatImageButton btnDialPad;

  @NonNull
  public final AppCompatImageButton btnDropCall;

  @NonNull
  public final AppCompatImageButton btnHold;

  @NonNull
  public final AppCompatImageButton btnMute;

  @NonNull
  public final AppCompatImageView ivReceiverAvatar;

  /**
   * Both guidelines must exist in the layout even though they only position other views; bind
   * fails if either is missing.
   */
  @NonNull
  public final Guideline onCallGuideline;

  @NonNull
  public final Guideline onCallGuideline1;

  @NonNull
  public final AppCompatTextView tvCallStatus;

  @NonNull
  public final AppCompatTextView tvReceiverName;

  /**
   * Only bind calls this, after checking every argument for null, so the constructor copies
   * references without validating them.
   */
  private FragmentOngoingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnAddCall, @NonNull AppCompatImageButton btnAudio,
      @NonNull AppCompatImageButton btnContact, @NonNull AppCompatImageButton btnDialPad,
      @NonNull AppCompatImageButton btnDropCall, @NonNull AppCompatImageButton btnHold,
      @NonNull AppCompatImageButton btnMute, @NonNull AppCompatImageView ivReceiverAvatar,
      @NonNull Guideline onCallGuideline, @NonNull Guideline onCallGuideline1,
      @NonNull AppCompatTextView tvCallStatus, @NonNull AppCompatTextView tvReceiverName) {
    this.rootView = rootView;
    this.btnAddCall = btnAddCall;
    this.btnAudio = btnAudio;
    this.btnContact = btnContact;
    this.btnDialPad = btnDialPad;
    this.btnDropCall = btnDropCall;
    this.btnHold = btnHold;
    this.btnMute = btnMute;
    this.ivReceiverAvatar = ivReceiverAvatar;
    this.onCallGuideline = onCallGuideline;
    this.onCallGuideline1 = onCallGuideline1;
    this.tvCallStatus = tvCallStatus;
    this.tvReceiverName = tvReceiverName;
  }

  /**
   * Returns the stored root typed as ConstraintLayout rather than View, sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller is responsible for adding the returned root to
   * a hierarchy.
   */
  @NonNull
  public static FragmentOngoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOngoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return value is the layout's root. The parent, when given,
    // is used for building the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_ongoing_call, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a missing child raises its exception while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOngoingCallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block with id holding the unresolved ID. For example,
    // if the first six buttons are found and btn_mute is not, the error names btn_mute and nothing
    // after it is looked up.
    missingId: {
      id = R.id.btn_add_call;
      // Null here means no view with this ID exists under rootView. A view found with a different
      // class causes a ClassCastException at this assignment rather than the missing-ID error.
      AppCompatImageButton btnAddCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCall == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      AppCompatImageButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      AppCompatImageButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_dial_pad;
      AppCompatImageButton btnDialPad = ViewBindings.findChildViewById(rootView, id);
      if (btnDialPad == null) {
        break missingId;
      }

      id = R.id.btn_drop_call;
      AppCompatImageButton btnDropCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDropCall == null) {
        break missingId;
      }

      id = R.id.btn_hold;
      AppCompatImageButton btnHold = ViewBindings.findChildViewById(rootView, id);
      if (btnHold == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      AppCompatImageButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.iv_receiver_avatar;
      AppCompatImageView ivReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.on_call_guideline;
      Guideline onCallGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onCallGuideline == null) {
        break missingId;
      }

      id = R.id.on_call_guideline1;
      Guideline onCallGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (onCallGuideline1 == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      AppCompatTextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      AppCompatTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Several arguments share a type, so a
      // reordered call would still compile but bind the wrong views. The cast fails with a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentOngoingCallBinding((ConstraintLayout) rootView, btnAddCall, btnAudio,
          btnContact, btnDialPad, btnDropCall, btnHold, btnMute, ivReceiverAvatar, onCallGuideline,
          onCallGuideline1, tvCallStatus, tvReceiverName);
    }
    // Converts the numeric ID to its package:type/entry name; a missing hold button yields a
    // message ending in id/btn_hold.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly ensures the object is never built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
