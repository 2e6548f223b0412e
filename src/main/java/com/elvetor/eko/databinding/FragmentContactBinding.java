/*
 * Holds typed references to the contact screen's views: three buttons, a nested button container,
 * an update button, the list, the search field and three text views, plus the root layout. inflate
 * builds the layout, may add it to a parent, and hands the root to bind. bind searches under the
 * root for each required child in a fixed order and either constructs the binding or throws an
 * exception naming the first id it could not find. The root is exposed both through getRoot and
 * through clgg, which hold the same object.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCompany;

  @NonNull
  public final AppCompatButton btnContacts;

  @NonNull
  public final AppCompatButton btnFavouriteContact;

  @NonNull
  public final ConstraintLayout clContactButtons;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clgg;

  @NonNull
  public final ImageButton ibUpdateContact;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final SearchView searchContact;

  @NonNull
  public final TextView tvContactError;

  @NonNull
  public final AppCompatTextView tvOwnNumber;

  @NonNull
  public final AppCompatTextView tvUpdatedAt;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each public field is set once and never null.
   */
  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCompany, @NonNull AppCompatButton btnContacts,
      @NonNull AppCompatButton btnFavouriteContact,
      @NonNull ConstraintLayout clContactButtons, @NonNull ConstraintLayout clgg,
      @NonNull ImageButton ibUpdateContact, @NonNull RecyclerView rvContact,
      @NonNull SearchView searchContact, @NonNull TextView tvContactError,
      @NonNull AppCompatTextView tvOwnNumber, @NonNull AppCompatTextView tvUpdatedAt) {
    this.rootView = rootView;
    this.btnCompany = btnCompany;
    this.btnContacts = btnContacts;
    this.btnFavouriteContact = btnFavouriteContact;
    this.clContactButtons = clContactButtons;
    this.clgg = clgg;
    this.ibUpdateContact = ibUpdateContact;
    this.rvContact = rvContact;
    this.searchContact = searchContact;
    this.tvContactError = tvContactError;
    this.tvOwnNumber = tvOwnNumber;
    this.tvUpdatedAt = tvUpdatedAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root element's layout params
    // against, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the value passed to bind the
    // inflated root, not the parent that attaching through the inflater would return.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each one updates id before searching. A break therefore
    // leaves id naming the first absent view. For example, if only rv_contact is missing, the
    // earlier five lookups succeed and the message reports rv_contact.
    missingId: {
      id = R.id.btn_company;
      AppCompatButton btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btn_contacts;
      AppCompatButton btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btn_favourite_contact;
      AppCompatButton btnFavouriteContact = ViewBindings.findChildViewById(rootView, id);
      if (btnFavouriteContact == null) {
        break missingId;
      }

      id = R.id.cl_contact_buttons;
      ConstraintLayout clContactButtons = ViewBindings.findChildViewById(rootView, id);
      if (clContactButtons == null) {
        break missingId;
      }

      // No search happens here: the root is reused, so id keeps the previous value and clgg can
      // never be the reported missing view. The cast throws a ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout clgg = (ConstraintLayout) rootView;

      id = R.id.ib_update_contact;
      ImageButton ibUpdateContact = ViewBindings.findChildViewById(rootView, id);
      if (ibUpdateContact == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.search_contact;
      SearchView searchContact = ViewBindings.findChildViewById(rootView, id);
      if (searchContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_error;
      TextView tvContactError = ViewBindings.findChildViewById(rootView, id);
      if (tvContactError == null) {
        break missingId;
      }

      id = R.id.tv_own_number;
      AppCompatTextView tvOwnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnNumber == null) {
        break missingId;
      }

      id = R.id.tv_updated_at;
      AppCompatTextView tvUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedAt == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned views; the root is cast again and passed
      // alongside clgg, so both fields point to one object.
      return new FragmentContactBinding((ConstraintLayout) rootView, btnCompany, btnContacts,
          btnFavouriteContact, clContactButtons, clgg, ibUpdateContact, rvContact, searchContact,
          tvContactError, tvOwnNumber, tvUpdatedAt);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
