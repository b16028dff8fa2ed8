/*
 * Wraps the view tree of R.layout.dialog_bottom_list_sheet and keeps typed references to three
 * views inside it, so callers need no findViewById calls of their own. Either inflate overload
 * builds the tree and passes its root to bind. bind looks up each child by ID and calls the
 * private constructor. bind can also be called on a tree that was inflated elsewhere. Every field
 * is final and set once, so an instance keeps pointing at the same views.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogBottomListSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvCancel;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final View view;

  private DialogBottomListSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvCancel, @NonNull RecyclerView rvSheet, @NonNull View view) {
    this.rootView = rootView;
    this.mtvCancel = mtvCancel;
    this.rvSheet = rvSheet;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root its layout params
    // from parent, yet still return the layout's own root, which bind needs. Attaching is then
    // done by hand below. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_list_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first ID not found.
    // For example, if rv_sheet and view are both absent, the break happens at rv_sheet, and the
    // message names only rv_sheet.
    missingId: {
      id = R.id.mtv_cancel;
      MaterialTextView mtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mtvCancel == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogBottomListSheetBinding((ConstraintLayout) rootView, mtvCancel, rvSheet,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
