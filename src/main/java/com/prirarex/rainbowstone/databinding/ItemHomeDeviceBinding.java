/*
 * Inflates the item_home_device layout and exposes sixteen views: the ConstraintLayout root, six
 * nested ConstraintLayout containers, two image views and seven text views grouped around
 * connection state, electric quantity and mileage. Both inflate overloads feed into bind, which
 * looks up fifteen child IDs one after another and passes them to the private constructor in
 * declaration order. The instance exists only if every lookup succeeded. The fields are public and
 * final, so each reference is fixed after construction while the views it points to stay mutable.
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
public final class ItemHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConnectState;

  @NonNull
  public final ConstraintLayout clElectricQuantity;

  @NonNull
  public final ConstraintLayout clElectricQuantityValue;

  @NonNull
  public final ConstraintLayout clEvInfo;

  @NonNull
  public final ConstraintLayout clMileage;

  @NonNull
  public final ConstraintLayout clMileageValue;

  @NonNull
  public final AppCompatImageView ivBle;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final MaterialTextView mtvConnectState;

  @NonNull
  public final MaterialTextView mtvElectricQuantity;

  @NonNull
  public final MaterialTextView mtvElectricQuantityTitle;

  @NonNull
  public final MaterialTextView mtvElectricQuantityUnit;

  @NonNull
  public final MaterialTextView mtvMileage;

  @NonNull
  public final MaterialTextView mtvMileageTitle;

  @NonNull
  public final MaterialTextView mtvMileageUnit;

  /**
   * Parameter order must match the argument list in bind exactly; since most parameters share a
   * type, a swapped pair of ConstraintLayouts or MaterialTextViews would compile and silently bind
   * the wrong view.
   */
  private ItemHomeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConnectState, @NonNull ConstraintLayout clElectricQuantity,
      @NonNull ConstraintLayout clElectricQuantityValue, @NonNull ConstraintLayout clEvInfo,
      @NonNull ConstraintLayout clMileage, @NonNull ConstraintLayout clMileageValue,
      @NonNull AppCompatImageView ivBle, @NonNull AppCompatImageView ivDeviceIcon,
      @NonNull MaterialTextView mtvConnectState, @NonNull MaterialTextView mtvElectricQuantity,
      @NonNull MaterialTextView mtvElectricQuantityTitle,
      @NonNull MaterialTextView mtvElectricQuantityUnit, @NonNull MaterialTextView mtvMileage,
      @NonNull MaterialTextView mtvMileageTitle, @NonNull MaterialTextView mtvMileageUnit) {
    this.rootView = rootView;
    this.clConnectState = clConnectState;
    this.clElectricQuantity = clElectricQuantity;
    this.clElectricQuantityValue = clElectricQuantityValue;
    this.clEvInfo = clEvInfo;
    this.clMileage = clMileage;
    this.clMileageValue = clMileageValue;
    this.ivBle = ivBle;
    this.ivDeviceIcon = ivDeviceIcon;
    this.mtvConnectState = mtvConnectState;
    this.mtvElectricQuantity = mtvElectricQuantity;
    this.mtvElectricQuantityTitle = mtvElectricQuantityTitle;
    this.mtvElectricQuantityUnit = mtvElectricQuantityUnit;
    this.mtvMileage = mtvMileage;
    this.mtvMileageTitle = mtvMileageTitle;
    this.mtvMileageUnit = mtvMileageUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not turned into layout params and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params generated by
    // parent; the explicit addView below is the only attach step, and it needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups share this labeled block; every null result breaks out with id pointing at
    // the view that failed, skipping all later lookups and the constructor call.
    missingId:
    {
      // Containers are resolved first, then image views, then text views; if cl_connect_state and
      // cl_electric_quantity exist but cl_electric_quantity_value does not, the third check breaks
      // and the exception names cl_electric_quantity_value even if later views are also absent.
      id = R.id.cl_connect_state;
      ConstraintLayout clConnectState = ViewBindings.findChildViewById(rootView, id);
      if (clConnectState == null) {
        break missingId;
      }

      id = R.id.cl_electric_quantity;
      ConstraintLayout clElectricQuantity = ViewBindings.findChildViewById(rootView, id);
      if (clElectricQuantity == null) {
        break missingId;
      }

      id = R.id.cl_electric_quantity_value;
      ConstraintLayout clElectricQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (clElectricQuantityValue == null) {
        break missingId;
      }

      id = R.id.cl_ev_info;
      ConstraintLayout clEvInfo = ViewBindings.findChildViewById(rootView, id);
      if (clEvInfo == null) {
        break missingId;
      }

      id = R.id.cl_mileage;
      ConstraintLayout clMileage = ViewBindings.findChildViewById(rootView, id);
      if (clMileage == null) {
        break missingId;
      }

      id = R.id.cl_mileage_value;
      ConstraintLayout clMileageValue = ViewBindings.findChildViewById(rootView, id);
      if (clMileageValue == null) {
        break missingId;
      }

      // From here the lookups switch to AppCompatImageView; the generic findChildViewById returns
      // whatever type the local variable declares, so a view of another class with this ID fails
      // with ClassCastException rather than the missing-ID message.
      id = R.id.iv_ble;
      AppCompatImageView ivBle = ViewBindings.findChildViewById(rootView, id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.mtv_connect_state;
      MaterialTextView mtvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (mtvConnectState == null) {
        break missingId;
      }

      id = R.id.mtv_electric_quantity;
      MaterialTextView mtvElectricQuantity = ViewBindings.findChildViewById(rootView, id);
      if (mtvElectricQuantity == null) {
        break missingId;
      }

      id = R.id.mtv_electric_quantity_title;
      MaterialTextView mtvElectricQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvElectricQuantityTitle == null) {
        break missingId;
      }

      id = R.id.mtv_electric_quantity_unit;
      MaterialTextView mtvElectricQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (mtvElectricQuantityUnit == null) {
        break missingId;
      }

      id = R.id.mtv_mileage;
      MaterialTextView mtvMileage = ViewBindings.findChildViewById(rootView, id);
      if (mtvMileage == null) {
        break missingId;
      }

      id = R.id.mtv_mileage_title;
      MaterialTextView mtvMileageTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvMileageTitle == null) {
        break missingId;
      }

      id = R.id.mtv_mileage_unit;
      MaterialTextView mtvMileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (mtvMileageUnit == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemHomeDeviceBinding((ConstraintLayout) rootView, clConnectState,
          clElectricQuantity, clElectricQuantityValue, clEvInfo, clMileage, clMileageValue, ivBle,
          ivDeviceIcon, mtvConnectState, mtvElectricQuantity, mtvElectricQuantityTitle,
          mtvElectricQuantityUnit, mtvMileage, mtvMileageTitle, mtvMileageUnit);
    }
    // On this fallback path, id holds the first missing view's ID, which is resolved to its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
