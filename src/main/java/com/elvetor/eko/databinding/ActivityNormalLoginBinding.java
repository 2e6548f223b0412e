/*
 * Binds the login layout, activity_normal_login, whose root is a ScrollView, to typed fields for
 * its inputs, buttons, logos and text views. inflate builds the tree and hands the root to bind.
 * bind finds each view below the root in field order, and takes the root itself as
 * loginScrollview. Only when every lookup succeeds does it build the instance. A missing view
 * makes bind throw a NullPointerException that names it.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNormalLoginBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root here is a ScrollView, and getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Typed as a ConstraintLayout, so bind requires the view under btn_login_with_eko to be one; a
   * plain button there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnLoginWithEko;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsernameLogin;

  /**
   * The same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ScrollView loginScrollview;

  @NonNull
  public final TextView myTextView2;

  @NonNull
  public final ConstraintLayout orLine;

  @NonNull
  public final SimpleDraweeView sdvEkoLogo;

  @NonNull
  public final SimpleDraweeView sdvLoginLogo;

  @NonNull
  public final TextInputLayout tipEmail;

  @NonNull
  public final TextInputLayout tipPassword;

  @NonNull
  public final TextView tvDetailLogin;

  @NonNull
  public final TextView tvHeaderLogin;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoginWithEko;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed only as View, so any view class under the id view4 satisfies bind.
   */
  @NonNull
  public final View view4;

  /**
   * Receives views in field order. Each one is non-null because bind calls this only after all its
   * checks pass.
   */
  private ActivityNormalLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnLogin, @NonNull ConstraintLayout btnLoginWithEko,
      @NonNull EditText etPassword, @NonNull EditText etUsernameLogin,
      @NonNull ScrollView loginScrollview, @NonNull TextView myTextView2,
      @NonNull ConstraintLayout orLine, @NonNull SimpleDraweeView sdvEkoLogo,
      @NonNull SimpleDraweeView sdvLoginLogo, @NonNull TextInputLayout tipEmail,
      @NonNull TextInputLayout tipPassword, @NonNull TextView tvDetailLogin,
      @NonNull TextView tvHeaderLogin, @NonNull TextView tvLanguage,
      @NonNull TextView tvLoginWithEko, @NonNull TextView tvVersion, @NonNull View view4) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginWithEko = btnLoginWithEko;
    this.etPassword = etPassword;
    this.etUsernameLogin = etUsernameLogin;
    this.loginScrollview = loginScrollview;
    this.myTextView2 = myTextView2;
    this.orLine = orLine;
    this.sdvEkoLogo = sdvEkoLogo;
    this.sdvLoginLogo = sdvLoginLogo;
    this.tipEmail = tipEmail;
    this.tipPassword = tipPassword;
    this.tvDetailLogin = tvDetailLogin;
    this.tvHeaderLogin = tvHeaderLogin;
    this.tvLanguage = tvLanguage;
    this.tvLoginWithEko = tvLoginWithEko;
    this.tvVersion = tvVersion;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params; the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.activity_normal_login, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_login;
      // The result type comes from the assignment, so a view of another class under btn_login
      // throws ClassCastException rather than giving null.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_with_eko;
      ConstraintLayout btnLoginWithEko = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEko == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username_login;
      EditText etUsernameLogin = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameLogin == null) {
        break missingId;
      }

      // The root is taken by cast because the lookups search only below it. id keeps
      // et_username_login here, but no break can happen before id is reassigned, so that value is
      // never reported.
      ScrollView loginScrollview = (ScrollView) rootView;

      id = R.id.myTextView2;
      TextView myTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (myTextView2 == null) {
        break missingId;
      }

      id = R.id.or_line;
      ConstraintLayout orLine = ViewBindings.findChildViewById(rootView, id);
      if (orLine == null) {
        break missingId;
      }

      id = R.id.sdv_eko_logo;
      SimpleDraweeView sdvEkoLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdvEkoLogo == null) {
        break missingId;
      }

      id = R.id.sdv_login_logo;
      SimpleDraweeView sdvLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (sdvLoginLogo == null) {
        break missingId;
      }

      id = R.id.tip_email;
      TextInputLayout tipEmail = ViewBindings.findChildViewById(rootView, id);
      if (tipEmail == null) {
        break missingId;
      }

      id = R.id.tip_password;
      TextInputLayout tipPassword = ViewBindings.findChildViewById(rootView, id);
      if (tipPassword == null) {
        break missingId;
      }

      id = R.id.tv_detail_login;
      TextView tvDetailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLogin == null) {
        break missingId;
      }

      id = R.id.tv_header_login;
      TextView tvHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLogin == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_login_with_eko;
      TextView tvLoginWithEko = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithEko == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Last check in the chain: reaching the constructor means all 16 looked-up views exist.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root class throws
      // ClassCastException.
      return new ActivityNormalLoginBinding((ScrollView) rootView, btnLogin, btnLoginWithEko,
          etPassword, etUsernameLogin, loginScrollview, myTextView2, orLine, sdvEkoLogo,
          sdvLoginLogo, tipEmail, tipPassword, tvDetailLogin, tvHeaderLogin, tvLanguage,
          tvLoginWithEko, tvVersion, view4);
    }
    // Resolves the failed id to a package:id/entry name, e.g. ending in id/tip_password when only
    // that lookup and the ones after it were never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
