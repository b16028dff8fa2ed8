/*
 * Wraps the view tree of R.layout.dialog_classic and keeps typed references to seven views inside
 * it: a plain view, two card views and four text views. The inflate overloads create the tree and
 * hand the root to bind. bind can also wrap a tree that already exists. bind looks up all seven
 * IDs in a fixed order. It returns an instance only when each one is found, and otherwise throws
 * with the resource name of the first ID that failed. The fields are final and public, so callers
 * read the views straight off the instance.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prirarex.rainbowstone.R;

public final class DialogClassicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final MaterialCardView cvNegative;

  @NonNull
  public final MaterialCardView cvPositive;

  @NonNull
  public final AppCompatTextView tvExtraMessage;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final AppCompatTextView tvPositive;

  /**
   * Two parameters are MaterialCardView and four are AppCompatTextView. An argument swapped within
   * either group still compiles, so the order of arguments in bind must match the order of
   * parameters here.
   */
  private DialogClassicBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull MaterialCardView cvNegative, @NonNull MaterialCardView cvPositive,
      @NonNull AppCompatTextView tvExtraMessage, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvNegative, @NonNull AppCompatTextView tvPositive) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.cvNegative = cvNegative;
    this.cvPositive = cvPositive;
    this.tvExtraMessage = tvExtraMessage;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root while using parent only for
    // layout params. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassicBinding bind(@NonNull View rootView) {
    int id;
    // The search order is center_line, cv_negative, cv_positive, tv_extra_message, tv_message,
    // tv_negative, tv_positive. Each step sets id before searching, so the first null result
    // breaks out with that ID. If tv_extra_message and tv_positive are both absent, the message
    // names tv_extra_message, and tv_message and later IDs are never looked up.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.cv_negative;
      MaterialCardView cvNegative = ViewBindings.findChildViewById(rootView, id);
      if (cvNegative == null) {
        break missingId;
      }

      id = R.id.cv_positive;
      MaterialCardView cvPositive = ViewBindings.findChildViewById(rootView, id);
      if (cvPositive == null) {
        break missingId;
      }

      id = R.id.tv_extra_message;
      AppCompatTextView tvExtraMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      // This is reached only after all seven lookups return non-null. The root must also be a
      // ConstraintLayout for the cast to succeed.
      return new DialogClassicBinding((ConstraintLayout) rootView, centerLine, cvNegative,
          cvPositive, tvExtraMessage, tvMessage, tvNegative, tvPositive);
    }
    // getResourceName maps the int in id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
