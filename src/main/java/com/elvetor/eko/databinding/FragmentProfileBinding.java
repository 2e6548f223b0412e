/*
 * Binds the profile layout's children to twenty-one typed, non-null fields so callers can fill in
 * and read the profile views directly. Both inflate methods build the tree from
 * R.layout.fragment_profile and pass it to bind. bind can also wrap a tree inflated elsewhere.
 * bind looks up every child by ID in a fixed order and constructs the object only if all are
 * present, so a binding never holds a null view. getRoot returns the top ConstraintLayout that the
 * caller places on screen.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top view of the profile layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain Button, so any Button subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final Button btnUploadLogs;

  @NonNull
  public final AppCompatImageView ivProfile;

  /**
   * Typed as a plain TextView rather than an AppCompat type, so any TextView subclass with this ID
   * is accepted.
   */
  @NonNull
  public final TextView tvProfileAvatar;

  @NonNull
  public final AppCompatTextView tvProfileCompanyName;

  /**
   * A separate view from tvProfileCompanyName with its own ID; both are required, and bind fails
   * if either is absent.
   */
  @NonNull
  public final AppCompatTextView tvProfileCompanyName1;

  @NonNull
  public final AppCompatTextView tvProfileCompanyName1Title;

  @NonNull
  public final AppCompatTextView tvProfileEmail;

  @NonNull
  public final AppCompatTextView tvProfileEmailTitle;

  @NonNull
  public final AppCompatTextView tvProfileMobile;

  @NonNull
  public final AppCompatTextView tvProfileMobileTitle;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvProfileShortNumber;

  @NonNull
  public final AppCompatTextView tvProfileShortNumberTitle;

  @NonNull
  public final AppCompatTextView tvProfileTelephone;

  @NonNull
  public final AppCompatTextView tvProfileTelephoneTitle;

  /**
   * The six divider-style fields are typed as View, so any view with these IDs passes the lookup
   * and their assignments cannot fail a cast.
   */
  @NonNull
  public final View viewUnderCallLog;

  @NonNull
  public final View viewUnderCompany;

  @NonNull
  public final View viewUnderEmail;

  @NonNull
  public final View viewUnderMobile;

  @NonNull
  public final View viewUnderShortNumber;

  @NonNull
  public final View viewUnderTelephone;

  /**
   * Private and called only from bind, which has already checked each of the twenty-one arguments
   * for null. Many parameters share AppCompatTextView, so their order must match the call in bind
   * exactly.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUploadLogs, @NonNull AppCompatImageView ivProfile,
      @NonNull TextView tvProfileAvatar, @NonNull AppCompatTextView tvProfileCompanyName,
      @NonNull AppCompatTextView tvProfileCompanyName1,
      @NonNull AppCompatTextView tvProfileCompanyName1Title,
      @NonNull AppCompatTextView tvProfileEmail, @NonNull AppCompatTextView tvProfileEmailTitle,
      @NonNull AppCompatTextView tvProfileMobile, @NonNull AppCompatTextView tvProfileMobileTitle,
      @NonNull AppCompatTextView tvProfileName, @NonNull AppCompatTextView tvProfileShortNumber,
      @NonNull AppCompatTextView tvProfileShortNumberTitle,
      @NonNull AppCompatTextView tvProfileTelephone,
      @NonNull AppCompatTextView tvProfileTelephoneTitle, @NonNull View viewUnderCallLog,
      @NonNull View viewUnderCompany, @NonNull View viewUnderEmail, @NonNull View viewUnderMobile,
      @NonNull View viewUnderShortNumber, @NonNull View viewUnderTelephone) {
    this.rootView = rootView;
    this.btnUploadLogs = btnUploadLogs;
    this.ivProfile = ivProfile;
    this.tvProfileAvatar = tvProfileAvatar;
    this.tvProfileCompanyName = tvProfileCompanyName;
    this.tvProfileCompanyName1 = tvProfileCompanyName1;
    this.tvProfileCompanyName1Title = tvProfileCompanyName1Title;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileEmailTitle = tvProfileEmailTitle;
    this.tvProfileMobile = tvProfileMobile;
    this.tvProfileMobileTitle = tvProfileMobileTitle;
    this.tvProfileName = tvProfileName;
    this.tvProfileShortNumber = tvProfileShortNumber;
    this.tvProfileShortNumberTitle = tvProfileShortNumberTitle;
    this.tvProfileTelephone = tvProfileTelephone;
    this.tvProfileTelephoneTitle = tvProfileTelephoneTitle;
    this.viewUnderCallLog = viewUnderCallLog;
    this.viewUnderCompany = viewUnderCompany;
    this.viewUnderEmail = viewUnderEmail;
    this.viewUnderMobile = viewUnderMobile;
    this.viewUnderShortNumber = viewUnderShortNumber;
    this.viewUnderTelephone = viewUnderTelephone;
  }

  /**
   * Overrides ViewBinding.getRoot with a ConstraintLayout return type so callers get the concrete
   * layout class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies a null parent and no attachment, leaving the root unattached for the caller to place.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root. A given parent
    // only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows attachment, a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of the labeled block with id left at the unresolved ID. For
    // example, if the first four children resolve and tv_profile_company_name1 does not, the
    // exception names that ID and the remaining sixteen are never searched.
    missingId: {
      id = R.id.btn_upload_logs;
      // Null means no view with this ID was found under rootView. A view with this ID that is not
      // a Button triggers a ClassCastException here instead of the missing-ID error.
      Button btnUploadLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadLogs == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_profile_avatar;
      // A plain TextView lookup, so an AppCompatTextView or other subclass placed under this ID is
      // accepted.
      TextView tvProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_profile_company_name;
      AppCompatTextView tvProfileCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_profile_company_name1;
      AppCompatTextView tvProfileCompanyName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCompanyName1 == null) {
        break missingId;
      }

      id = R.id.tv_profile_company_name1_title;
      // Title views follow their value views in the lookup order, so when both are missing the
      // value view's ID is the one reported.
      AppCompatTextView tvProfileCompanyName1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCompanyName1Title == null) {
        break missingId;
      }

      id = R.id.tv_profile_email;
      AppCompatTextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_email_title;
      AppCompatTextView tvProfileEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_mobile;
      AppCompatTextView tvProfileMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMobile == null) {
        break missingId;
      }

      id = R.id.tv_profile_mobile_title;
      AppCompatTextView tvProfileMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_short_number;
      AppCompatTextView tvProfileShortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileShortNumber == null) {
        break missingId;
      }

      id = R.id.tv_profile_short_number_title;
      AppCompatTextView tvProfileShortNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileShortNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_telephone;
      AppCompatTextView tvProfileTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTelephone == null) {
        break missingId;
      }

      id = R.id.tv_profile_telephone_title;
      AppCompatTextView tvProfileTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTelephoneTitle == null) {
        break missingId;
      }

      id = R.id.view_under_call_log;
      // Lookups typed as View only fail on a missing ID, never on the class of the view found.
      View viewUnderCallLog = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderCallLog == null) {
        break missingId;
      }

      id = R.id.view_under_company;
      View viewUnderCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderCompany == null) {
        break missingId;
      }

      id = R.id.view_under_email;
      View viewUnderEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderEmail == null) {
        break missingId;
      }

      id = R.id.view_under_mobile;
      View viewUnderMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderMobile == null) {
        break missingId;
      }

      id = R.id.view_under_short_number;
      View viewUnderShortNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderShortNumber == null) {
        break missingId;
      }

      id = R.id.view_under_telephone;
      View viewUnderTelephone = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderTelephone == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The argument order mirrors the
      // constructor's parameters. The cast throws a ClassCastException if rootView is not a
      // ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, btnUploadLogs, ivProfile,
          tvProfileAvatar, tvProfileCompanyName, tvProfileCompanyName1, tvProfileCompanyName1Title,
          tvProfileEmail, tvProfileEmailTitle, tvProfileMobile, tvProfileMobileTitle,
          tvProfileName, tvProfileShortNumber, tvProfileShortNumberTitle, tvProfileTelephone,
          tvProfileTelephoneTitle, viewUnderCallLog, viewUnderCompany, viewUnderEmail,
          viewUnderMobile, viewUnderShortNumber, viewUnderTelephone);
    }
    // Converts the numeric ID to its package:type/entry form; a missing email value gives a
    // message ending in id/tv_profile_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees no caller ever sees a FragmentProfileBinding with an unbound field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
