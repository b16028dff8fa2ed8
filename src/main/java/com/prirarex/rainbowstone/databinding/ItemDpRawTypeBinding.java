/*
 * Inflates the item_dp_raw_type layout and exposes its two text views, mtvDpName and mtvDpValue,
 * alongside the root ConstraintLayout. Callers either inflate, optionally attaching to a parent,
 * or hand an existing view to bind; both paths end in bind, which fails fast with a
 * NullPointerException naming the first ID it cannot find.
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

/** A view binding class for a layout resource. */
public final class ItemDpRawTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvDpName;

  @NonNull
  public final MaterialTextView mtvDpValue;

  private ItemDpRawTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvDpName, @NonNull MaterialTextView mtvDpValue) {
    this.rootView = rootView;
    this.mtvDpName = mtvDpName;
    this.mtvDpValue = mtvDpValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDpRawTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpRawTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dp_raw_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpRawTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: if mtvDpName is found but mtvDpValue is not, id still holds
    // R.id.mtvDpValue when the break lands, and the message below names that resource.
    missingId:
    {
      id = R.id.mtvDpName;
      MaterialTextView mtvDpName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpName == null) {
        break missingId;
      }

      id = R.id.mtvDpValue;
      MaterialTextView mtvDpValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type ends in a
      // ClassCastException rather than the missing-ID error.
      return new ItemDpRawTypeBinding((ConstraintLayout) rootView, mtvDpName, mtvDpValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
