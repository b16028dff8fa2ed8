/*
 * Wraps the item_dp_char_type layout: a name text view and a value text view under a
 * ConstraintLayout root. inflate builds the tree and bind finds both children by id. A failed
 * lookup ends in an exception instead of a binding with null fields.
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

public final class ItemDpCharTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvDpName;

  @NonNull
  public final MaterialTextView mtvDpValue;

  /**
   * Only bind builds instances, and it passes only non-null views.
   */
  private ItemDpCharTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDpCharTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpCharTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the root of this layout. parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_dp_char_type, parent, false);
    // A null parent combined with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpCharTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The name view is looked up before the value view. If only mtvDpValue is missing, id holds
    // R.id.mtvDpValue when the block is left.
    missingId: {
      id = R.id.mtvDpName;
      // A view of another type under this id throws ClassCastException on assignment, rather than
      // breaking out.
      MaterialTextView mtvDpName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpName == null) {
        break missingId;
      }

      id = R.id.mtvDpValue;
      MaterialTextView mtvDpValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDpCharTypeBinding((ConstraintLayout) rootView, mtvDpName, mtvDpValue);
    }
    // The int id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
