/*
 * Inflates the item_home_device_operation layout and binds its icon ivCardIcon and label
 * mtvCardName under a ConstraintLayout root. Either inflate overload delegates to bind after
 * inflating, and bind is the sole caller of the private constructor, so every instance holds both
 * children already resolved.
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

/** A view binding class for a layout resource. */
public final class ItemHomeDeviceOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final MaterialTextView mtvCardName;

  private ItemHomeDeviceOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardIcon, @NonNull MaterialTextView mtvCardName) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.mtvCardName = mtvCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left detached; attachToParent then
    // decides whether addView runs, and true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_device_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceOperationBinding bind(@NonNull View rootView) {
    int id;
    // ivCardIcon is checked before mtvCardName; if both are missing, only iv_card_icon is named,
    // because the first break skips the second lookup.
    missingId:
    {
      id = R.id.iv_card_icon;
      AppCompatImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.mtv_card_name;
      MaterialTextView mtvCardName = ViewBindings.findChildViewById(rootView, id);
      if (mtvCardName == null) {
        break missingId;
      }

      // The unchecked root cast makes a root that is not a ConstraintLayout fail with
      // ClassCastException.
      return new ItemHomeDeviceOperationBinding((ConstraintLayout) rootView, ivCardIcon,
          mtvCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
