/*
 * Binds the login layout's children to typed, non-null fields so callers can reach each view
 * without looking it up again. Both inflate methods build the view tree from
 * R.layout.fragment_login and pass the result to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind resolves every required child by ID and only then calls the private
 * constructor, so an instance either holds all twelve references or is never created. getRoot
 * hands out the top ConstraintLayout for the caller to show.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Top view of the layout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnEkoLogin;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnUseSipAccount;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Guidelines are required like every other child, so bind throws if either ID is absent from the
   * layout.
   */
  @NonNull
  public final Guideline loginGuideLeft;

  @NonNull
  public final Guideline loginGuideRight;

  @NonNull
  public final TextInputLayout tipPassword;

  @NonNull
  public final TextInputLayout tipUsername;

  @NonNull
  public final AppCompatTextView tvLoginText;

  @NonNull
  public final View viewUnderLogin;

  /**
   * Private, so instances come only from bind. It stores the references without checking them,
   * relying on bind having rejected every null before the call.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEkoLogin, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatButton btnUseSipAccount, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etUsername, @NonNull AppCompatImageView ivLogo,
      @NonNull Guideline loginGuideLeft, @NonNull Guideline loginGuideRight,
      @NonNull TextInputLayout tipPassword, @NonNull TextInputLayout tipUsername,
      @NonNull AppCompatTextView tvLoginText, @NonNull View viewUnderLogin) {
    this.rootView = rootView;
    this.btnEkoLogin = btnEkoLogin;
    this.btnLogin = btnLogin;
    this.btnUseSipAccount = btnUseSipAccount;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
    this.loginGuideLeft = loginGuideLeft;
    this.loginGuideRight = loginGuideRight;
    this.tipPassword = tipPassword;
    this.tipUsername = tipUsername;
    this.tvLoginText = tvLoginText;
    this.viewUnderLogin = viewUnderLogin;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. A
    // non-null parent is still passed so the inflater can build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attachment is done by hand. With attachToParent true the parent must be non-null, otherwise
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of the labeled block with id still set to the ID that was not
    // found. For example, if btn_eko_login is found but btn_login is not, id equals R.id.btn_login
    // at the break.
    missingId: {
      id = R.id.btn_eko_login;
      // Null means no view with this ID was found under rootView. A view found with another class
      // instead fails the assignment's implicit cast with a ClassCastException.
      AppCompatButton btnEkoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnEkoLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_use_sip_account;
      AppCompatButton btnUseSipAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUseSipAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.login_guide_left;
      Guideline loginGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideLeft == null) {
        break missingId;
      }

      id = R.id.login_guide_right;
      Guideline loginGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideRight == null) {
        break missingId;
      }

      id = R.id.tip_password;
      TextInputLayout tipPassword = ViewBindings.findChildViewById(rootView, id);
      if (tipPassword == null) {
        break missingId;
      }

      id = R.id.tip_username;
      TextInputLayout tipUsername = ViewBindings.findChildViewById(rootView, id);
      if (tipUsername == null) {
        break missingId;
      }

      id = R.id.tv_login_text;
      AppCompatTextView tvLoginText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginText == null) {
        break missingId;
      }

      id = R.id.view_under_login;
      View viewUnderLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLogin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Argument order must match the constructor,
      // since swapping same-typed views such as etPassword and etUsername would still compile. The
      // cast throws a ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnEkoLogin, btnLogin,
          btnUseSipAccount, etPassword, etUsername, ivLogo, loginGuideLeft, loginGuideRight,
          tipPassword, tipUsername, tvLoginText, viewUnderLogin);
    }
    // Converts the numeric ID to its package:type/entry name, so a missing password field gives a
    // message ending in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
