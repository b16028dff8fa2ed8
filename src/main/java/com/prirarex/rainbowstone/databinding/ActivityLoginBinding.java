/*
 * Inflates the activity_login layout, or binds an existing tree, and exposes typed references to
 * its seventeen required children. Among them are an included layout wrapped as a
 * ViewUserAgreementBinding and a country group of container, image and text. inflate builds the
 * tree and passes the root to bind. bind searches for each child by ID, wraps the included layout
 * as soon as it is found, and throws a NullPointerException naming the first ID it cannot find.
 * The constructor is private, so inflate and bind are the only ways to obtain an instance.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirarex.rainbowstone.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View: the included layout's root is found under
   * btn_checkbox_view and handed to ViewUserAgreementBinding.bind.
   */
  @NonNull
  public final ViewUserAgreementBinding btnCheckboxView;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialButton btnSwitch;

  @NonNull
  public final MaterialButton btnVerification;

  @NonNull
  public final ConstraintLayout cvName;

  /**
   * Typed as TextInputLayout, while cvName and cvVerification are ConstraintLayouts.
   */
  @NonNull
  public final TextInputLayout cvPhoneNumber;

  @NonNull
  public final ConstraintLayout cvVerification;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etVerification;

  @NonNull
  public final TextInputLayout layoutVerification;

  @NonNull
  public final View loginLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * txCountry, txCountryImage and txCountryText are each found by searching from the root, so the
   * image and text are bound whether or not they sit inside txCountry.
   */
  @NonNull
  public final ConstraintLayout txCountry;

  @NonNull
  public final AppCompatImageView txCountryImage;

  @NonNull
  public final AppCompatTextView txCountryText;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewUserAgreementBinding btnCheckboxView,
      @NonNull MaterialButton btnForgotPassword, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnRegister, @NonNull MaterialButton btnSwitch,
      @NonNull MaterialButton btnVerification, @NonNull ConstraintLayout cvName,
      @NonNull TextInputLayout cvPhoneNumber, @NonNull ConstraintLayout cvVerification,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etVerification,
      @NonNull TextInputLayout layoutVerification, @NonNull View loginLine,
      @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout txCountry,
      @NonNull AppCompatImageView txCountryImage, @NonNull AppCompatTextView txCountryText) {
    this.rootView = rootView;
    this.btnCheckboxView = btnCheckboxView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnSwitch = btnSwitch;
    this.btnVerification = btnVerification;
    this.cvName = cvName;
    this.cvPhoneNumber = cvPhoneNumber;
    this.cvVerification = cvVerification;
    this.etAccount = etAccount;
    this.etVerification = etVerification;
    this.layoutVerification = layoutVerification;
    this.loginLine = loginLine;
    this.tvTitle = tvTitle;
    this.txCountry = txCountry;
    this.txCountryImage = txCountryImage;
    this.txCountryText = txCountryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and its XML
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout parameters; with attaching off, inflate returns the
    // layout's own root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return so control reaches the
    // throw with id set to the ID that failed.
    missingId: {
      id = R.id.btn_checkbox_view;
      // Fetched as a plain View because it is the root of an included layout; typed access comes
      // from the binding built on the next line.
      View btnCheckboxView = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckboxView == null) {
        break missingId;
      }
      // The included layout is wrapped before btn_forgot_password or any later ID is sought, so
      // whatever ViewUserAgreementBinding.bind does with its subtree happens ahead of those
      // lookups.
      ViewUserAgreementBinding binding_btnCheckboxView = ViewUserAgreementBinding.bind(btnCheckboxView);

      id = R.id.btn_forgot_password;
      // The type comes from this variable; if btn_forgot_password names another widget class in
      // the layout, this assignment throws ClassCastException rather than reporting a missing ID.
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      MaterialButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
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

      id = R.id.et_verification;
      TextInputEditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      TextInputLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.login_line;
      View loginLine = ViewBindings.findChildViewById(rootView, id);
      if (loginLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tx_country;
      ConstraintLayout txCountry = ViewBindings.findChildViewById(rootView, id);
      if (txCountry == null) {
        break missingId;
      }

      id = R.id.tx_country_image;
      AppCompatImageView txCountryImage = ViewBindings.findChildViewById(rootView, id);
      if (txCountryImage == null) {
        break missingId;
      }

      id = R.id.tx_country_text;
      AppCompatTextView txCountryText = ViewBindings.findChildViewById(rootView, id);
      if (txCountryText == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; another root type can pass
      // every lookup and then throw ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_btnCheckboxView,
          btnForgotPassword, btnLogin, btnRegister, btnSwitch, btnVerification, cvName,
          cvPhoneNumber, cvVerification, etAccount, etVerification, layoutVerification, loginLine,
          tvTitle, txCountry, txCountryImage, txCountryText);
    }
    // id is the failed lookup's ID, reported by resource name, for example
    // "com.prirarex.rainbowstone:id/btn_login".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException carrying that name, so with two missing
    // IDs, say btn_login and tx_country, only btn_login is reported because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
