/*
 * Gives typed access to the views of the activity_register layout: a nested CheckItemBinding, two
 * buttons, three text inputs with their layouts and containers, an image button, a divider, two
 * text views and an image. The inflate overloads create the tree and hand its root to bind. bind
 * looks up eighteen children in a fixed order and stops at the first missing id with a
 * NullPointerException that names it. Otherwise it passes all of them and the cast root to the
 * constructor. All fields are final, so a binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding made from the view under R.id.btn_checkbox_view, not that view itself.
   */
  @NonNull
  public final CheckItemBinding header;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout nameLayout;

  /**
   * Declared as a plain View, so the view under R.id.line may be of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the references without checking them; only bind confirms that each one was found.
   */
  public FormBinding(@NonNull ConstraintLayout rootView, @NonNull CheckItemBinding header,
      @NonNull MaterialButton submitButton, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout emailContainer, @NonNull ConstraintLayout passwordContainer,
      @NonNull TextInputLayout emailLayout, @NonNull ConstraintLayout nameContainer,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText nameInput, @NonNull AppCompatImageButton clearButton,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputLayout nameLayout, @NonNull View divider,
      @NonNull AppCompatTextView footerText, @NonNull ConstraintLayout footerContainer,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.header = header;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.emailContainer = emailContainer;
    this.passwordContainer = passwordContainer;
    this.emailLayout = emailLayout;
    this.nameContainer = nameContainer;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.nameInput = nameInput;
    this.clearButton = clearButton;
    this.passwordLayout = passwordLayout;
    this.nameLayout = nameLayout;
    this.divider = divider;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no parent-derived LayoutParams and no attachment.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the layout's own root, which bind needs, while still
    // letting parent supply LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always runs on the new root, so a layout missing any of the eighteen ids fails here at
    // inflation.
    return bind(root);
  }

  /**
   * Works on any root inflated from a layout that holds these ids; the root must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from anywhere inside this block skips the constructor and reaches the throw, with id
    // left at the value of the lookup that failed.
    missingId: {
      id = R.id.btn_checkbox_view;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built right after the header view is found, before the other seventeen lookups run.
      CheckItemBinding headerBinding = CheckItemBinding.bind(header);

      // Worked case: if btn_checkbox_view and btn_register exist but btn_verification does not,
      // the break at the next check leaves id equal to R.id.btn_verification and the message names
      // it.
      id = R.id.btn_register;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cv_name;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.cv_password;
      ConstraintLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      // Assigning the result to a TextInputLayout variable casts it, so a view of another class
      // under this id throws ClassCastException here instead of returning null.
      id = R.id.cv_phone_number;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.cv_verification;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.et_account;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.et_verification;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.layout_verification;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // Any view class is accepted for this id because the variable is a plain View.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tx_country;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.tx_country_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tx_country_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The arguments must follow the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swap would still compile.
      return new FormBinding((ConstraintLayout) rootView, headerBinding, submitButton, cancelButton,
          emailContainer, passwordContainer, emailLayout, nameContainer, emailInput, passwordInput,
          nameInput, clearButton, passwordLayout, nameLayout, divider, footerText, footerContainer,
          logoImage, titleText);
    }
    // Runs only after a break; getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
