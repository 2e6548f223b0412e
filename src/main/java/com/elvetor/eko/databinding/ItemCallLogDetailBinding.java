/*
 * Binds the call-log detail row and keeps typed references to its date and status/duration text
 * views. Inflation goes through bind. bind looks up both views in order and throws if either is
 * missing. The private constructor means bind is the only path to an instance.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class ItemCallLogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCallLogDetailDate;

  @NonNull
  public final AppCompatTextView tvCallLogDetailStatusDuration;

  private ItemCallLogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCallLogDetailDate,
      @NonNull AppCompatTextView tvCallLogDetailStatusDuration) {
    this.rootView = rootView;
    this.tvCallLogDetailDate = tvCallLogDetailDate;
    this.tvCallLogDetailStatusDuration = tvCallLogDetailStatusDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is fixed to false. addView
    // then attaches the row when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_call_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the id of the first missing view to the error
    // code below the block.
    missingId: {
      id = R.id.tv_callLog_detail_date;
      AppCompatTextView tvCallLogDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogDetailDate == null) {
        break missingId;
      }

      id = R.id.tv_callLog_detail_status_duration;
      AppCompatTextView tvCallLogDetailStatusDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogDetailStatusDuration == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemCallLogDetailBinding((ConstraintLayout) rootView, tvCallLogDetailDate,
          tvCallLogDetailStatusDuration);
    }
    // Turns the numeric id into its resource name, for example
    // "com.elvetor.eko:id/tv_callLog_detail_date", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
