/*
 * Binds the views of R.layout.fragment_call_log: a ConstraintLayout root holding a RecyclerView
 * and an AppCompatTextView. inflate builds the tree and hands its root to bind. bind looks up both
 * views and either returns a binding holding them or throws, naming the missing id.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class FragmentCallLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCallLog;

  @NonNull
  public final AppCompatTextView tvCallLogMessage;

  private FragmentCallLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCallLog, @NonNull AppCompatTextView tvCallLogMessage) {
    this.rootView = rootView;
    this.rvCallLog = rvCallLog;
    this.tvCallLogMessage = tvCallLogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root LayoutParams from that parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_call_log is checked first, so if both views are absent the exception names rv_call_log.
    missingId: {
      id = R.id.rv_call_log;
      RecyclerView rvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLog == null) {
        break missingId;
      }

      id = R.id.tv_call_log_message;
      AppCompatTextView tvCallLogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLogMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentCallLogBinding((ConstraintLayout) rootView, rvCallLog, tvCallLogMessage);
    }
    // getResourceName converts the id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
