/*
 * Wraps the call-log row layout and keeps typed references to its six child views, so callers need
 * not look them up by id. Both inflate overloads build the row from R.layout.item_call_log and
 * pass it to bind. bind resolves every child view or throws. The constructor is private, so bind
 * is the only way to get an instance. After that, callers read the public final fields and getRoot
 * directly.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class ItemCallLogBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * layout with a different root type fails when it is bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibCallLogDelete;

  @NonNull
  public final AppCompatImageButton ibCallLogStatus;

  @NonNull
  public final AppCompatTextView tvCallLogCompanyName;

  @NonNull
  public final AppCompatTextView tvCallLogDate;

  @NonNull
  public final AppCompatTextView tvCallLogName;

  @NonNull
  public final TextView tvCallLogStatus;

  private ItemCallLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibCallLogDelete,
      @NonNull AppCompatImageButton ibCallLogStatus,
      @NonNull AppCompatTextView tvCallLogCompanyName, @NonNull AppCompatTextView tvCallLogDate,
      @NonNull AppCompatTextView tvCallLogName, @NonNull TextView tvCallLogStatus) {
    this.rootView = rootView;
    this.ibCallLogDelete = ibCallLogDelete;
    this.ibCallLogStatus = ibCallLogStatus;
    this.tvCallLogCompanyName = tvCallLogCompanyName;
    this.tvCallLogDate = tvCallLogDate;
    this.tvCallLogName = tvCallLogName;
    this.tvCallLogStatus = tvCallLogStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build the root's layout
   * params out of its XML attributes.
   */
  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the view returned is the row itself and not the
    // parent. Attaching, when asked for, happens separately through addView. Passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id that was not found.
    int id;
    // A break leaves this block, skips the constructor and falls through to the error path.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.ib_call_log_delete;
      AppCompatImageButton ibCallLogDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibCallLogDelete == null) {
        break missingId;
      }

      id = R.id.ib_call_log_status;
      AppCompatImageButton ibCallLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (ibCallLogStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_log_company_name;
      AppCompatTextView tvCallLogCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_call_log_date;
      AppCompatTextView tvCallLogDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogDate == null) {
        break missingId;
      }

      id = R.id.tv_call_log_name;
      AppCompatTextView tvCallLogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogName == null) {
        break missingId;
      }

      id = R.id.tv_call_log_status;
      // findChildViewById is generic, so a view of an incompatible class under this id throws
      // ClassCastException at this assignment instead of returning null.
      TextView tvCallLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemCallLogBinding((ConstraintLayout) rootView, ibCallLogDelete, ibCallLogStatus,
          tvCallLogCompanyName, tvCallLogDate, tvCallLogName, tvCallLogStatus);
    }
    // Reports the missing view by resource name, for example
    // "com.elvetor.eko:id/tv_call_log_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
