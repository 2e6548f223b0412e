/*
 * Holds direct references to the views of an add-contact form: five AppCompatEditText inputs
 * (email, first name, last name, mobile, telephone), a TextInputLayout for each, and a title text
 * view for each, all under a ScrollView root. inflate builds the view tree from
 * R.layout.fragment_add_contact and passes its root to bind, and bind can also be called on an
 * existing tree. bind resolves all fifteen ids in a fixed order. It either returns a binding
 * holding every view or throws, naming the first id it could not find. The constructor is private
 * and called only from bind, so every field of an instance is non-null.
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

public final class FragmentAddContactBinding implements ViewBinding {
  /**
   * The ScrollView that bind received as its root; it is private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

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
   * Stores its arguments without checking them, because bind rejects every null lookup before it
   * reaches this call.
   */
  private FragmentAddContactBinding(@NonNull ScrollView rootView,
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

  /**
   * Shortcut with no parent, so the inflated root gets no LayoutParams from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // is false so inflate returns the new root itself rather than the parent, and bind must
    // receive that root.
    View root = inflater.inflate(R.layout.fragment_add_contact, parent, false);
    // Attaching is done here instead, after inflation, and a true attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if et_email is found but et_first_name is not, the block exits
    // with id equal to R.id.et_first_name and no later ids are checked.
    missingId: {
      id = R.id.et_email;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id.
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

      // Reached only when all fifteen lookups returned non-null. The cast requires the root to be
      // a ScrollView and throws ClassCastException for any other root type.
      return new FragmentAddContactBinding((ScrollView) rootView, etEmail, etFirstName, etLastName,
          etMobile, etTelephone, tipEmail, tipFirstName, tipLastName, tipMobile, tipTelephone,
          tvEmailTitle, tvFirstNameTitle, tvLastNameTitle, tvMobileTitle, tvTelephoneTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
