/*
 * Wraps the item_dp_enum layout: an image view, a nested ConstraintLayout and two text views under
 * a ConstraintLayout root. inflate builds the tree and bind resolves the four children in a fixed
 * order. It returns a binding only when all four are present, so the public fields are never null.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ItemDpEnumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoto;

  @NonNull
  public final ConstraintLayout mcvItem;

  @NonNull
  public final MaterialTextView mtvDpName;

  @NonNull
  public final MaterialTextView mtvDpValue;

  /**
   * Private. Only bind creates instances, passing four views it has checked.
   */
  private ItemDpEnumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoto, @NonNull ConstraintLayout mcvItem,
      @NonNull MaterialTextView mtvDpName, @NonNull MaterialTextView mtvDpValue) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.mcvItem = mcvItem;
    this.mtvDpName = mtvDpName;
    this.mtvDpValue = mtvDpValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDpEnumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. parent still decides the root's layout params.
    View root = inflater.inflate(R.layout.item_dp_enum, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpEnumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order is iv_goto, mcv_item, mtvDpName, then mtvDpValue. Example: if the first two are
    // found and mtvDpName is not, id is left at R.id.mtvDpName and mtvDpValue is never searched.
    missingId: {
      id = R.id.iv_goto;
      AppCompatImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.mcv_item;
      // The assignment casts the generic result, so a view that is not a ConstraintLayout under
      // mcv_item throws ClassCastException.
      ConstraintLayout mcvItem = ViewBindings.findChildViewById(rootView, id);
      if (mcvItem == null) {
        break missingId;
      }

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

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDpEnumBinding((ConstraintLayout) rootView, ivGoto, mcvItem, mtvDpName,
          mtvDpValue);
    }
    // The resource name of the last id tried goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
