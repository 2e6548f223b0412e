/*
 * Binds the ringtone row, keeping references to its text view and its image view as typed fields.
 * inflate creates the row from R.layout.item_ringtone and passes it to bind. bind checks the image
 * and then the text view, and throws for the first one that is absent. The private constructor
 * leaves bind as the only factory.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class ItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRingtoneUsed;

  @NonNull
  public final AppCompatTextView tvRingtone;

  private ItemRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRingtoneUsed, @NonNull AppCompatTextView tvRingtone) {
    this.rootView = rootView;
    this.ivRingtoneUsed = ivRingtoneUsed;
    this.tvRingtone = tvRingtone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation. addView does that instead, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it pointing at the
    // view that was not found.
    missingId: {
      id = R.id.iv_ringtone_used;
      ImageView ivRingtoneUsed = ViewBindings.findChildViewById(rootView, id);
      if (ivRingtoneUsed == null) {
        break missingId;
      }

      id = R.id.tv_ringtone;
      AppCompatTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      // Both views were found. The root cast to ConstraintLayout throws if the layout root has
      // another type.
      return new ItemRingtoneBinding((ConstraintLayout) rootView, ivRingtoneUsed, tvRingtone);
    }
    // Converts the id to a name such as "com.elvetor.eko:id/tv_ringtone" so the thrown message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
