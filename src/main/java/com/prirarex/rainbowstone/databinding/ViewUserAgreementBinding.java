/*
 * Exposes the views of the view_user_agreement layout as typed, non-null fields. inflate creates
 * the layout and passes its root to bind. bind finds four children by ID, reuses the root itself
 * as btnCheckboxView, and builds the binding, or throws naming the first ID it could not find.
 * After construction the binding holds only final references.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/**
 * A view binding for the {@code view_user_agreement.xml} layout file.
 */
public final class ViewUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox btnCheckbox;

  /**
   * Same object as getRoot(): bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout btnCheckboxView;

  @NonNull
  public final MaterialTextView textPrivacyPolicy;

  @NonNull
  public final MaterialTextView textTy;

  @NonNull
  public final MaterialTextView textUserAgreement;

  /**
   * Private; bind is the sole caller and calls it only after all lookups are non-null.
   */
  private ViewUserAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnCheckbox, @NonNull ConstraintLayout btnCheckboxView,
      @NonNull MaterialTextView textPrivacyPolicy, @NonNull MaterialTextView textTy,
      @NonNull MaterialTextView textUserAgreement) {
    this.rootView = rootView;
    this.btnCheckbox = btnCheckbox;
    this.btnCheckboxView = btnCheckboxView;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textTy = textTy;
    this.textUserAgreement = textUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root that bind expects; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it naming the missing view. Example: if
   * text_ty is absent, btn_checkbox and text_privacy_policy are found, and the exception names
   * text_ty.
   */
  @NonNull
  public static ViewUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_checkbox;
      // The view at btn_checkbox must be an AppCompatCheckBox; another class throws
      // ClassCastException here, while an absent ID yields null.
      AppCompatCheckBox btnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckbox == null) {
        break missingId;
      }

      // The root is never matched by findChildViewById, which only searches descendants, so it is
      // cast directly.
      ConstraintLayout btnCheckboxView = (ConstraintLayout) rootView;

      id = R.id.text_privacy_policy;
      MaterialTextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_ty;
      MaterialTextView textTy = ViewBindings.findChildViewById(rootView, id);
      if (textTy == null) {
        break missingId;
      }

      id = R.id.text_user_agreement;
      MaterialTextView textUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textUserAgreement == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ViewUserAgreementBinding((ConstraintLayout) rootView, btnCheckbox,
          btnCheckboxView, textPrivacyPolicy, textTy, textUserAgreement);
    }
    // For example, "Missing required view with ID: com.prirarex.rainbowstone:id/text_ty".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers either get a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
