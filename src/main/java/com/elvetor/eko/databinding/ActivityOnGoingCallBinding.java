/*
 * Wraps the activity_on_going_call layout so that each public final field holds one view from it,
 * found by ID, and getRoot returns the layout's top ConstraintLayout. Both inflate overloads lead
 * into the three-argument one. That overload inflates without attaching, adds the root to the
 * parent only when asked, and passes the root to bind. bind looks up every child in a fixed order
 * and either builds the binding through the private constructor or throws, naming the first
 * missing ID, so a returned instance has every field set. A binding holds only references into the
 * view tree it was built from and keeps no other state.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityOnGoingCallBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. Its ConstraintLayout type comes from the cast in
   * bind, which throws ClassCastException if the layout's top view is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set only by the private constructor. None is ever null,
   * because bind stops before construction if any lookup returns null. Each field's declared class
   * is what the lookup result is cast to on assignment in bind, so a layout view of an
   * incompatible class under the same ID fails there.
   */
  @NonNull
  public final Chronometer activeCallTimer;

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
  public final AppCompatImageButton btnTransferCall;

  @NonNull
  public final FrameLayout flStats;

  @NonNull
  public final ImageButton ibCloseStats;

  @NonNull
  public final AppCompatImageButton ibMergeCall;

  @NonNull
  public final AppCompatImageButton ibSplitCall;

  @NonNull
  public final AppCompatImageButton ibSwapCall;

  /**
   * Guideline views are invisible ConstraintLayout positioning anchors, but they are still
   * required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline onCallGuideline;

  @NonNull
  public final Guideline onCallGuideline1;

  @NonNull
  public final Guideline onCallGuideline2;

  @NonNull
  public final Guideline onCallGuideline3;

  /**
   * Fresco's image view type. The layout must declare a view of this class, or a subclass, under
   * sdv_background for the assignment in bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final AppCompatTextView tvAddCall;

  @NonNull
  public final AppCompatTextView tvCallStatus;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDialPad;

  @NonNull
  public final TextView tvMergeCall;

  @NonNull
  public final AppCompatTextView tvMute;

  @NonNull
  public final AppCompatTextView tvPause;

  @NonNull
  public final AppCompatTextView tvReceiverAvatar;

  @NonNull
  public final AppCompatTextView tvReceiverAvatar1;

  @NonNull
  public final AppCompatTextView tvReceiverAvatar2;

  @NonNull
  public final AppCompatTextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverName1;

  @NonNull
  public final TextView tvReceiverName11;

  @NonNull
  public final TextView tvReceiverName2;

  @NonNull
  public final TextView tvReceiverName21;

  @NonNull
  public final TextView tvReceiverOneHold;

  @NonNull
  public final TextView tvReceiverTwoHold;

  @NonNull
  public final AppCompatTextView tvSpeaker;

  @NonNull
  public final TextView tvSplitCall;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvSwapCall;

  @NonNull
  public final AppCompatTextView tvTransfer;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies bind, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View viewReceiverAvatar1;

  @NonNull
  public final View viewReceiverAvatar2;

  /**
   * Only bind calls this, passing views already checked for null. Many parameters share a type, so
   * the argument order in bind must match this list exactly: a swapped pair would still compile
   * but would bind the wrong views to the fields.
   */
  private ActivityOnGoingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer activeCallTimer, @NonNull AppCompatImageButton btnAddCall,
      @NonNull AppCompatImageButton btnAudio, @NonNull AppCompatImageButton btnContact,
      @NonNull AppCompatImageButton btnDialPad, @NonNull AppCompatImageButton btnDropCall,
      @NonNull AppCompatImageButton btnHold, @NonNull AppCompatImageButton btnMute,
      @NonNull AppCompatImageButton btnTransferCall, @NonNull FrameLayout flStats,
      @NonNull ImageButton ibCloseStats, @NonNull AppCompatImageButton ibMergeCall,
      @NonNull AppCompatImageButton ibSplitCall, @NonNull AppCompatImageButton ibSwapCall,
      @NonNull Guideline onCallGuideline, @NonNull Guideline onCallGuideline1,
      @NonNull Guideline onCallGuideline2, @NonNull Guideline onCallGuideline3,
      @NonNull SimpleDraweeView sdvBackground, @NonNull AppCompatTextView tvAddCall,
      @NonNull AppCompatTextView tvCallStatus, @NonNull AppCompatTextView tvContact,
      @NonNull AppCompatTextView tvDialPad, @NonNull TextView tvMergeCall,
      @NonNull AppCompatTextView tvMute, @NonNull AppCompatTextView tvPause,
      @NonNull AppCompatTextView tvReceiverAvatar, @NonNull AppCompatTextView tvReceiverAvatar1,
      @NonNull AppCompatTextView tvReceiverAvatar2, @NonNull AppCompatTextView tvReceiverName,
      @NonNull TextView tvReceiverName1, @NonNull TextView tvReceiverName11,
      @NonNull TextView tvReceiverName2, @NonNull TextView tvReceiverName21,
      @NonNull TextView tvReceiverOneHold, @NonNull TextView tvReceiverTwoHold,
      @NonNull AppCompatTextView tvSpeaker, @NonNull TextView tvSplitCall, @NonNull TextView tvStats,
      @NonNull TextView tvSwapCall, @NonNull AppCompatTextView tvTransfer,
      @NonNull View viewReceiverAvatar1, @NonNull View viewReceiverAvatar2) {
    this.rootView = rootView;
    this.activeCallTimer = activeCallTimer;
    this.btnAddCall = btnAddCall;
    this.btnAudio = btnAudio;
    this.btnContact = btnContact;
    this.btnDialPad = btnDialPad;
    this.btnDropCall = btnDropCall;
    this.btnHold = btnHold;
    this.btnMute = btnMute;
    this.btnTransferCall = btnTransferCall;
    this.flStats = flStats;
    this.ibCloseStats = ibCloseStats;
    this.ibMergeCall = ibMergeCall;
    this.ibSplitCall = ibSplitCall;
    this.ibSwapCall = ibSwapCall;
    this.onCallGuideline = onCallGuideline;
    this.onCallGuideline1 = onCallGuideline1;
    this.onCallGuideline2 = onCallGuideline2;
    this.onCallGuideline3 = onCallGuideline3;
    this.sdvBackground = sdvBackground;
    this.tvAddCall = tvAddCall;
    this.tvCallStatus = tvCallStatus;
    this.tvContact = tvContact;
    this.tvDialPad = tvDialPad;
    this.tvMergeCall = tvMergeCall;
    this.tvMute = tvMute;
    this.tvPause = tvPause;
    this.tvReceiverAvatar = tvReceiverAvatar;
    this.tvReceiverAvatar1 = tvReceiverAvatar1;
    this.tvReceiverAvatar2 = tvReceiverAvatar2;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverName1 = tvReceiverName1;
    this.tvReceiverName11 = tvReceiverName11;
    this.tvReceiverName2 = tvReceiverName2;
    this.tvReceiverName21 = tvReceiverName21;
    this.tvReceiverOneHold = tvReceiverOneHold;
    this.tvReceiverTwoHold = tvReceiverTwoHold;
    this.tvSpeaker = tvSpeaker;
    this.tvSplitCall = tvSplitCall;
    this.tvStats = tvStats;
    this.tvSwapCall = tvSwapCall;
    this.tvTransfer = tvTransfer;
    this.viewReceiverAvatar1 = viewReceiverAvatar1;
    this.viewReceiverAvatar2 = viewReceiverAvatar2;
  }

  /**
   * Returns the exact view that bind received, so changes made through it act on the live
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root element's layout_ attributes have no parent to build
   * LayoutParams from, and nothing is attached.
   */
  @NonNull
  public static ActivityOnGoingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView.
   * When false, parent may be null and only supplies layout parameters during inflation.
   */
  @NonNull
  public static ActivityOnGoingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the layout's own root. With true it
    // would return parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_on_going_call, parent, false);
    // Adding the view by hand after inflation gives the same attachment as attachToRoot true while
    // keeping the layout root as the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw after the root has been added to parent, which leaves the view attached
    // even though no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view. It must be a ConstraintLayout containing all 43 IDs below,
   * each with a compatible class, or this throws.
   */
  @NonNull
  public static ActivityOnGoingCallBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out and its ID is reported.
    int id;
    // Labelled block used as a jump target. Every failed lookup breaks out to the code after the
    // block, while success returns from inside it, so the lines after the block run only when some
    // view is missing.
    missingId: {
      // id is updated before each lookup so that on a break it still holds the ID that failed.
      // Checks run in this order, so if both btn_mute and tv_mute are missing, btn_mute is the one
      // reported.
      id = R.id.active_call_timer;
      // findChildViewById searches beneath the root, and the generic result is cast to the
      // declared type by this assignment.
      Chronometer activeCallTimer = ViewBindings.findChildViewById(rootView, id);
      if (activeCallTimer == null) {
        break missingId;
      }

      id = R.id.btn_add_call;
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

      id = R.id.btn_transfer_call;
      AppCompatImageButton btnTransferCall = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferCall == null) {
        break missingId;
      }

      id = R.id.fl_stats;
      FrameLayout flStats = ViewBindings.findChildViewById(rootView, id);
      if (flStats == null) {
        break missingId;
      }

      id = R.id.ib_close_stats;
      ImageButton ibCloseStats = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseStats == null) {
        break missingId;
      }

      id = R.id.ib_merge_call;
      AppCompatImageButton ibMergeCall = ViewBindings.findChildViewById(rootView, id);
      if (ibMergeCall == null) {
        break missingId;
      }

      id = R.id.ib_split_call;
      AppCompatImageButton ibSplitCall = ViewBindings.findChildViewById(rootView, id);
      if (ibSplitCall == null) {
        break missingId;
      }

      id = R.id.ib_swap_call;
      AppCompatImageButton ibSwapCall = ViewBindings.findChildViewById(rootView, id);
      if (ibSwapCall == null) {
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

      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.tv_add_call;
      AppCompatTextView tvAddCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCall == null) {
        break missingId;
      }

      id = R.id.tv_call_status;
      AppCompatTextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_dial_pad;
      AppCompatTextView tvDialPad = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPad == null) {
        break missingId;
      }

      id = R.id.tv_merge_call;
      TextView tvMergeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeCall == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      AppCompatTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      AppCompatTextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_receiver_avatar;
      AppCompatTextView tvReceiverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.tv_receiver_avatar1;
      AppCompatTextView tvReceiverAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAvatar1 == null) {
        break missingId;
      }

      id = R.id.tv_receiver_avatar2;
      AppCompatTextView tvReceiverAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAvatar2 == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      AppCompatTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name1;
      TextView tvReceiverName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName1 == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name11;
      TextView tvReceiverName11 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName11 == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name2;
      TextView tvReceiverName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName2 == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name21;
      TextView tvReceiverName21 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName21 == null) {
        break missingId;
      }

      id = R.id.tv_receiver_one_hold;
      TextView tvReceiverOneHold = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverOneHold == null) {
        break missingId;
      }

      id = R.id.tv_receiver_two_hold;
      TextView tvReceiverTwoHold = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverTwoHold == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      AppCompatTextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_split_call;
      TextView tvSplitCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitCall == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_swap_call;
      TextView tvSwapCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSwapCall == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      AppCompatTextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.view_receiver_avatar1;
      View viewReceiverAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiverAvatar1 == null) {
        break missingId;
      }

      id = R.id.view_receiver_avatar2;
      View viewReceiverAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiverAvatar2 == null) {
        break missingId;
      }

      // Reached only after all 43 lookups succeed. The cast assumes the root passed in is a
      // ConstraintLayout and throws ClassCastException otherwise, even though every child was
      // found.
      return new ActivityOnGoingCallBinding((ConstraintLayout) rootView, activeCallTimer,
          btnAddCall, btnAudio, btnContact, btnDialPad, btnDropCall, btnHold, btnMute,
          btnTransferCall, flStats, ibCloseStats, ibMergeCall, ibSplitCall, ibSwapCall,
          onCallGuideline, onCallGuideline1, onCallGuideline2, onCallGuideline3, sdvBackground,
          tvAddCall, tvCallStatus, tvContact, tvDialPad, tvMergeCall, tvMute, tvPause,
          tvReceiverAvatar, tvReceiverAvatar1, tvReceiverAvatar2, tvReceiverName, tvReceiverName1,
          tvReceiverName11, tvReceiverName2, tvReceiverName21, tvReceiverOneHold, tvReceiverTwoHold,
          tvSpeaker, tvSplitCall, tvStats, tvSwapCall, tvTransfer, viewReceiverAvatar1,
          viewReceiverAvatar2);
    }
    // Turns the numeric ID into its resource name, for example a string ending in id/tv_mute when
    // tv_mute was the first missing view, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
