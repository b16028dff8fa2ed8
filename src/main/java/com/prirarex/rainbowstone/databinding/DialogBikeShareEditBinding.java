/*
 * Binds the dialog_bike_share_edit layout: a divider view, two Material cards with their text
 * views, a card holding a nickname input field, and a title, all under a ConstraintLayout root.
 * inflate builds the tree from the layout and calls bind. bind looks up each child in a fixed
 * order and throws a NullPointerException naming the first absent one, so a returned binding has
 * no null fields. The root must be a ConstraintLayout, or the final cast fails.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogBikeShareEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class in the layout with the center_line ID satisfies
   * the lookup and no type cast can fail for it.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final MaterialCardView cvNegative;

  @NonNull
  public final CardView cvNickName;

  @NonNull
  public final MaterialCardView cvPositive;

  /**
   * Text input field. Reading or writing its text is left to callers; this binding only holds the
   * reference.
   */
  @NonNull
  public final TextInputEditText etNickName;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  /**
   * Typed as MaterialTextView, unlike the AppCompatTextView fields above. A layout entry of
   * another class under tv_title fails the cast in bind.
   */
  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups succeed, so every argument is non-null.
   */
  private DialogBikeShareEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View centerLine, @NonNull MaterialCardView cvNegative,
      @NonNull CardView cvNickName, @NonNull MaterialCardView cvPositive,
      @NonNull TextInputEditText etNickName, @NonNull AppCompatTextView tvNegative,
      @NonNull AppCompatTextView tvPositive, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.cvNegative = cvNegative;
    this.cvNickName = cvNickName;
    this.cvPositive = cvPositive;
    this.etNickName = etNickName;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBikeShareEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBikeShareEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bike_share_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBikeShareEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so leaving the block keeps the first missing ID. For example,
    // if center_line and cv_negative are found but cv_nick_name is not, the error names
    // cv_nick_name and the remaining five IDs are never searched.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.cv_negative;
      // The generic lookup casts to MaterialCardView at this assignment. A view of another class
      // with this ID throws ClassCastException here rather than breaking to the missing-ID path.
      MaterialCardView cvNegative = ViewBindings.findChildViewById(rootView, id);
      if (cvNegative == null) {
        break missingId;
      }

      id = R.id.cv_nick_name;
      CardView cvNickName = ViewBindings.findChildViewById(rootView, id);
      if (cvNickName == null) {
        break missingId;
      }

      id = R.id.cv_positive;
      MaterialCardView cvPositive = ViewBindings.findChildViewById(rootView, id);
      if (cvPositive == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      TextInputEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBikeShareEditBinding((ConstraintLayout) rootView, centerLine, cvNegative,
          cvNickName, cvPositive, etNickName, tvNegative, tvPositive, tvTitle);
    }
    // Converts the ID left in id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
