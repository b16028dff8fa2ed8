/*
 * Holds typed references to the dialog_nick_name_edit layout's root ConstraintLayout and eight
 * named children. Either inflate overload creates the views, then bind resolves each child by ID
 * in declaration order. A complete set yields the object; the first gap ends the search and throws
 * an exception naming that ID.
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

public final class DialogNickNameEditBinding implements ViewBinding {
  /**
   * Not public; getRoot is the accessor for the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final MaterialCardView cvNegative;

  @NonNull
  public final CardView cvNickName;

  @NonNull
  public final MaterialCardView cvPositive;

  @NonNull
  public final TextInputEditText etNickName;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Called only from bind, so each argument has already been checked against the view tree.
   */
  private DialogNickNameEditBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull MaterialCardView cvNegative, @NonNull CardView cvNickName,
      @NonNull MaterialCardView cvPositive, @NonNull TextInputEditText etNickName,
      @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive,
      @NonNull MaterialTextView tvTitle) {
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
  public static DialogNickNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNickNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only sizes the layout params. Attaching
    // is done by hand below, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_nick_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNickNameEditBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break the exception can name it; if tv_title
    // alone is missing, it ends as R.id.tv_title.
    int id;
    // Leaving this block early skips construction and leads straight to the throw.
    missingId: {
      id = R.id.center_line;
      // Assignment casts to the declared type, so a view of a different class with this ID throws
      // ClassCastException.
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.cv_negative;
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

      // The root is cast here and must be a ConstraintLayout.
      return new DialogNickNameEditBinding((ConstraintLayout) rootView, centerLine, cvNegative,
          cvNickName, cvPositive, etNickName, tvNegative, tvPositive, tvTitle);
    }
    // Converts the failing ID to a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
