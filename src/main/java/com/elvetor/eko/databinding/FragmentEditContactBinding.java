/*
 * Gathers the fifteen views of the fragment_edit_contact layout, whose root is a ScrollView, into
 * one object of typed non-null fields: five AppCompatEditText, five TextInputLayout and five
 * AppCompatTextView fields named after the same five entries. Either inflate overload inflates the
 * layout and passes its root to bind, which also serves a tree inflated elsewhere. bind resolves
 * all fifteen ids in order and throws on the first absent one, so only a complete set reaches the
 * private constructor.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditContactBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ScrollView, so a different root type fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The et fields are looked up by their own ids, separately from the tip fields of the same name,
   * so each edit text is reached directly rather than through its TextInputLayout.
   */
  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etTelephone;

  @NonNull
  public final TextInputLayout tipEmail;

  @NonNull
  public final TextInputLayout tipFirstName;

  @NonNull
  public final TextInputLayout tipLastName;

  @NonNull
  public final TextInputLayout tipMobile;

  @NonNull
  public final TextInputLayout tipTelephone;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  @NonNull
  public final AppCompatTextView tvFirstNameTitle;

  @NonNull
  public final AppCompatTextView tvLastNameTitle;

  @NonNull
  public final AppCompatTextView tvMobileTitle;

  @NonNull
  public final AppCompatTextView tvTelephoneTitle;

  /**
   * Called only from bind once all fifteen views are found; each group of five parameters shares a
   * type, so a reordering compiles unnoticed and must be kept matching the call in bind.
   */
  private FragmentEditContactBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etFirstName,
      @NonNull AppCompatEditText etLastName, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatEditText etTelephone, @NonNull TextInputLayout tipEmail,
      @NonNull TextInputLayout tipFirstName, @NonNull TextInputLayout tipLastName,
      @NonNull TextInputLayout tipMobile, @NonNull TextInputLayout tipTelephone,
      @NonNull AppCompatTextView tvEmailTitle, @NonNull AppCompatTextView tvFirstNameTitle,
      @NonNull AppCompatTextView tvLastNameTitle, @NonNull AppCompatTextView tvMobileTitle,
      @NonNull AppCompatTextView tvTelephoneTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etTelephone = etTelephone;
    this.tipEmail = tipEmail;
    this.tipFirstName = tipFirstName;
    this.tipLastName = tipLastName;
    this.tipMobile = tipMobile;
    this.tipTelephone = tipTelephone;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFirstNameTitle = tvFirstNameTitle;
    this.tvLastNameTitle = tvLastNameTitle;
    this.tvMobileTitle = tvMobileTitle;
    this.tvTelephoneTitle = tvTelephoneTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot stays false so inflate returns the
    // ScrollView itself, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_contact, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that is a ScrollView holding the fifteen ids; extra views in the tree are
   * left unbound.
   */
  @NonNull
  public static FragmentEditContactBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The labelled block lets every failed lookup share the single throw after it instead of
    // repeating it fifteen times.
    missingId: {
      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_telephone;
      AppCompatEditText etTelephone = ViewBindings.findChildViewById(rootView, id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.tip_email;
      TextInputLayout tipEmail = ViewBindings.findChildViewById(rootView, id);
      if (tipEmail == null) {
        break missingId;
      }

      id = R.id.tip_first_name;
      TextInputLayout tipFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tipFirstName == null) {
        break missingId;
      }

      id = R.id.tip_last_name;
      TextInputLayout tipLastName = ViewBindings.findChildViewById(rootView, id);
      if (tipLastName == null) {
        break missingId;
      }

      id = R.id.tip_mobile;
      TextInputLayout tipMobile = ViewBindings.findChildViewById(rootView, id);
      if (tipMobile == null) {
        break missingId;
      }

      id = R.id.tip_telephone;
      TextInputLayout tipTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tipTelephone == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      AppCompatTextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_name_title;
      AppCompatTextView tvFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_name_title;
      AppCompatTextView tvLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_title;
      AppCompatTextView tvMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_telephone_title;
      AppCompatTextView tvTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephoneTitle == null) {
        break missingId;
      }

      // Only reached when none of the fifteen lookups returned null.
      return new FragmentEditContactBinding((ScrollView) rootView, etEmail, etFirstName,
          etLastName, etMobile, etTelephone, tipEmail, tipFirstName, tipLastName, tipMobile,
          tipTelephone, tvEmailTitle, tvFirstNameTitle, tvLastNameTitle, tvMobileTitle,
          tvTelephoneTitle);
    }
    // Example: if tv_mobile_title is absent, the first thirteen lookups succeed, id holds
    // R.id.tv_mobile_title, and the message names it in the form package:id/tv_mobile_title;
    // tv_telephone_title is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
