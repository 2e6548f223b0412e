/*
 * Inflates the settings layout, or wraps one that is already inflated, and resolves a fixed set of
 * buttons, switches, text views and plain views by id into public final fields of
 * FragmentSettingsBinding. Both inflate overloads end in bind, and bind is the only place
 * instances are created because the constructor is private. bind either finds every required view
 * and returns a fully populated binding, or throws a NullPointerException naming the first id it
 * could not find, so a binding never holds a null field. getRoot hands back the ScrollView at the
 * top of the layout for the caller to display.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

/**
 * Holds one reference per required view. The constructor assigns every field exactly once, and
 * bind checks each lookup for null before calling it, so none of them is null on a constructed
 * instance.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and reachable only through getRoot. It is the same
   * object bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnMicGain;

  @NonNull
  public final AppCompatButton btnOverlay;

  /**
   * Typed as AppCompatTextView, unlike the AppCompatButton fields around it. The view found under
   * btn_settings_call must therefore be an AppCompatTextView or a subclass for its assignment in
   * bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnSettingsCall;

  @NonNull
  public final AppCompatButton btnSettingsHelp;

  @NonNull
  public final AppCompatButton btnSettingsLanguage;

  @NonNull
  public final AppCompatButton btnSettingsLogOut;

  @NonNull
  public final AppCompatButton btnSettingsPrivacyPolicy;

  @NonNull
  public final AppCompatButton btnSettingsProfile;

  @NonNull
  public final AppCompatButton btnSettingsRingtone;

  @NonNull
  public final AppCompatButton btnSettingsServiceClass;

  @NonNull
  public final AppCompatButton btnSettingsSound;

  @NonNull
  public final AppCompatButton btnSettingsTutorial;

  @NonNull
  public final AppCompatButton btnSettingsVibration;

  /**
   * The two SwitchCompat fields are the only toggles in this binding. Their lookups in bind need
   * the views at those ids to be SwitchCompat or a subclass.
   */
  @NonNull
  public final SwitchCompat switchSettingsSound;

  @NonNull
  public final SwitchCompat switchSettingsVibration;

  @NonNull
  public final AppCompatTextView tvSettingsHelp;

  @NonNull
  public final AppCompatTextView tvSettingsLanguage;

  @NonNull
  public final AppCompatTextView tvSettingsRingtone;

  @NonNull
  public final AppCompatTextView tvSettingsServiceClass;

  /**
   * The viewUnder fields are typed as plain View, so bind accepts any view class for these ids and
   * only checks that each one exists.
   */
  @NonNull
  public final View viewUnderHelp;

  @NonNull
  public final View viewUnderLanguage;

  @NonNull
  public final View viewUnderMicGain;

  @NonNull
  public final View viewUnderOverlay;

  @NonNull
  public final View viewUnderPrivacyPolicy;

  @NonNull
  public final View viewUnderRingtone;

  @NonNull
  public final View viewUnderSound;

  @NonNull
  public final View viewUnderTutorial;

  @NonNull
  public final View viewUnderVibration;

  /**
   * Private and unchecked: it stores its arguments and relies on bind having already rejected
   * nulls. Many parameters share a type (twelve AppCompatButton, nine View), so swapping two of
   * them in the call from bind would still compile and would silently bind the wrong view.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnMicGain, @NonNull AppCompatButton btnOverlay,
      @NonNull AppCompatTextView btnSettingsCall, @NonNull AppCompatButton btnSettingsHelp,
      @NonNull AppCompatButton btnSettingsLanguage, @NonNull AppCompatButton btnSettingsLogOut,
      @NonNull AppCompatButton btnSettingsPrivacyPolicy, @NonNull AppCompatButton btnSettingsProfile,
      @NonNull AppCompatButton btnSettingsRingtone, @NonNull AppCompatButton btnSettingsServiceClass,
      @NonNull AppCompatButton btnSettingsSound, @NonNull AppCompatButton btnSettingsTutorial,
      @NonNull AppCompatButton btnSettingsVibration, @NonNull SwitchCompat switchSettingsSound,
      @NonNull SwitchCompat switchSettingsVibration, @NonNull AppCompatTextView tvSettingsHelp,
      @NonNull AppCompatTextView tvSettingsLanguage, @NonNull AppCompatTextView tvSettingsRingtone,
      @NonNull AppCompatTextView tvSettingsServiceClass, @NonNull View viewUnderHelp,
      @NonNull View viewUnderLanguage, @NonNull View viewUnderMicGain,
      @NonNull View viewUnderOverlay, @NonNull View viewUnderPrivacyPolicy,
      @NonNull View viewUnderRingtone, @NonNull View viewUnderSound, @NonNull View viewUnderTutorial,
      @NonNull View viewUnderVibration) {
    this.rootView = rootView;
    this.btnMicGain = btnMicGain;
    this.btnOverlay = btnOverlay;
    this.btnSettingsCall = btnSettingsCall;
    this.btnSettingsHelp = btnSettingsHelp;
    this.btnSettingsLanguage = btnSettingsLanguage;
    this.btnSettingsLogOut = btnSettingsLogOut;
    this.btnSettingsPrivacyPolicy = btnSettingsPrivacyPolicy;
    this.btnSettingsProfile = btnSettingsProfile;
    this.btnSettingsRingtone = btnSettingsRingtone;
    this.btnSettingsServiceClass = btnSettingsServiceClass;
    this.btnSettingsSound = btnSettingsSound;
    this.btnSettingsTutorial = btnSettingsTutorial;
    this.btnSettingsVibration = btnSettingsVibration;
    this.switchSettingsSound = switchSettingsSound;
    this.switchSettingsVibration = switchSettingsVibration;
    this.tvSettingsHelp = tvSettingsHelp;
    this.tvSettingsLanguage = tvSettingsLanguage;
    this.tvSettingsRingtone = tvSettingsRingtone;
    this.tvSettingsServiceClass = tvSettingsServiceClass;
    this.viewUnderHelp = viewUnderHelp;
    this.viewUnderLanguage = viewUnderLanguage;
    this.viewUnderMicGain = viewUnderMicGain;
    this.viewUnderOverlay = viewUnderOverlay;
    this.viewUnderPrivacyPolicy = viewUnderPrivacyPolicy;
    this.viewUnderRingtone = viewUnderRingtone;
    this.viewUnderSound = viewUnderSound;
    this.viewUnderTutorial = viewUnderTutorial;
    this.viewUnderVibration = viewUnderVibration;
  }

  /**
   * Returns the ScrollView that bind was given, whether it came from inflate or from a view the
   * caller supplied.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller has to add it to a hierarchy.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach the root. It adds the root itself
   * when attachToParent is true, then passes it to bind. parent may be null only when
   * attachToParent is false, since the attach branch calls addView on it directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params for the root from
    // parent, while the attachment itself is left to the step below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, so a layout that lacks any required id fails
    // here at inflation rather than later when a field is first used.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids, not only a view from inflate. The
   * root itself must still be a ScrollView because of the cast at construction.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets a failed lookup skip the constructor call at its end and fall through
    // to the error path after it. At that point id still holds the id that was being looked up.
    missingId: {
      id = R.id.btn_mic_gain;
      // findChildViewById returns null when no view with the id exists under rootView. The result
      // is then cast to the declared local type, so a view of an incompatible class fails with a
      // ClassCastException instead of breaking out.
      AppCompatButton btnMicGain = ViewBindings.findChildViewById(rootView, id);
      if (btnMicGain == null) {
        break missingId;
      }

      // The checks run in the written order. For example, if btn_mic_gain is present but
      // btn_overlay and several later ids are missing, id equals R.id.btn_overlay at the break and
      // only that one name is reported.
      id = R.id.btn_overlay;
      AppCompatButton btnOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnOverlay == null) {
        break missingId;
      }

      id = R.id.btn_settings_call;
      AppCompatTextView btnSettingsCall = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsCall == null) {
        break missingId;
      }

      id = R.id.btn_settings_help;
      AppCompatButton btnSettingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsHelp == null) {
        break missingId;
      }

      id = R.id.btn_settings_language;
      AppCompatButton btnSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.btn_settings_log_out;
      AppCompatButton btnSettingsLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsLogOut == null) {
        break missingId;
      }

      id = R.id.btn_settings_privacy_policy;
      AppCompatButton btnSettingsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_settings_profile;
      AppCompatButton btnSettingsProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsProfile == null) {
        break missingId;
      }

      id = R.id.btn_settings_ringtone;
      AppCompatButton btnSettingsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsRingtone == null) {
        break missingId;
      }

      id = R.id.btn_settings_service_class;
      AppCompatButton btnSettingsServiceClass = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsServiceClass == null) {
        break missingId;
      }

      id = R.id.btn_settings_sound;
      AppCompatButton btnSettingsSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsSound == null) {
        break missingId;
      }

      id = R.id.btn_settings_tutorial;
      AppCompatButton btnSettingsTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsTutorial == null) {
        break missingId;
      }

      id = R.id.btn_settings_vibration;
      AppCompatButton btnSettingsVibration = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsVibration == null) {
        break missingId;
      }

      // The lookups for switches and text views follow the same pattern. Each stops the method at
      // the first miss, so later ids are never looked up once one fails.
      id = R.id.switch_settings_sound;
      SwitchCompat switchSettingsSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsSound == null) {
        break missingId;
      }

      id = R.id.switch_settings_vibration;
      SwitchCompat switchSettingsVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsVibration == null) {
        break missingId;
      }

      id = R.id.tv_settings_help;
      AppCompatTextView tvSettingsHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsHelp == null) {
        break missingId;
      }

      id = R.id.tv_settings_language;
      AppCompatTextView tvSettingsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLanguage == null) {
        break missingId;
      }

      id = R.id.tv_settings_ringtone;
      AppCompatTextView tvSettingsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsRingtone == null) {
        break missingId;
      }

      id = R.id.tv_settings_service_class;
      AppCompatTextView tvSettingsServiceClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsServiceClass == null) {
        break missingId;
      }

      // From here on the locals are typed View, so these remaining lookups can fail only on
      // absence, never on the class of the view.
      id = R.id.view_under_help;
      View viewUnderHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderHelp == null) {
        break missingId;
      }

      id = R.id.view_under_language;
      View viewUnderLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLanguage == null) {
        break missingId;
      }

      id = R.id.view_under_mic_gain;
      View viewUnderMicGain = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderMicGain == null) {
        break missingId;
      }

      id = R.id.view_under_overlay;
      View viewUnderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderOverlay == null) {
        break missingId;
      }

      id = R.id.view_under_privacy_policy;
      View viewUnderPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_under_ringtone;
      View viewUnderRingtone = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderRingtone == null) {
        break missingId;
      }

      id = R.id.view_under_sound;
      View viewUnderSound = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderSound == null) {
        break missingId;
      }

      id = R.id.view_under_tutorial;
      View viewUnderTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderTutorial == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all required views were found with
      // compatible types.
      id = R.id.view_under_vibration;
      View viewUnderVibration = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderVibration == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The ScrollView cast throws
      // ClassCastException if the given root is another view type, even when every child lookup
      // succeeded.
      return new FragmentSettingsBinding((ScrollView) rootView, btnMicGain, btnOverlay,
          btnSettingsCall, btnSettingsHelp, btnSettingsLanguage, btnSettingsLogOut,
          btnSettingsPrivacyPolicy, btnSettingsProfile, btnSettingsRingtone,
          btnSettingsServiceClass, btnSettingsSound, btnSettingsTutorial, btnSettingsVibration,
          switchSettingsSound, switchSettingsVibration, tvSettingsHelp, tvSettingsLanguage,
          tvSettingsRingtone, tvSettingsServiceClass, viewUnderHelp, viewUnderLanguage,
          viewUnderMicGain, viewUnderOverlay, viewUnderPrivacyPolicy, viewUnderRingtone,
          viewUnderSound, viewUnderTutorial, viewUnderVibration);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name so the
    // message is readable. This runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing btn_overlay, for example, yields a message that ends in id/btn_overlay. The
    // failure surfaces as a NullPointerException rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
