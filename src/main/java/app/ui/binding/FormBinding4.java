/*
 * Binds the activity_login layout: inflate builds the view tree, and bind resolves sixteen child
 * views plus one included sub-layout, storing them in final fields. Lookups run in a fixed order,
 * and the first ID not found stops the rest and is reported by name in a NullPointerException. The
 * included view is wrapped by its own CheckItemBinding, so its children are reached through
 * includedBar rather than directly. Of the two inflate overloads, the short one creates a detached
 * tree with no parent.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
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

public final class FormBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nested binding built from the view with ID included_bar; the included layout's own children
   * are bound by CheckItemBinding.bind.
   */
  @NonNull
  public final CheckItemBinding includedBar;
  @NonNull
  public final MaterialButton primaryButton;
  @NonNull
  public final MaterialButton secondaryButton;
  @NonNull
  public final MaterialButton tertiaryButton;
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final MaterialButton submitButton;
  @NonNull
  public final ConstraintLayout formLayout;
  @NonNull
  public final TextInputLayout emailLayout;
  /**
   * Declared as a ConstraintLayout, unlike emailLayout and confirmLayout, which are
   * TextInputLayouts; a view of another type under password_layout makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout passwordLayout;
  @NonNull
  public final TextInputEditText emailInput;
  @NonNull
  public final TextInputEditText passwordInput;
  @NonNull
  public final TextInputLayout confirmLayout;
  /**
   * Typed as plain View, so a view of any class carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;
  @NonNull
  public final AppCompatTextView linkText;
  /**
   * Looked up in bind under form_footer_layout.
   */
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final AppCompatImageView logoImage;
  @NonNull
  public final AppCompatTextView helpText;

  public FormBinding4(@NonNull ConstraintLayout rootView, @NonNull CheckItemBinding includedBar,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton tertiaryButton, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton submitButton, @NonNull ConstraintLayout formLayout,
      @NonNull TextInputLayout emailLayout, @NonNull ConstraintLayout passwordLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout confirmLayout, @NonNull View divider, @NonNull AppCompatTextView linkText,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView helpText) {
    this.root = rootView;
    this.includedBar = includedBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.formLayout = formLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmLayout = confirmLayout;
    this.divider = divider;
    this.linkText = linkText;
    this.footerLayout = footerLayout;
    this.logoImage = logoImage;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the tree comes back detached and the root's layout_
    // attributes are not turned into layout params; use the three-argument form when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so that layout params can be generated; the root is attached
    // below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.included_bar;
      // Found as a plain View because its structure is handled by CheckItemBinding.bind on the
      // next step.
      View includedBar = ViewBindings.findChildViewById(rootView, id);
      if (includedBar == null) {
        break missingId;
      }
      // CheckItemBinding.bind runs here, before primary_button and the later IDs are checked.
      CheckItemBinding includedBar1 = CheckItemBinding.bind(includedBar);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiary_button;
      MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.form_layout;
      ConstraintLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // The email and password sections use different container types, TextInputLayout and
      // ConstraintLayout, and each lookup is typed to match.
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.link_text;
      AppCompatTextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.form_footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.help_text;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the root is cast to ConstraintLayout only at this point,
      // so a root of another type fails after the lookups rather than before them.
      return new FormBinding4((ConstraintLayout) rootView, includedBar1, primaryButton,
          secondaryButton, tertiaryButton, cancelButton, submitButton, formLayout, emailLayout,
          passwordLayout, emailInput, passwordInput, confirmLayout, divider, linkText, footerLayout,
          logoImage, helpText);
    }
    // For example, if only help_text, the last ID checked, is absent, every earlier lookup has
    // passed and id still holds help_text, so the message names id/help_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
