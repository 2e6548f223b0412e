/*
 * Binds the contact row and exposes its call button, image and three text views as typed fields.
 * inflate builds the row from R.layout.item_contact and hands it to bind. bind finds each child in
 * field order and either builds the binding or throws for the first one that is missing. Instances
 * come only from bind, because the constructor is private.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class ItemContactBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibCall;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatTextView tvContactCompany;

  /**
   * Declared as a plain TextView while the other text fields are AppCompatTextView. The type here
   * has to match what bind assigns for this id.
   */
  @NonNull
  public final TextView tvContactFirst;

  @NonNull
  public final AppCompatTextView tvContactNameNumber;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibCall, @NonNull AppCompatImageView ivContact,
      @NonNull AppCompatTextView tvContactCompany, @NonNull TextView tvContactFirst,
      @NonNull AppCompatTextView tvContactNameNumber) {
    this.rootView = rootView;
    this.ibCall = ibCall;
    this.ivContact = ivContact;
    this.tvContactCompany = tvContactCompany;
    this.tvContactFirst = tvContactFirst;
    this.tvContactNameNumber = tvContactNameNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching. The caller adds the returned
    // root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always the row root. The optional attach
    // below is a plain addView on parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id still holds the
    // last id that was tried.
    missingId: {
      id = R.id.ib_call;
      AppCompatImageButton ibCall = ViewBindings.findChildViewById(rootView, id);
      if (ibCall == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_company;
      AppCompatTextView tvContactCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCompany == null) {
        break missingId;
      }

      id = R.id.tv_contact_first;
      // findChildViewById returns a generic View type, so if the view under this id is not a
      // TextView, this assignment throws ClassCastException.
      TextView tvContactFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFirst == null) {
        break missingId;
      }

      id = R.id.tv_contact_name_number;
      AppCompatTextView tvContactNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNameNumber == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views. The root must be a
      // ConstraintLayout or the cast throws.
      return new ItemContactBinding((ConstraintLayout) rootView, ibCall, ivContact, tvContactCompany,
          tvContactFirst, tvContactNameNumber);
    }
    // Turns the numeric id into a readable name for the error, for example
    // "com.elvetor.eko:id/ib_call".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
