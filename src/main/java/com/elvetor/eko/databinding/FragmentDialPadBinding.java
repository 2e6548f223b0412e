/*
 * Wraps the views of the fragment_dial_pad layout in one object with a typed, non-null field per
 * view, so callers reach them without repeated lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or directly through bind for a
 * view tree that already exists. bind resolves each of thirty children by resource id in a fixed
 * order, stops at the first one absent, and throws naming that id. Only when all thirty are found
 * does it call the private constructor. An instance holds nothing but these final references and
 * is never changed after construction.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

/**
 * A binding stays tied to the one view tree it was built from; binding another tree means calling
 * bind or inflate again to get a new instance.
 */
public final class FragmentDialPadBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so any other root
   * type fails there with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final AppCompatImageButton btnCall;

  /**
   * The digit, star and hash keys are RelativeLayout containers, each with a separate
   * AppCompatTextView field of the matching name further down; bind requires both the container
   * and the text view by their own ids.
   */
  @NonNull
  public final RelativeLayout btnDigit0;

  @NonNull
  public final RelativeLayout btnDigit1;

  @NonNull
  public final RelativeLayout btnDigit2;

  @NonNull
  public final RelativeLayout btnDigit3;

  @NonNull
  public final RelativeLayout btnDigit4;

  @NonNull
  public final RelativeLayout btnDigit5;

  @NonNull
  public final RelativeLayout btnDigit6;

  @NonNull
  public final RelativeLayout btnDigit7;

  @NonNull
  public final RelativeLayout btnDigit8;

  @NonNull
  public final RelativeLayout btnDigit9;

  @NonNull
  public final RelativeLayout btnHash;

  @NonNull
  public final AppCompatImageButton btnLeft;

  @NonNull
  public final RelativeLayout btnStar;

  @NonNull
  public final AppCompatImageButton btnTransferCall;

  @NonNull
  public final GridLayout gridNumPad;

  @NonNull
  public final AppCompatImageButton ibClearNumber;

  @NonNull
  public final AppCompatTextView tvDigit0;

  @NonNull
  public final AppCompatTextView tvDigit1;

  @NonNull
  public final AppCompatTextView tvDigit2;

  @NonNull
  public final AppCompatTextView tvDigit3;

  @NonNull
  public final AppCompatTextView tvDigit4;

  @NonNull
  public final AppCompatTextView tvDigit5;

  @NonNull
  public final AppCompatTextView tvDigit6;

  @NonNull
  public final AppCompatTextView tvDigit7;

  @NonNull
  public final AppCompatTextView tvDigit8;

  @NonNull
  public final AppCompatTextView tvDigit9;

  @NonNull
  public final AppCompatTextView tvHash;

  /**
   * Its resource id is tvPhoneNumber in camel case, unlike the snake_case ids of the other views,
   * so bind looks it up as R.id.tvPhoneNumber.
   */
  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvStar;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Most parameters share a
   * type with their neighbours, so a reordering would still compile; keep the order matching both
   * the field list and the call at the end of bind.
   */
  private FragmentDialPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCall, @NonNull RelativeLayout btnDigit0,
      @NonNull RelativeLayout btnDigit1, @NonNull RelativeLayout btnDigit2,
      @NonNull RelativeLayout btnDigit3, @NonNull RelativeLayout btnDigit4,
      @NonNull RelativeLayout btnDigit5, @NonNull RelativeLayout btnDigit6,
      @NonNull RelativeLayout btnDigit7, @NonNull RelativeLayout btnDigit8,
      @NonNull RelativeLayout btnDigit9, @NonNull RelativeLayout btnHash,
      @NonNull AppCompatImageButton btnLeft, @NonNull RelativeLayout btnStar,
      @NonNull AppCompatImageButton btnTransferCall, @NonNull GridLayout gridNumPad,
      @NonNull AppCompatImageButton ibClearNumber, @NonNull AppCompatTextView tvDigit0,
      @NonNull AppCompatTextView tvDigit1, @NonNull AppCompatTextView tvDigit2,
      @NonNull AppCompatTextView tvDigit3, @NonNull AppCompatTextView tvDigit4,
      @NonNull AppCompatTextView tvDigit5, @NonNull AppCompatTextView tvDigit6,
      @NonNull AppCompatTextView tvDigit7, @NonNull AppCompatTextView tvDigit8,
      @NonNull AppCompatTextView tvDigit9, @NonNull AppCompatTextView tvHash,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvStar) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnDigit0 = btnDigit0;
    this.btnDigit1 = btnDigit1;
    this.btnDigit2 = btnDigit2;
    this.btnDigit3 = btnDigit3;
    this.btnDigit4 = btnDigit4;
    this.btnDigit5 = btnDigit5;
    this.btnDigit6 = btnDigit6;
    this.btnDigit7 = btnDigit7;
    this.btnDigit8 = btnDigit8;
    this.btnDigit9 = btnDigit9;
    this.btnHash = btnHash;
    this.btnLeft = btnLeft;
    this.btnStar = btnStar;
    this.btnTransferCall = btnTransferCall;
    this.gridNumPad = gridNumPad;
    this.ibClearNumber = ibClearNumber;
    this.tvDigit0 = tvDigit0;
    this.tvDigit1 = tvDigit1;
    this.tvDigit2 = tvDigit2;
    this.tvDigit3 = tvDigit3;
    this.tvDigit4 = tvDigit4;
    this.tvDigit5 = tvDigit5;
    this.tvDigit6 = tvDigit6;
    this.tvDigit7 = tvDigit7;
    this.tvDigit8 = tvDigit8;
    this.tvDigit9 = tvDigit9;
    this.tvHash = tvHash;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, already cast; for a binding made by inflate this is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // for the root from the parent without adding it, so inflate returns the layout root rather
    // than the parent, and that root can go straight to bind.
    View root = inflater.inflate(R.layout.fragment_dial_pad, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is complete here, so bind can check every required child before the binding is
    // returned.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout containing all
   * thirty ids; any further views in the tree are left unbound.
   */
  @NonNull
  public static FragmentDialPadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups run in the order of the constructor's parameters, and each one writes id before
    // searching, which is what lets the code after the block report exactly the view that was
    // absent.
    missingId: {
      id = R.id.btn_call;
      AppCompatImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_digit0;
      RelativeLayout btnDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit0 == null) {
        break missingId;
      }

      id = R.id.btn_digit1;
      RelativeLayout btnDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit1 == null) {
        break missingId;
      }

      id = R.id.btn_digit2;
      RelativeLayout btnDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit2 == null) {
        break missingId;
      }

      id = R.id.btn_digit3;
      RelativeLayout btnDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit3 == null) {
        break missingId;
      }

      id = R.id.btn_digit4;
      RelativeLayout btnDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit4 == null) {
        break missingId;
      }

      id = R.id.btn_digit5;
      RelativeLayout btnDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit5 == null) {
        break missingId;
      }

      id = R.id.btn_digit6;
      RelativeLayout btnDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit6 == null) {
        break missingId;
      }

      id = R.id.btn_digit7;
      RelativeLayout btnDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit7 == null) {
        break missingId;
      }

      id = R.id.btn_digit8;
      RelativeLayout btnDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit8 == null) {
        break missingId;
      }

      id = R.id.btn_digit9;
      RelativeLayout btnDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit9 == null) {
        break missingId;
      }

      id = R.id.btn_hash;
      RelativeLayout btnHash = ViewBindings.findChildViewById(rootView, id);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btn_left;
      AppCompatImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_star;
      RelativeLayout btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.btn_transfer_call;
      AppCompatImageButton btnTransferCall = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferCall == null) {
        break missingId;
      }

      id = R.id.grid_num_pad;
      GridLayout gridNumPad = ViewBindings.findChildViewById(rootView, id);
      if (gridNumPad == null) {
        break missingId;
      }

      id = R.id.ib_clear_number;
      AppCompatImageButton ibClearNumber = ViewBindings.findChildViewById(rootView, id);
      if (ibClearNumber == null) {
        break missingId;
      }

      id = R.id.tv_digit0;
      AppCompatTextView tvDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit0 == null) {
        break missingId;
      }

      id = R.id.tv_digit1;
      AppCompatTextView tvDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit1 == null) {
        break missingId;
      }

      id = R.id.tv_digit2;
      AppCompatTextView tvDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit2 == null) {
        break missingId;
      }

      id = R.id.tv_digit3;
      AppCompatTextView tvDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit3 == null) {
        break missingId;
      }

      id = R.id.tv_digit4;
      AppCompatTextView tvDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit4 == null) {
        break missingId;
      }

      id = R.id.tv_digit5;
      AppCompatTextView tvDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit5 == null) {
        break missingId;
      }

      id = R.id.tv_digit6;
      AppCompatTextView tvDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit6 == null) {
        break missingId;
      }

      id = R.id.tv_digit7;
      AppCompatTextView tvDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit7 == null) {
        break missingId;
      }

      id = R.id.tv_digit8;
      AppCompatTextView tvDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit8 == null) {
        break missingId;
      }

      id = R.id.tv_digit9;
      AppCompatTextView tvDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit9 == null) {
        break missingId;
      }

      id = R.id.tv_hash;
      AppCompatTextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_star;
      AppCompatTextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null, so a partly filled binding is
      // never built.
      return new FragmentDialPadBinding((ConstraintLayout) rootView, btnCall, btnDigit0, btnDigit1,
          btnDigit2, btnDigit3, btnDigit4, btnDigit5, btnDigit6, btnDigit7, btnDigit8, btnDigit9,
          btnHash, btnLeft, btnStar, btnTransferCall, gridNumPad, ibClearNumber, tvDigit0,
          tvDigit1, tvDigit2, tvDigit3, tvDigit4, tvDigit5, tvDigit6, tvDigit7, tvDigit8,
          tvDigit9, tvHash, tvPhoneNumber, tvStar);
    }
    // Reached only through a break. Example: if the layout lacks btn_digit3, the lookups for
    // btn_call and btn_digit0 to btn_digit2 succeed, id holds R.id.btn_digit3, and getResourceName
    // turns it into a name of the form package:id/btn_digit3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the failing one are never looked up, so if several are absent only the first in
    // the order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
