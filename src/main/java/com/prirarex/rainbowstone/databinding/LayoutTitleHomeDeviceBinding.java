/*
 * Wraps the layout_title_home_device layout in typed, non-null view fields. inflate builds the
 * view tree and hands its root to bind, which finds five required descendants by ID and then calls
 * the private constructor. Unlike layouts that reuse the root as a field, each field here is a
 * looked-up descendant, and the root is reachable only through getRoot(). A missing view stops
 * bind with an exception naming its ID.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/**
 * A view binding for the {@code layout_title_home_device.xml} layout file.
 */
public final class LayoutTitleHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clDeviceSwitch;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final MaterialTextView mtvDeviceName;

  /**
   * A Space; the view at status_bar must be of that class, or the lookup's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final Space statusBar;

  /**
   * Callable only from bind, once every lookup has produced a view.
   */
  private LayoutTitleHomeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceInfo, @NonNull ConstraintLayout clDeviceSwitch,
      @NonNull ConstraintLayout clTitle, @NonNull MaterialTextView mtvDeviceName,
      @NonNull Space statusBar) {
    this.rootView = rootView;
    this.clDeviceInfo = clDeviceInfo;
    this.clDeviceSwitch = clDeviceSwitch;
    this.clTitle = clTitle;
    this.mtvDeviceName = mtvDeviceName;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root carries no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attaching is then done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order with id set first, so the first missing view decides the message.
   * Example: if cl_title is absent, cl_device_info and cl_device_switch are found, and the break
   * fires with id equal to R.id.cl_title.
   */
  @NonNull
  public static LayoutTitleHomeDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_device_info;
      // Only descendants of rootView are searched; null means the ID is absent.
      ConstraintLayout clDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cl_device_switch;
      ConstraintLayout clDeviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceSwitch == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.mtv_device_name;
      MaterialTextView mtvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceName == null) {
        break missingId;
      }

      id = R.id.status_bar;
      Space statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast here, and a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new LayoutTitleHomeDeviceBinding((ConstraintLayout) rootView, clDeviceInfo,
          clDeviceSwitch, clTitle, mtvDeviceName, statusBar);
    }
    // For example, "Missing required view with ID: com.prirarex.rainbowstone:id/cl_title".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
