/*
 * Binds the views of the activity_sms_verification layout to typed fields, so callers can reach
 * them without repeated findViewById calls. Callers get an instance from inflate, which builds the
 * view tree from the layout and then binds it, or from bind, which works on a tree that already
 * exists. bind looks up every required child in a fixed order and throws if any is absent, so a
 * returned binding never holds a null view. The root must be a ConstraintLayout, because bind
 * casts it to one.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirarex.rainbowstone.R;

public final class ActivitySmsVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnVerification;

  @NonNull
  public final CardView cvVerification;

  @NonNull
  public final TextInputEditText etVerification;

  /**
   * A nested binding for the included title layout rather than a raw View, so callers reach that
   * layout's children through this object.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextInputLayout layoutVerification;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ActivitySmsVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnVerification,
      @NonNull CardView cvVerification, @NonNull TextInputEditText etVerification,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull TextInputLayout layoutVerification,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnVerification = btnVerification;
    this.cvVerification = cvVerification;
    this.etVerification = etVerification;
    this.layoutTitle = layoutTitle;
    this.layoutVerification = layoutVerification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below means inflate always returns the layout's own
    // root, never the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first view not found. For example, if btn_next is found but
    // btn_verification is not, the error below names btn_verification and the later IDs are never
    // searched.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      MaterialButton btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.cv_verification;
      CardView cvVerification = ViewBindings.findChildViewById(rootView, id);
      if (cvVerification == null) {
        break missingId;
      }

      id = R.id.et_verification;
      TextInputEditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The raw included view is wrapped in its own binding here, before the remaining lookups,
      // and the constructor receives that binding.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.layout_verification;
      TextInputLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind accepts
      // only trees whose root has that type.
      return new ActivitySmsVerificationBinding((ConstraintLayout) rootView, btnNext,
          btnVerification, cvVerification, etVerification, binding_layoutTitle, layoutVerification,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so the exception
    // message names the layout entry that is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
