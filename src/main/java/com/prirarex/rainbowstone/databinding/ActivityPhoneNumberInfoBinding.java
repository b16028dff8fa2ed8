/*
 * Holds typed references to the views of the activity_phone_number_info layout: a card with the
 * phone number text, a change button, and an included title bound as a nested LayoutTitleBinding.
 * inflate creates the layout and delegates to bind. bind finds each child by ID and stops with a
 * NullPointerException naming the first one that is missing.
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
import com.prirarex.rainbowstone.R;

public final class ActivityPhoneNumberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPhoneNumber;

  /**
   * Nested binding for the included title, found under R.id.layout_title rather than R.id.title as
   * in the other screens.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final MaterialButton mbChangePhoneNumber;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  private ActivityPhoneNumberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPhoneNumber, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull MaterialButton mbChangePhoneNumber, @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.cvPhoneNumber = cvPhoneNumber;
    this.layoutTitle = layoutTitle;
    this.mbChangePhoneNumber = mbChangePhoneNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_phone_number_info, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cv_phone_number;
      CardView cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups.
      // Its bind therefore runs even if a later view turns out to be missing.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.mb_change_phone_number;
      MaterialButton mbChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (mbChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root is cast to ConstraintLayout here.
      return new ActivityPhoneNumberInfoBinding((ConstraintLayout) rootView, cvPhoneNumber,
          binding_layoutTitle, mbChangePhoneNumber, tvPhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
