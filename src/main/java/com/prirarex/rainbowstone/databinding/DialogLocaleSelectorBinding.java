/*
 * Holds typed references to the dialog_locale_selector layout's root ConstraintLayout and five
 * children. Either inflate overload creates the tree and hands it to bind. bind checks the
 * children in a fixed order and stops at the first one it cannot find, throwing with that ID's
 * resource name.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogLocaleSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final MaterialTextView mtvCancel;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so any widget class with the ID view satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private: only bind creates instances, after every argument has been found.
   */
  private DialogLocaleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibBack, @NonNull MaterialTextView mtvCancel,
      @NonNull RecyclerView rvSheet, @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mtvCancel = mtvCancel;
    this.rvSheet = rvSheet;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocaleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocaleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_locale_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocaleSelectorBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it still names the missing view, for
    // example R.id.rv_sheet when the list is absent.
    int id;
    missingId: {
      id = R.id.ib_back;
      // A view with this ID but of a different class throws ClassCastException on assignment, not
      // the missing-view error.
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogLocaleSelectorBinding((ConstraintLayout) rootView, ibBack, mtvCancel,
          rvSheet, tvTitle, view);
    }
    // Resolves the failed ID into a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
