/*
 * Inflates the activity_forgot_password layout, or binds an existing tree, and exposes typed
 * references to fourteen required child views: buttons, text fields, TextInputLayouts, containers,
 * a back button, a divider view and a title. inflate creates the tree and hands its root to bind.
 * bind looks every child up by ID in a fixed order and then either builds the instance through the
 * private constructor or throws a NullPointerException naming the first missing ID. Each instance
 * holds only final references into one view tree and shares no state with others.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirarex.rainbowstone.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnVerification;

  @NonNull
  public final ConstraintLayout cvName;

  @NonNull
  public final ConstraintLayout cvPassword;

  /**
   * Typed as TextInputLayout, whereas cvName, cvPassword and cvVerification are ConstraintLayouts.
   */
  @NonNull
  public final TextInputLayout cvPhoneNumber;

  @NonNull
  public final ConstraintLayout cvVerification;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etVerification;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextInputLayout layoutVerification;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnVerification,
      @NonNull ConstraintLayout cvName, @NonNull ConstraintLayout cvPassword,
      @NonNull TextInputLayout cvPhoneNumber, @NonNull ConstraintLayout cvVerification,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etVerification, @NonNull AppCompatImageButton ibBack,
      @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutVerification,
      @NonNull View line, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnVerification = btnVerification;
    this.cvName = cvName;
    this.cvPassword = cvPassword;
    this.cvPhoneNumber = cvPhoneNumber;
    this.cvVerification = cvVerification;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.etVerification = etVerification;
    this.ibBack = ibBack;
    this.layoutPassword = layoutPassword;
    this.layoutVerification = layoutVerification;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters can be built for the root; attaching is left
    // false so inflate returns that root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the return and
    // falling through to the throw with id still holding the failed ID.
    missingId: {
      // Lookups run in constructor-parameter order, so when several views are missing only the
      // first in this order is reported; btn_reset is named even if tv_title is missing too.
      id = R.id.btn_reset;
      // findChildViewById takes its return type from this variable, so an ID that belongs to a
      // different widget class fails here with ClassCastException, not with the missing-view
      // error.
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      MaterialButton btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.cv_name;
      ConstraintLayout cvName = ViewBindings.findChildViewById(rootView, id);
      if (cvName == null) {
        break missingId;
      }

      id = R.id.cv_password;
      ConstraintLayout cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
        break missingId;
      }

      id = R.id.cv_phone_number;
      TextInputLayout cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cv_verification;
      ConstraintLayout cvVerification = ViewBindings.findChildViewById(rootView, id);
      if (cvVerification == null) {
        break missingId;
      }

      id = R.id.et_account;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verification;
      TextInputEditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      TextInputLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; with any other root the
      // lookups can still succeed, and then this cast throws ClassCastException.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btnReset,
          btnVerification, cvName, cvPassword, cvPhoneNumber, cvVerification, etAccount, etPassword,
          etVerification, ibBack, layoutPassword, layoutVerification, line, tvTitle);
    }
    // Gives the full "package:type/name" form, e.g. "com.prirarex.rainbowstone:id/btn_reset".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a resources exception, so that
    // is the type a caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
