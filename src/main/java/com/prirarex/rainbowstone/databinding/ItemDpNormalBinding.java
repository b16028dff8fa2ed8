/*
 * Inflates the item_dp_normal layout and holds typed references to its root ConstraintLayout, the
 * nested clContent layout and the mtvDpName text view. Both inflate overloads lead into bind,
 * which finds each child by ID and builds the instance only when every lookup succeeds, so a
 * returned binding never holds a null field.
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
public final class ItemDpNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MaterialTextView mtvDpName;

  private ItemDpNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull MaterialTextView mtvDpName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.mtvDpName = mtvDpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDpNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply the root's layout params without attaching
    // it; attaching is done just below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_dp_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, so only
    // the first missing view is reported.
    missingId:
    {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.mtvDpName;
      MaterialTextView mtvDpName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpName == null) {
        break missingId;
      }

      return new ItemDpNormalBinding((ConstraintLayout) rootView, clContent, mtvDpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
