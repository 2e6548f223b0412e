/*
 * Binds the dialog_transfer_progress layout: a ConstraintLayout root and five children, a
 * Chronometer, a ProgressBar, a TextView and two AppCompatTextViews. inflate passes the inflated
 * root to bind, which finds the five views by id in field order and calls the private constructor
 * only if each was found, so every field of a binding is non-null. pb_loading and tv_loading share
 * their id names with dialog_progress, but each lookup searches only under the root it is given,
 * so a view with the same id elsewhere in the window is not picked up.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class DialogTransferProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Chronometer is found and held like any other view; nothing here starts or stops it.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final AppCompatTextView tvLabelProgress;

  @NonNull
  public final AppCompatTextView tvLoading;

  private DialogTransferProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer chronometer, @NonNull ProgressBar pbLoading, @NonNull TextView tvCounter,
      @NonNull AppCompatTextView tvLabelProgress, @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.pbLoading = pbLoading;
    this.tvCounter = tvCounter;
    this.tvLabelProgress = tvLabelProgress;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; a non-null parent still
    // supplies layout params, and attachToParent true requires that parent for addView.
    View root = inflater.inflate(R.layout.dialog_transfer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Chronometer is looked up first, so if it and any later view are missing, the error names
      // chronometer.
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_label_progress;
      AppCompatTextView tvLabelProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProgress == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new DialogTransferProgressBinding((ConstraintLayout) rootView, chronometer, pbLoading,
          tvCounter, tvLabelProgress, tvLoading);
    }
    // For a missing tv_counter, for instance, id was last set to R.id.tv_counter and the message
    // ends in id/tv_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
