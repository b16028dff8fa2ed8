/*
 * Holds typed references to the views of the activity_password_verification layout. These are two
 * text-input fields with their input layouts and containers, reset and verification buttons, a
 * back button, a plain divider view and a title text. The inflate methods create the layout and
 * pass its root to bind, which resolves all eleven children by ID in a fixed order. The binding is
 * constructed only if each child is present. A missing child ends the process with a
 * NullPointerException naming it, so a layout edit that drops or renames an ID fails at bind time.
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

public final class ActivityPasswordVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnVerification;

  /**
   * Bound as a ConstraintLayout, like cvVerification. The assignment in bind throws a
   * ClassCastException if the layout declares a different class under this ID.
   */
  @NonNull
  public final ConstraintLayout cvPassword;

  @NonNull
  public final ConstraintLayout cvVerification;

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

  /**
   * Typed only as View, so any view class under R.id.line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPasswordVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnVerification,
      @NonNull ConstraintLayout cvPassword, @NonNull ConstraintLayout cvVerification,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etVerification,
      @NonNull AppCompatImageButton ibBack, @NonNull TextInputLayout layoutPassword,
      @NonNull TextInputLayout layoutVerification, @NonNull View line,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnVerification = btnVerification;
    this.cvPassword = cvPassword;
    this.cvVerification = cvVerification;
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
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout_ attributes have no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so inflate returns the layout's own root instead of the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.activity_password_verification, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order from btn_reset to tv_title, and each writes its ID into id
    // first. A break therefore leaves id pointing at the first view that was not found.
    missingId: {
      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      MaterialButton btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.cv_password;
      ConstraintLayout cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
        break missingId;
      }

      id = R.id.cv_verification;
      ConstraintLayout cvVerification = ViewBindings.findChildViewById(rootView, id);
      if (cvVerification == null) {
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

      // Reached only when all eleven lookups returned non-null views, which is what keeps the
      // @NonNull fields true.
      return new ActivityPasswordVerificationBinding((ConstraintLayout) rootView, btnReset,
          btnVerification, cvPassword, cvVerification, etPassword, etVerification, ibBack,
          layoutPassword, layoutVerification, line, tvTitle);
    }
    // getResourceName produces the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
