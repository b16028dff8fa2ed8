/*
 * Wraps the view tree of R.layout.dialog_bottom_two_item_sheet and keeps typed references to three
 * text views and one plain view inside it. The inflate overloads create the tree and pass its root
 * to bind. bind checks that each of the four IDs exists beneath the root, and only then builds the
 * instance. Because the constructor is private, callers get an instance only from inflate or bind,
 * and every field in it is non-null.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogBottomTwoItemSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvCancel;

  @NonNull
  public final MaterialTextView mtvOption1;

  @NonNull
  public final MaterialTextView mtvOption2;

  @NonNull
  public final View view;

  /**
   * Three parameters share the type MaterialTextView, so the compiler does not catch swapped
   * arguments between mtvCancel, mtvOption1 and mtvOption2; the order must match the call in bind.
   */
  private DialogBottomTwoItemSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvCancel, @NonNull MaterialTextView mtvOption1,
      @NonNull MaterialTextView mtvOption2, @NonNull View view) {
    this.rootView = rootView;
    this.mtvCancel = mtvCancel;
    this.mtvOption1 = mtvOption1;
    this.mtvOption2 = mtvOption2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomTwoItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTwoItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root, which bind needs, while
    // parent still supplies its layout params. The optional attach happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_two_item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTwoItemSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup. id holds the ID being searched
    // when the break happens, so the checks run mtv_cancel, mtv_option1, mtv_option2, view. For
    // example, if only view is absent, the first three pass and id ends as R.id.view.
    missingId: {
      id = R.id.mtv_cancel;
      MaterialTextView mtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mtvCancel == null) {
        break missingId;
      }

      id = R.id.mtv_option1;
      MaterialTextView mtvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (mtvOption1 == null) {
        break missingId;
      }

      id = R.id.mtv_option2;
      MaterialTextView mtvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (mtvOption2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. The cast then requires the root to
      // be a ConstraintLayout.
      return new DialogBottomTwoItemSheetBinding((ConstraintLayout) rootView, mtvCancel, mtvOption1,
          mtvOption2, view);
    }
    // getResourceName turns the ID into "package:id/name", for example
    // "com.prirarex.rainbowstone:id/mtv_option2", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
