/*
 * Binds the item_search_device layout, giving callers an icon, a connect button and two text views
 * for one listed device. inflate creates the view tree and hands it to bind, and bind may also be
 * called on a tree built elsewhere. Every required child is checked in a fixed order, and the
 * first one absent aborts with an exception naming its id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ItemSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final MaterialButton mtvConnect;

  @NonNull
  public final MaterialTextView mtvDeviceAddress;

  @NonNull
  public final MaterialTextView mtvDeviceName;

  private ItemSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull MaterialButton mtvConnect,
      @NonNull MaterialTextView mtvDeviceAddress, @NonNull MaterialTextView mtvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.mtvConnect = mtvConnect;
    this.mtvDeviceAddress = mtvDeviceAddress;
    this.mtvDeviceName = mtvDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the item itself; when attachToParent is true
    // it is added to parent afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The checks run icon, button, address, then name; id keeps the last id tried, so after a
    // break it names the first missing view and later ones are not searched.
    missingId: {
      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.mtv_connect;
      MaterialButton mtvConnect = ViewBindings.findChildViewById(rootView, id);
      if (mtvConnect == null) {
        break missingId;
      }

      id = R.id.mtv_device_address;
      MaterialTextView mtvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.mtv_device_name;
      MaterialTextView mtvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all four children were found.
      return new ItemSearchDeviceBinding((ConstraintLayout) rootView, ivDeviceIcon, mtvConnect,
          mtvDeviceAddress, mtvDeviceName);
    }
    // getResourceName maps the kept id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
