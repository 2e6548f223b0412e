/*
 * Wraps the ringtone layout, a FrameLayout root holding one required RecyclerView. The inflate
 * methods build the tree from R.layout.fragment_ringtone and pass it to bind. bind checks for the
 * list by ID before constructing the binding, so the field is never null.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class FragmentRingtoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRingtone;

  /**
   * Private; bind has already verified rvRingtone is non-null before calling it.
   */
  private FragmentRingtoneBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRingtone) {
    this.rootView = rootView;
    this.rvRingtone = rvRingtone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root is returned. A parent, if given, supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_ringtone, parent, false);
    // Requires a non-null parent when the flag is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingtoneBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_ringtone;
      // Null means no view with this ID exists under rootView. A view of another class with this
      // ID throws a ClassCastException on assignment instead.
      RecyclerView rvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rvRingtone == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise a ClassCastException is thrown.
      return new FragmentRingtoneBinding((FrameLayout) rootView, rvRingtone);
    }
    // Converts the ID to its package:type/entry name, giving a message ending in id/rv_ringtone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
