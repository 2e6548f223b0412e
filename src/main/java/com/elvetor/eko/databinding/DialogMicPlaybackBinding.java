/*
 * Binds the dialog_mic_playback layout, whose root is a LinearLayout, to two EditText fields and
 * two TextView fields. inflate builds the views and passes the root to bind; bind looks up et_mic,
 * et_playback, tv_mic and tv_playback in that order and constructs the binding only when all four
 * are found, so no field is ever null.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class DialogMicPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMic;

  @NonNull
  public final EditText etPlayback;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvPlayback;

  private DialogMicPlaybackBinding(@NonNull LinearLayout rootView, @NonNull EditText etMic,
      @NonNull EditText etPlayback, @NonNull TextView tvMic, @NonNull TextView tvPlayback) {
    this.rootView = rootView;
    this.etMic = etMic;
    this.etPlayback = etPlayback;
    this.tvMic = tvMic;
    this.tvPlayback = tvPlayback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks, so the returned view is this layout's
    // root; attachToParent true is handled by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mic_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicPlaybackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_mic;
      EditText etMic = ViewBindings.findChildViewById(rootView, id);
      if (etMic == null) {
        break missingId;
      }

      id = R.id.et_playback;
      EditText etPlayback = ViewBindings.findChildViewById(rootView, id);
      if (etPlayback == null) {
        break missingId;
      }

      id = R.id.tv_mic;
      TextView tvMic = ViewBindings.findChildViewById(rootView, id);
      if (tvMic == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, after all
      // four lookups have passed.
      return new DialogMicPlaybackBinding((LinearLayout) rootView, etMic, etPlayback, tvMic,
          tvPlayback);
    }
    // Example: with tv_mic absent but both EditTexts present, id holds R.id.tv_mic here and the
    // message ends in id/tv_mic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
