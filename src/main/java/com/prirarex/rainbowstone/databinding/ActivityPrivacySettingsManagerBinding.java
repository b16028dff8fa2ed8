/*
 * Binds the activity_privacy_settings_manager layout: two image views, an agreement row and a
 * privacy row (each a ConstraintLayout plus a MaterialCardView), and a nested title binding.
 * inflate creates the tree, attaches it if asked, then calls bind. bind checks each id in field
 * order, throws naming the first one that is absent, and otherwise builds the binding through the
 * private constructor.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prirarex.rainbowstone.R;

/**
 * Instances come only from bind, so every final field is non-null once constructed.
 */
public final class ActivityPrivacySettingsManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInto1;

  @NonNull
  public final AppCompatImageView ivInto2;

  @NonNull
  public final ConstraintLayout privacySettingsAgreement;

  @NonNull
  public final MaterialCardView privacySettingsAgreementView;

  @NonNull
  public final ConstraintLayout privacySettingsPrivacy;

  @NonNull
  public final MaterialCardView privacySettingsPrivacyView;

  @NonNull
  public final LayoutTitleBinding title;

  private ActivityPrivacySettingsManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInto1, @NonNull AppCompatImageView ivInto2,
      @NonNull ConstraintLayout privacySettingsAgreement,
      @NonNull MaterialCardView privacySettingsAgreementView,
      @NonNull ConstraintLayout privacySettingsPrivacy,
      @NonNull MaterialCardView privacySettingsPrivacyView, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.ivInto1 = ivInto1;
    this.ivInto2 = ivInto2;
    this.privacySettingsAgreement = privacySettingsAgreement;
    this.privacySettingsAgreementView = privacySettingsAgreementView;
    this.privacySettingsPrivacy = privacySettingsPrivacy;
    this.privacySettingsPrivacyView = privacySettingsPrivacyView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns root itself for bind, while parent still
    // supplies layout params; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_settings_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so a break reports the first missing view in this order. For
    // example, if privacy_settings_privacy is absent, the message names
    // "com.prirarex.rainbowstone:id/privacy_settings_privacy".
    missingId: {
      id = R.id.iv_into1;
      AppCompatImageView ivInto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto1 == null) {
        break missingId;
      }

      id = R.id.iv_into2;
      AppCompatImageView ivInto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto2 == null) {
        break missingId;
      }

      id = R.id.privacy_settings_agreement;
      ConstraintLayout privacySettingsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAgreement == null) {
        break missingId;
      }

      id = R.id.privacy_settings_agreement_view;
      MaterialCardView privacySettingsAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAgreementView == null) {
        break missingId;
      }

      id = R.id.privacy_settings_privacy;
      ConstraintLayout privacySettingsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsPrivacy == null) {
        break missingId;
      }

      id = R.id.privacy_settings_privacy_view;
      MaterialCardView privacySettingsPrivacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsPrivacyView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // If LayoutTitleBinding.bind throws, the exception leaves this method without the
      // missing-view message.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast requires the layout root to be a ConstraintLayout; it runs only after all seven
      // lookups succeed.
      return new ActivityPrivacySettingsManagerBinding((ConstraintLayout) rootView, ivInto1,
          ivInto2, privacySettingsAgreement, privacySettingsAgreementView, privacySettingsPrivacy,
          privacySettingsPrivacyView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reaches the caller of bind or inflate; when inflate was called with attachToParent true,
    // root is already in parent at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
