/*
 * Wraps the item_dp_enter layout, binding a ConstraintLayout child and a name text view inside a
 * ConstraintLayout root. inflate produces the tree and bind locates both children, then builds the
 * binding only if both exist.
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

public final class ItemDpEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by the mcv_item id, kept apart from rootView.
   */
  @NonNull
  public final ConstraintLayout mcvItem;

  @NonNull
  public final MaterialTextView mtvDpName;

  /**
   * Private. bind is the only caller and supplies non-null views.
   */
  private ItemDpEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mcvItem, @NonNull MaterialTextView mtvDpName) {
    this.rootView = rootView;
    this.mcvItem = mcvItem;
    this.mtvDpName = mtvDpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDpEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root comes back, with parent used only for layout
    // params.
    View root = inflater.inflate(R.layout.item_dp_enter, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpEnterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // mcv_item is checked first, then mtvDpName. Example: if mcv_item is missing, the break
    // happens with id at R.id.mcv_item, and mtvDpName is never looked up.
    missingId: {
      id = R.id.mcv_item;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another type
      // under mcv_item throws ClassCastException.
      ConstraintLayout mcvItem = ViewBindings.findChildViewById(rootView, id);
      if (mcvItem == null) {
        break missingId;
      }

      id = R.id.mtvDpName;
      MaterialTextView mtvDpName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpName == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemDpEnterBinding((ConstraintLayout) rootView, mcvItem, mtvDpName);
    }
    // The message gets the resource name of whichever id was being looked up when the search
    // stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
