/*
 * Holds direct references to the views of a dial pad under a ConstraintLayout root: a close
 * button, twelve RelativeLayout keys (digits 0 to 9, star and hash), a matching AppCompatTextView
 * for each key, a GridLayout, and a text view named tvPhoneNumber. inflate builds the tree from
 * R.layout.fragment_bottom_sheet_dial_pad and passes its root to bind, and bind can also be used
 * on a tree that already exists. bind looks up all 27 views in a fixed order. It either returns a
 * binding holding every one of them or throws, naming the first id it could not find. The
 * constructor is private and only bind calls it, so no field of an instance is ever null.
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

public final class FragmentBottomSheetDialPadBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received as its root; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCloseBottomSheet;

  /**
   * The keys are typed as RelativeLayout, not as a button class. The label shown for each key is a
   * separate AppCompatTextView held in the matching tvDigit, tvStar or tvHash field.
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
  public final RelativeLayout btnStar;

  @NonNull
  public final GridLayout gridNumPad;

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

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvStar;

  /**
   * Takes the views in the same order that bind passes them. Adding a view means changing the
   * fields, this signature and the call in bind together.
   */
  private FragmentBottomSheetDialPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCloseBottomSheet, @NonNull RelativeLayout btnDigit0,
      @NonNull RelativeLayout btnDigit1, @NonNull RelativeLayout btnDigit2,
      @NonNull RelativeLayout btnDigit3, @NonNull RelativeLayout btnDigit4,
      @NonNull RelativeLayout btnDigit5, @NonNull RelativeLayout btnDigit6,
      @NonNull RelativeLayout btnDigit7, @NonNull RelativeLayout btnDigit8,
      @NonNull RelativeLayout btnDigit9, @NonNull RelativeLayout btnHash,
      @NonNull RelativeLayout btnStar, @NonNull GridLayout gridNumPad,
      @NonNull AppCompatTextView tvDigit0, @NonNull AppCompatTextView tvDigit1,
      @NonNull AppCompatTextView tvDigit2, @NonNull AppCompatTextView tvDigit3,
      @NonNull AppCompatTextView tvDigit4, @NonNull AppCompatTextView tvDigit5,
      @NonNull AppCompatTextView tvDigit6, @NonNull AppCompatTextView tvDigit7,
      @NonNull AppCompatTextView tvDigit8, @NonNull AppCompatTextView tvDigit9,
      @NonNull AppCompatTextView tvHash, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvStar) {
    this.rootView = rootView;
    this.btnCloseBottomSheet = btnCloseBottomSheet;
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
    this.btnStar = btnStar;
    this.gridNumPad = gridNumPad;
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
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no LayoutParams from a container and stays
   * unattached.
   */
  @NonNull
  public static FragmentBottomSheetDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams for the root. attachToRoot is false so the
    // returned view is the new root, which is what bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dial_pad, parent, false);
    // Attachment happens here instead, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialPadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that failed. For
    // example, if btn_digit5 is absent, the block exits with id equal to R.id.btn_digit5 after six
    // successful lookups, and nothing after it is checked.
    missingId: {
      id = R.id.btn_close_bottom_sheet;
      // findChildViewById searches the views under rootView for the id and yields null when
      // nothing matches, which triggers the break.
      AppCompatImageButton btnCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBottomSheet == null) {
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

      id = R.id.btn_star;
      RelativeLayout btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      // The grid is checked after all thirteen button views. So if both a button and the grid are
      // absent, the exception names the button.
      id = R.id.grid_num_pad;
      GridLayout gridNumPad = ViewBindings.findChildViewById(rootView, id);
      if (gridNumPad == null) {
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

      // This is the only camelCase id in this binding; every other lookup uses a snake_case id. A
      // missing view here produces a message naming tvPhoneNumber.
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

      // Reached only after all 27 lookups return non-null. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new FragmentBottomSheetDialPadBinding((ConstraintLayout) rootView, btnCloseBottomSheet,
          btnDigit0, btnDigit1, btnDigit2, btnDigit3, btnDigit4, btnDigit5, btnDigit6, btnDigit7,
          btnDigit8, btnDigit9, btnHash, btnStar, gridNumPad, tvDigit0, tvDigit1, tvDigit2,
          tvDigit3, tvDigit4, tvDigit5, tvDigit6, tvDigit7, tvDigit8, tvDigit9, tvHash,
          tvPhoneNumber, tvStar);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name of the id that
    // the failed lookup left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
