/*
 * Binds the dialog_language layout: a ConstraintLayout root and two AppCompatButtons,
 * btnLanguageEnglish and btnLanguageThai. inflate creates the views and hands the root to bind,
 * which finds both buttons by id and only then calls the private constructor, so a built binding
 * never has a null button.
 */
package com.elvetor.eko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvetor.eko.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLanguageEnglish;

  @NonNull
  public final AppCompatButton btnLanguageThai;

  private DialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLanguageEnglish, @NonNull AppCompatButton btnLanguageThai) {
    this.rootView = rootView;
    this.btnLanguageEnglish = btnLanguageEnglish;
    this.btnLanguageThai = btnLanguageThai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned; a non-null parent
    // still provides its layout params, and the attach happens by addView when asked, which needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // English is checked first, so if both ids are missing the error names btn_language_english.
      id = R.id.btn_language_english;
      AppCompatButton btnLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.btn_language_thai;
      AppCompatButton btnLanguageThai = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageThai == null) {
        break missingId;
      }

      return new DialogLanguageBinding((ConstraintLayout) rootView, btnLanguageEnglish,
          btnLanguageThai);
    }
    // Turns the failed numeric id into its resource name for the message, for example one ending
    // in id/btn_language_thai when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
