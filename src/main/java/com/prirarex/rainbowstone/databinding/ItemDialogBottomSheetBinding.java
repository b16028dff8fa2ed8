/*
 * Wraps item_dialog_bottom_sheet, whose root is itself a single text view. bind does no child
 * lookup, so it exposes that one view under two names.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ItemDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView mtvItem;

  private ItemDialogBottomSheetBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView mtvItem) {
    this.rootView = rootView;
    this.mtvItem = mtvItem;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the text view itself. Attaching, if asked
    // for, happens next.
    View root = inflater.inflate(R.layout.item_dialog_bottom_sheet, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBottomSheetBinding bind(@NonNull View rootView) {
    // No lookup runs that could fail first, so a null root is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The item is the root itself. mtvItem and getRoot return the same object, and a root of
    // another type throws ClassCastException here.
    MaterialTextView mtvItem = (MaterialTextView) rootView;

    return new ItemDialogBottomSheetBinding((MaterialTextView) rootView, mtvItem);
  }
}
