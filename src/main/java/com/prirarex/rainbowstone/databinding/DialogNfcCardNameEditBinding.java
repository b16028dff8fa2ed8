/*
 * Holds typed references to the root ConstraintLayout and eight children of the
 * dialog_nfc_card_name_edit layout. The single-argument inflate delegates to the three-argument
 * form, which builds the tree and passes it to bind. bind looks the children up one by one and
 * constructs the object only if none is absent; otherwise it throws, naming the first absent ID.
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

public final class DialogNfcCardNameEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child fields are read directly by callers.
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
   * Private, so a caller cannot supply views that were not found under the root; bind is the only
   * caller.
   */
  private DialogNfcCardNameEditBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogNfcCardNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned unattached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcCardNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and false stops the inflater from attaching. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nfc_card_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcCardNameEditBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a lookup fails and the block is left, it names that
    // view; with et_nick_name missing it equals R.id.et_nick_name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, and later children are
    // not checked.
    missingId: {
      id = R.id.center_line;
      // The generic result is cast on assignment, so a matching ID with an unexpected widget class
      // throws ClassCastException here.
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

      // Runs only after all eight lookups succeed, and casts the root, which must be a
      // ConstraintLayout.
      return new DialogNfcCardNameEditBinding((ConstraintLayout) rootView, centerLine, cvNegative,
          cvNickName, cvPositive, etNickName, tvNegative, tvPositive, tvTitle);
    }
    // Looks up the resource name of the ID that failed so the exception identifies it in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
