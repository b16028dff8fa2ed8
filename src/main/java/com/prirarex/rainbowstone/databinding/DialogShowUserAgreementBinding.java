/*
 * Gives typed access to the views of the dialog_show_user_agreement layout: a ConstraintLayout
 * root with seven required children, which are six MaterialTextViews and one MaterialButton.
 * inflate creates the tree and hands it to bind. bind resolves every id before calling the private
 * constructor, so a binding either has all seven fields or is never created. getRoot returns the
 * tree that callers display.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogShowUserAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNo is a MaterialTextView while btnOk is a MaterialButton. These field types must match the
   * classes in the XML, or the lookups in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialTextView btnNo;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialTextView textPrivacyPolicy;

  /**
   * Has its own id, text_privacy_policy_yu, separate from text_privacy_policy; both must be
   * present.
   */
  @NonNull
  public final MaterialTextView textPrivacyPolicyYu;

  @NonNull
  public final MaterialTextView textUserAgreement;

  /**
   * Shares the tv_content id with the log-off dialog binding. The lookup is confined to this root,
   * so the two never pick up each other's view.
   */
  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogShowUserAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnNo, @NonNull MaterialButton btnOk,
      @NonNull MaterialTextView textPrivacyPolicy,
      @NonNull MaterialTextView textPrivacyPolicyYu,
      @NonNull MaterialTextView textUserAgreement, @NonNull MaterialTextView tvContent,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textPrivacyPolicyYu = textPrivacyPolicyYu;
    this.textUserAgreement = textUserAgreement;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is attached by addView just when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowUserAgreementBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // btn_no is checked first and tv_title last. If both btn_ok and text_user_agreement were
    // missing, the message names only btn_ok, because the block exits at the first failure.
    missingId: {
      id = R.id.btn_no;
      MaterialTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // If a MaterialTextView carried this id in the layout, this assignment would throw
      // ClassCastException rather than break out.
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy;
      MaterialTextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_privacy_policy_yu;
      MaterialTextView textPrivacyPolicyYu = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicyYu == null) {
        break missingId;
      }

      id = R.id.text_user_agreement;
      MaterialTextView textUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogShowUserAgreementBinding((ConstraintLayout) rootView, btnNo, btnOk,
          textPrivacyPolicy, textPrivacyPolicyYu, textUserAgreement, tvContent, tvTitle);
    }
    // Resolves the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
