/*
 * Wraps one inflated card layout and exposes its root card and nineteen child views as final
 * fields, so callers can reach them without repeated lookups. Both inflate overloads end in bind.
 * bind looks up every required child under the root by resource id, in a fixed order, and builds
 * the object only when all of them are found. The first absent id stops the lookups and surfaces
 * as a NullPointerException that names that id's resource. The object holds no other state: the
 * private constructor sets each reference once, and none of them ever changes.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ItemHomeDeviceSwipeCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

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
  public final AppCompatImageView ivDeviceBackground;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final MaterialTextView mtvConnectState;

  @NonNull
  public final MaterialTextView mtvDeviceName;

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

  @NonNull
  public final ConstraintLayout title;

  /**
   * Called only from bind, which has already checked that every argument is non-null. Many
   * parameters share a type, so the order of arguments in bind must match this list exactly;
   * swapping two ConstraintLayout or MaterialTextView arguments would still compile and would
   * silently wire the wrong views.
   */
  private ItemHomeDeviceSwipeCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout clConnectState,
      @NonNull ConstraintLayout clElectricQuantity,
      @NonNull ConstraintLayout clElectricQuantityValue, @NonNull ConstraintLayout clEvInfo,
      @NonNull ConstraintLayout clMileage, @NonNull ConstraintLayout clMileageValue,
      @NonNull AppCompatImageView ivBle, @NonNull AppCompatImageView ivDeviceBackground,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull MaterialTextView mtvConnectState,
      @NonNull MaterialTextView mtvDeviceName, @NonNull MaterialTextView mtvElectricQuantity,
      @NonNull MaterialTextView mtvElectricQuantityTitle,
      @NonNull MaterialTextView mtvElectricQuantityUnit, @NonNull MaterialTextView mtvMileage,
      @NonNull MaterialTextView mtvMileageTitle, @NonNull MaterialTextView mtvMileageUnit,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clConnectState = clConnectState;
    this.clElectricQuantity = clElectricQuantity;
    this.clElectricQuantityValue = clElectricQuantityValue;
    this.clEvInfo = clEvInfo;
    this.clMileage = clMileage;
    this.clMileageValue = clMileageValue;
    this.ivBle = ivBle;
    this.ivDeviceBackground = ivDeviceBackground;
    this.ivDeviceIcon = ivDeviceIcon;
    this.mtvConnectState = mtvConnectState;
    this.mtvDeviceName = mtvDeviceName;
    this.mtvElectricQuantity = mtvElectricQuantity;
    this.mtvElectricQuantityTitle = mtvElectricQuantityTitle;
    this.mtvElectricQuantityUnit = mtvElectricQuantityUnit;
    this.mtvMileage = mtvMileage;
    this.mtvMileageTitle = mtvMileageTitle;
    this.mtvMileageUnit = mtvMileageUnit;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root is measured without layout params from any parent
   * and is left detached.
   */
  @NonNull
  public static ItemHomeDeviceSwipeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceSwipeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so that the root's layout params are built for that parent's type. Attaching,
    // when requested, is done separately by addView below.
    View root = inflater.inflate(R.layout.item_home_device_swipe_card, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that requires a non-null parent; with a null
      // parent this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so when a parent was given, the returned object refers to
    // views that are already in it.
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceSwipeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding exactly the id
    // that was not found. Only the first missing view is reported. For example, with checkbox
    // present but cl_connect_state absent, the second check breaks and id stays equal to
    // R.id.cl_connect_state, even if later views are missing too.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.iv_ble;
      AppCompatImageView ivBle = ViewBindings.findChildViewById(rootView, id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.iv_device_background;
      AppCompatImageView ivDeviceBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBackground == null) {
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

      id = R.id.mtv_device_name;
      MaterialTextView mtvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceName == null) {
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

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the passed view to be
      // a MaterialCardView; any other root type throws ClassCastException here, after all the
      // lookups have already run.
      return new ItemHomeDeviceSwipeCardBinding((MaterialCardView) rootView, checkbox,
          clConnectState, clElectricQuantity, clElectricQuantityValue, clEvInfo, clMileage,
          clMileageValue, ivBle, ivDeviceBackground, ivDeviceIcon, mtvConnectState, mtvDeviceName,
          mtvElectricQuantity, mtvElectricQuantityTitle, mtvElectricQuantityUnit, mtvMileage,
          mtvMileageTitle, mtvMileageUnit, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message, and throws Resources.NotFoundException if these
    // resources do not know the id. The local String may reuse the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
