/*
 * Binds each child view of the contact detail layout to a typed final field, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind, and both paths end in bind. bind looks up
 * every required child by id in a fixed order and passes them all to the private constructor. If
 * any child is absent, bind stops at the first missing one and throws with that id's resource
 * name, so a binding object exists only when every field found a view.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class FragmentContactDetailBinding implements ViewBinding {
  /**
   * Holds the same view bind received, after its cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToFavourite;

  @NonNull
  public final AppCompatButton btnDeleteContact;

  @NonNull
  public final AppCompatImageButton ibCall;

  @NonNull
  public final AppCompatImageButton ibCallMobile;

  @NonNull
  public final AppCompatImageButton ibCallTelephone;

  @NonNull
  public final AppCompatImageView ivContactDetail;

  @NonNull
  public final AppCompatTextView tvContactDetailCompanyName;

  @NonNull
  public final AppCompatTextView tvContactDetailCompanyName1;

  @NonNull
  public final AppCompatTextView tvContactDetailCompanyName1Title;

  @NonNull
  public final AppCompatTextView tvContactDetailEmail;

  @NonNull
  public final AppCompatTextView tvContactDetailEmailTitle;

  /**
   * Declared as a plain TextView, unlike the AppCompat text fields, so bind accepts any TextView
   * subclass under this id.
   */
  @NonNull
  public final TextView tvContactDetailFirst;

  @NonNull
  public final AppCompatTextView tvContactDetailMobile;

  @NonNull
  public final AppCompatTextView tvContactDetailMobileTitle;

  @NonNull
  public final AppCompatTextView tvContactDetailName;

  @NonNull
  public final AppCompatTextView tvContactDetailShortNumber;

  @NonNull
  public final AppCompatTextView tvContactDetailShortNumberTitle;

  @NonNull
  public final AppCompatTextView tvContactDetailTelephone;

  @NonNull
  public final AppCompatTextView tvContactDetailTelephoneTitle;

  /**
   * Declared as a plain View, so bind accepts a view of any type under this id; the five fields
   * that follow are declared the same way.
   */
  @NonNull
  public final View viewUnderCompany;

  @NonNull
  public final View viewUnderContact;

  @NonNull
  public final View viewUnderEmail;

  @NonNull
  public final View viewUnderMobile;

  @NonNull
  public final View viewUnderShortNumber;

  @NonNull
  public final View viewUnderTelephone;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so the NonNull
   * annotations hold for every field. Many parameters share a type, so the argument order in bind
   * must match this list exactly; a swap between two same-typed arguments would compile and
   * silently bind the wrong views.
   */
  private FragmentContactDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddToFavourite, @NonNull AppCompatButton btnDeleteContact,
      @NonNull AppCompatImageButton ibCall, @NonNull AppCompatImageButton ibCallMobile,
      @NonNull AppCompatImageButton ibCallTelephone, @NonNull AppCompatImageView ivContactDetail,
      @NonNull AppCompatTextView tvContactDetailCompanyName,
      @NonNull AppCompatTextView tvContactDetailCompanyName1,
      @NonNull AppCompatTextView tvContactDetailCompanyName1Title,
      @NonNull AppCompatTextView tvContactDetailEmail,
      @NonNull AppCompatTextView tvContactDetailEmailTitle, @NonNull TextView tvContactDetailFirst,
      @NonNull AppCompatTextView tvContactDetailMobile,
      @NonNull AppCompatTextView tvContactDetailMobileTitle,
      @NonNull AppCompatTextView tvContactDetailName,
      @NonNull AppCompatTextView tvContactDetailShortNumber,
      @NonNull AppCompatTextView tvContactDetailShortNumberTitle,
      @NonNull AppCompatTextView tvContactDetailTelephone,
      @NonNull AppCompatTextView tvContactDetailTelephoneTitle, @NonNull View viewUnderCompany,
      @NonNull View viewUnderContact, @NonNull View viewUnderEmail, @NonNull View viewUnderMobile,
      @NonNull View viewUnderShortNumber, @NonNull View viewUnderTelephone) {
    this.rootView = rootView;
    this.btnAddToFavourite = btnAddToFavourite;
    this.btnDeleteContact = btnDeleteContact;
    this.ibCall = ibCall;
    this.ibCallMobile = ibCallMobile;
    this.ibCallTelephone = ibCallTelephone;
    this.ivContactDetail = ivContactDetail;
    this.tvContactDetailCompanyName = tvContactDetailCompanyName;
    this.tvContactDetailCompanyName1 = tvContactDetailCompanyName1;
    this.tvContactDetailCompanyName1Title = tvContactDetailCompanyName1Title;
    this.tvContactDetailEmail = tvContactDetailEmail;
    this.tvContactDetailEmailTitle = tvContactDetailEmailTitle;
    this.tvContactDetailFirst = tvContactDetailFirst;
    this.tvContactDetailMobile = tvContactDetailMobile;
    this.tvContactDetailMobileTitle = tvContactDetailMobileTitle;
    this.tvContactDetailName = tvContactDetailName;
    this.tvContactDetailShortNumber = tvContactDetailShortNumber;
    this.tvContactDetailShortNumberTitle = tvContactDetailShortNumberTitle;
    this.tvContactDetailTelephone = tvContactDetailTelephone;
    this.tvContactDetailTelephoneTitle = tvContactDetailTelephoneTitle;
    this.viewUnderCompany = viewUnderCompany;
    this.viewUnderContact = viewUnderContact;
    this.viewUnderEmail = viewUnderEmail;
    this.viewUnderMobile = viewUnderMobile;
    this.viewUnderShortNumber = viewUnderShortNumber;
    this.viewUnderTelephone = viewUnderTelephone;
  }

  /**
   * The returned view is the top of the bound hierarchy, which is the view a caller adds to a
   * container or hands to the framework as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so layout parameters declared on the root element are
   * not resolved against any parent; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works for both a null and a non-null parent, but attachToParent true with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachment is wanted, because LayoutInflater.inflate with
    // attach set to true returns the parent rather than the inflated root, and bind needs the
    // root. The parent, if given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_contact_detail, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while root still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast rather than returning a partial binding: each lookup is checked before the next
   * starts. The id variable always holds the id of the last lookup attempted, so when a lookup
   * breaks out, the message names exactly that view.
   */
  @NonNull
  public static FragmentContactDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error below can name it.
    int id;
    // A break from anywhere inside this block skips the return and lands on the error path after
    // it; when all lookups succeed, the block ends in a return, so the error path is never
    // reached.
    missingId: {
      id = R.id.btn_add_to_favourite;
      // The result type is inferred from the variable, so a view with this id but an incompatible
      // class fails with a ClassCastException here instead of yielding null.
      AppCompatButton btnAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourite == null) {
        break missingId;
      }

      id = R.id.btn_delete_contact;
      // Example: if the favourite button is found but this one is absent, id is
      // R.id.btn_delete_contact when the break runs, and the exception names that id, not any id
      // checked later.
      AppCompatButton btnDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteContact == null) {
        break missingId;
      }

      id = R.id.ib_call;
      AppCompatImageButton ibCall = ViewBindings.findChildViewById(rootView, id);
      if (ibCall == null) {
        break missingId;
      }

      id = R.id.ib_call_mobile;
      AppCompatImageButton ibCallMobile = ViewBindings.findChildViewById(rootView, id);
      if (ibCallMobile == null) {
        break missingId;
      }

      id = R.id.ib_call_telephone;
      AppCompatImageButton ibCallTelephone = ViewBindings.findChildViewById(rootView, id);
      if (ibCallTelephone == null) {
        break missingId;
      }

      id = R.id.iv_contact_detail;
      AppCompatImageView ivContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDetail == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_company_name;
      AppCompatTextView tvContactDetailCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_company_name1;
      AppCompatTextView tvContactDetailCompanyName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailCompanyName1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_company_name1_title;
      AppCompatTextView tvContactDetailCompanyName1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailCompanyName1Title == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_email;
      AppCompatTextView tvContactDetailEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_email_title;
      AppCompatTextView tvContactDetailEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_first;
      // The inferred type here is TextView, matching the field, so this lookup is looser than its
      // AppCompatTextView neighbours.
      TextView tvContactDetailFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailFirst == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_mobile;
      AppCompatTextView tvContactDetailMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailMobile == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_mobile_title;
      AppCompatTextView tvContactDetailMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailMobileTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_name;
      AppCompatTextView tvContactDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailName == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_short_number;
      AppCompatTextView tvContactDetailShortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailShortNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_short_number_title;
      AppCompatTextView tvContactDetailShortNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailShortNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_telephone;
      AppCompatTextView tvContactDetailTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailTelephone == null) {
        break missingId;
      }

      id = R.id.tv_contact_detail_telephone_title;
      AppCompatTextView tvContactDetailTelephoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetailTelephoneTitle == null) {
        break missingId;
      }

      id = R.id.view_under_company;
      // A plain View target accepts whatever class the layout uses under this id; only a missing
      // id makes it fail.
      View viewUnderCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderCompany == null) {
        break missingId;
      }

      id = R.id.view_under_contact;
      View viewUnderContact = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderContact == null) {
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

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws a ClassCastException at this point rather than a missing-view
      // error.
      return new FragmentContactDetailBinding((ConstraintLayout) rootView, btnAddToFavourite,
          btnDeleteContact, ibCall, ibCallMobile, ibCallTelephone, ivContactDetail,
          tvContactDetailCompanyName, tvContactDetailCompanyName1, tvContactDetailCompanyName1Title,
          tvContactDetailEmail, tvContactDetailEmailTitle, tvContactDetailFirst,
          tvContactDetailMobile, tvContactDetailMobileTitle, tvContactDetailName,
          tvContactDetailShortNumber, tvContactDetailShortNumberTitle, tvContactDetailTelephone,
          tvContactDetailTelephoneTitle, viewUnderCompany, viewUnderContact, viewUnderEmail,
          viewUnderMobile, viewUnderShortNumber, viewUnderTelephone);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message points to
    // a layout entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the view's name, so callers see the first absent child
    // rather than a later null dereference inside fragment code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
