/*
 * Wraps the item_dp_integer layout: a name text view and a value text view under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds both
 * children by id. A binding is returned only when both exist.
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

public final class ItemDpIntegerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvDpName;

  @NonNull
  public final MaterialTextView mtvDpValue;

  /**
   * Private. bind is the only caller and passes only non-null views.
   */
  private ItemDpIntegerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDpIntegerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpIntegerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. parent, if any, sets its layout params.
    View root = inflater.inflate(R.layout.item_dp_integer, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpIntegerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The name view is looked up before the value view. Example: if mtvDpName exists but
    // mtvDpValue does not, id ends at R.id.mtvDpValue and that view is the one reported.
    missingId: {
      id = R.id.mtvDpName;
      MaterialTextView mtvDpName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpName == null) {
        break missingId;
      }

      id = R.id.mtvDpValue;
      // The generic lookup casts on assignment, so a view that is not a MaterialTextView under
      // this id throws ClassCastException.
      MaterialTextView mtvDpValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemDpIntegerBinding((ConstraintLayout) rootView, mtvDpName, mtvDpValue);
    }
    // The int id is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
