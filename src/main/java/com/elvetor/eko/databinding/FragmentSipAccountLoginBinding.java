/*
 * Inflates the SIP account login layout, or wraps one that is already inflated, and exposes its
 * controls as public final fields. These are a login button, four text fields with their
 * TextInputLayout wrappers, three radio buttons, a radio group, a domain spinner and seven text
 * views. Instances come only from bind, which both inflate overloads call after inflating. bind
 * resolves every id and either returns a binding with no null field or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the top ScrollView
 * for the caller to place on screen.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The fields are the live views from the tree that bind searched, not snapshots. Reading text or
 * checked state through them gives their state at the moment of access.
 */
public final class FragmentSipAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSipLogin;

  /**
   * The et_ text fields and the tip_ wrappers are resolved by separate ids, so both must exist as
   * distinct views in the layout.
   */
  @NonNull
  public final EditText etSipDisplayName;

  @NonNull
  public final EditText etSipDomain;

  @NonNull
  public final EditText etSipPassword;

  @NonNull
  public final EditText etSipUsername;

  /**
   * rbSipTcp, rbSipTls, rbSipUdp and rgSipTransport are looked up independently. bind does not
   * check how they are nested, only that each id is found with a compatible type.
   */
  @NonNull
  public final RadioButton rbSipTcp;

  @NonNull
  public final RadioButton rbSipTls;

  @NonNull
  public final RadioButton rbSipUdp;

  @NonNull
  public final RadioGroup rgSipTransport;

  @NonNull
  public final Spinner spSipDomain;

  @NonNull
  public final TextInputLayout tipSipDisplayName;

  @NonNull
  public final TextInputLayout tipSipDomain;

  @NonNull
  public final TextInputLayout tipSipPassword;

  @NonNull
  public final TextInputLayout tipSipUsername;

  @NonNull
  public final TextView tvSipDisplayNameTitle;

  @NonNull
  public final TextView tvSipDomainTitle;

  @NonNull
  public final TextView tvSipPasswordTitle;

  @NonNull
  public final TextView tvSipTransportTitle;

  @NonNull
  public final TextView tvSipUsernameTitle;

  @NonNull
  public final TextView tvUseSipAccountMessage;

  @NonNull
  public final TextView tvUseSipAccountTitle;

  /**
   * Private and unchecked: it trusts bind to have rejected nulls. Several parameters share a type
   * (four EditText, three RadioButton, four TextInputLayout, seven TextView), so swapping two in
   * the call from bind would compile and would silently bind the wrong view.
   */
  private FragmentSipAccountLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSipLogin, @NonNull EditText etSipDisplayName,
      @NonNull EditText etSipDomain, @NonNull EditText etSipPassword,
      @NonNull EditText etSipUsername, @NonNull RadioButton rbSipTcp,
      @NonNull RadioButton rbSipTls, @NonNull RadioButton rbSipUdp,
      @NonNull RadioGroup rgSipTransport, @NonNull Spinner spSipDomain,
      @NonNull TextInputLayout tipSipDisplayName, @NonNull TextInputLayout tipSipDomain,
      @NonNull TextInputLayout tipSipPassword, @NonNull TextInputLayout tipSipUsername,
      @NonNull TextView tvSipDisplayNameTitle, @NonNull TextView tvSipDomainTitle,
      @NonNull TextView tvSipPasswordTitle, @NonNull TextView tvSipTransportTitle,
      @NonNull TextView tvSipUsernameTitle, @NonNull TextView tvUseSipAccountMessage,
      @NonNull TextView tvUseSipAccountTitle) {
    this.rootView = rootView;
    this.btnSipLogin = btnSipLogin;
    this.etSipDisplayName = etSipDisplayName;
    this.etSipDomain = etSipDomain;
    this.etSipPassword = etSipPassword;
    this.etSipUsername = etSipUsername;
    this.rbSipTcp = rbSipTcp;
    this.rbSipTls = rbSipTls;
    this.rbSipUdp = rbSipUdp;
    this.rgSipTransport = rgSipTransport;
    this.spSipDomain = spSipDomain;
    this.tipSipDisplayName = tipSipDisplayName;
    this.tipSipDomain = tipSipDomain;
    this.tipSipPassword = tipSipPassword;
    this.tipSipUsername = tipSipUsername;
    this.tvSipDisplayNameTitle = tvSipDisplayNameTitle;
    this.tvSipDomainTitle = tvSipDomainTitle;
    this.tvSipPasswordTitle = tvSipPasswordTitle;
    this.tvSipTransportTitle = tvSipTransportTitle;
    this.tvSipUsernameTitle = tvSipUsernameTitle;
    this.tvUseSipAccountMessage = tvUseSipAccountMessage;
    this.tvUseSipAccountTitle = tvUseSipAccountTitle;
  }

  /**
   * Returns the ScrollView that bind was given, with no further lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   * The caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentSipAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added with
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static FragmentSipAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. parent is still passed so it can supply
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_sip_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required id is validated at this point, so a layout edit that drops one fails at
    // inflation.
    return bind(root);
  }

  /**
   * Accepts any view containing the ids, such as one inflated elsewhere. The root itself must be a
   * ScrollView.
   */
  @NonNull
  public static FragmentSipAccountLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // On a failed lookup, break jumps past the return to the error path, with id set to the id
    // that failed.
    missingId: {
      id = R.id.btn_sip_login;
      // If a view exists under this id but its class is not assignable to AppCompatButton, the
      // assignment throws ClassCastException instead of reaching the error path.
      AppCompatButton btnSipLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSipLogin == null) {
        break missingId;
      }

      id = R.id.et_sip_display_name;
      EditText etSipDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (etSipDisplayName == null) {
        break missingId;
      }

      id = R.id.et_sip_domain;
      EditText etSipDomain = ViewBindings.findChildViewById(rootView, id);
      if (etSipDomain == null) {
        break missingId;
      }

      id = R.id.et_sip_password;
      EditText etSipPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSipPassword == null) {
        break missingId;
      }

      id = R.id.et_sip_username;
      EditText etSipUsername = ViewBindings.findChildViewById(rootView, id);
      if (etSipUsername == null) {
        break missingId;
      }

      // If rb_sip_tcp is missing while all earlier ids were found, id equals R.id.rb_sip_tcp at
      // the break, and rb_sip_tls and rb_sip_udp are never looked up.
      id = R.id.rb_sip_tcp;
      RadioButton rbSipTcp = ViewBindings.findChildViewById(rootView, id);
      if (rbSipTcp == null) {
        break missingId;
      }

      id = R.id.rb_sip_tls;
      RadioButton rbSipTls = ViewBindings.findChildViewById(rootView, id);
      if (rbSipTls == null) {
        break missingId;
      }

      id = R.id.rb_sip_udp;
      RadioButton rbSipUdp = ViewBindings.findChildViewById(rootView, id);
      if (rbSipUdp == null) {
        break missingId;
      }

      id = R.id.rg_sip_transport;
      RadioGroup rgSipTransport = ViewBindings.findChildViewById(rootView, id);
      if (rgSipTransport == null) {
        break missingId;
      }

      id = R.id.sp_sip_domain;
      Spinner spSipDomain = ViewBindings.findChildViewById(rootView, id);
      if (spSipDomain == null) {
        break missingId;
      }

      // The four TextInputLayout lookups need views of that Material class or a subclass at the
      // tip_ ids.
      id = R.id.tip_sip_display_name;
      TextInputLayout tipSipDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tipSipDisplayName == null) {
        break missingId;
      }

      id = R.id.tip_sip_domain;
      TextInputLayout tipSipDomain = ViewBindings.findChildViewById(rootView, id);
      if (tipSipDomain == null) {
        break missingId;
      }

      id = R.id.tip_sip_password;
      TextInputLayout tipSipPassword = ViewBindings.findChildViewById(rootView, id);
      if (tipSipPassword == null) {
        break missingId;
      }

      id = R.id.tip_sip_username;
      TextInputLayout tipSipUsername = ViewBindings.findChildViewById(rootView, id);
      if (tipSipUsername == null) {
        break missingId;
      }

      id = R.id.tv_sip_display_name_title;
      TextView tvSipDisplayNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSipDisplayNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_sip_domain_title;
      TextView tvSipDomainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSipDomainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sip_password_title;
      TextView tvSipPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSipPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_sip_transport_title;
      TextView tvSipTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSipTransportTitle == null) {
        break missingId;
      }

      id = R.id.tv_sip_username_title;
      TextView tvSipUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSipUsernameTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_sip_account_message;
      TextView tvUseSipAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUseSipAccountMessage == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every required view exists with a compatible
      // type.
      id = R.id.tv_use_sip_account_title;
      TextView tvUseSipAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUseSipAccountTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters. The ScrollView cast throws
      // ClassCastException if the root is another view type.
      return new FragmentSipAccountLoginBinding((ScrollView) rootView, btnSipLogin,
          etSipDisplayName, etSipDomain, etSipPassword, etSipUsername, rbSipTcp, rbSipTls, rbSipUdp,
          rgSipTransport, spSipDomain, tipSipDisplayName, tipSipDomain, tipSipPassword,
          tipSipUsername, tvSipDisplayNameTitle, tvSipDomainTitle, tvSipPasswordTitle,
          tvSipTransportTitle, tvSipUsernameTitle, tvUseSipAccountMessage, tvUseSipAccountTitle);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing et_sip_password gives a message ending in id/et_sip_password.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
