/*
 * Holds typed references to the views of the activity_modify_device_info layout, so callers can
 * reach them without their own lookups. The inflate methods create the layout and pass its root to
 * bind. bind finds each required child by ID, wraps the included title view in its own
 * LayoutTitleBinding, and builds the instance only after every lookup succeeds. The object never
 * changes after it is built, and getRoot returns the layout's root for use as the content view.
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

public final class ActivityModifyDeviceInfoBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceIcon;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final AppCompatImageView ivDeviceNameGoto;

  @NonNull
  public final AppCompatImageView ivLocationGoto;

  @NonNull
  public final MaterialTextView mtvDeviceName;

  @NonNull
  public final MaterialTextView mtvLocation;

  /**
   * Nested binding for the included title layout, built from the view found under R.id.title
   * rather than stored as a raw view.
   */
  @NonNull
  public final LayoutTitleBinding title;

  private ActivityModifyDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceIcon, @NonNull ConstraintLayout clDeviceName,
      @NonNull ConstraintLayout clLocation, @NonNull AppCompatImageView ivDeviceIcon,
      @NonNull AppCompatImageView ivDeviceNameGoto, @NonNull AppCompatImageView ivLocationGoto,
      @NonNull MaterialTextView mtvDeviceName, @NonNull MaterialTextView mtvLocation,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.clDeviceIcon = clDeviceIcon;
    this.clDeviceName = clDeviceName;
    this.clLocation = clLocation;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceNameGoto = ivDeviceNameGoto;
    this.ivLocationGoto = ivLocationGoto;
    this.mtvDeviceName = mtvDeviceName;
    this.mtvLocation = mtvLocation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, the inflater would return the parent rather
    // than the layout's root, and bind needs the layout root. The parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_modify_device_info, parent, false);
    // Attachment is done by hand here, so when attachToParent is true the parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A failed lookup breaks out of this block
    // with id naming that view, and because the checks run in order, only the first missing view
    // is reported.
    missingId: {
      id = R.id.cl_device_icon;
      ConstraintLayout clDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceIcon == null) {
        break missingId;
      }

      id = R.id.cl_device_name;
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_name_goto;
      AppCompatImageView ivDeviceNameGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNameGoto == null) {
        break missingId;
      }

      id = R.id.iv_location_goto;
      AppCompatImageView ivLocationGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationGoto == null) {
        break missingId;
      }

      id = R.id.mtv_device_name;
      MaterialTextView mtvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceName == null) {
        break missingId;
      }

      id = R.id.mtv_location;
      MaterialTextView mtvLocation = ViewBindings.findChildViewById(rootView, id);
      if (mtvLocation == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included title view is passed to LayoutTitleBinding.bind so its children are exposed
      // through a nested binding.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      return new ActivityModifyDeviceInfoBinding((ConstraintLayout) rootView, clDeviceIcon,
          clDeviceName, clLocation, ivDeviceIcon, ivDeviceNameGoto, ivLocationGoto, mtvDeviceName,
          mtvLocation, binding_title);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
