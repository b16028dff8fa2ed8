/*
 * Wraps the inflated activity_bike_info layout in an object with typed references to its rows,
 * cards, icons, texts and the nested title include, so callers reach these views without looking
 * them up themselves. Both inflate overloads end in bind. bind looks up each required child id in
 * a fixed order and builds the instance only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. The references are final and last as long as the
 * instance, and getRoot hands back the top of the tree for callers to display or attach.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * inflate or bind, and both go through the checks in bind that keep every field non-null.
 */
public final class ActivityBikeInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final ConstraintLayout clDeviceUpgrade;

  @NonNull
  public final ConstraintLayout clDeviceUpgradeUi;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clShareDevice;

  @NonNull
  public final AppCompatImageView icUpgradeGoto;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final MaterialCardView mcAction;

  @NonNull
  public final MaterialCardView mcBikeInfo;

  @NonNull
  public final MaterialCardView mcRemoveDevice;

  @NonNull
  public final MaterialTextView mtvDeviceName;

  @NonNull
  public final MaterialTextView mtvDeviceUpgrade;

  /**
   * Holds the binding built from the included title layout, not the raw view found under
   * R.id.title.
   */
  @NonNull
  public final LayoutTitleBinding title;

  private ActivityBikeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceInfo, @NonNull ConstraintLayout clDeviceUpgrade,
      @NonNull ConstraintLayout clDeviceUpgradeUi, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clShareDevice, @NonNull AppCompatImageView icUpgradeGoto,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull MaterialCardView mcAction,
      @NonNull MaterialCardView mcBikeInfo, @NonNull MaterialCardView mcRemoveDevice,
      @NonNull MaterialTextView mtvDeviceName, @NonNull MaterialTextView mtvDeviceUpgrade,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.clDeviceInfo = clDeviceInfo;
    this.clDeviceUpgrade = clDeviceUpgrade;
    this.clDeviceUpgradeUi = clDeviceUpgradeUi;
    this.clFeedback = clFeedback;
    this.clShareDevice = clShareDevice;
    this.icUpgradeGoto = icUpgradeGoto;
    this.ivDeviceIcon = ivDeviceIcon;
    this.mcAction = mcAction;
    this.mcBikeInfo = mcBikeInfo;
    this.mcRemoveDevice = mcRemoveDevice;
    this.mtvDeviceName = mtvDeviceName;
    this.mtvDeviceUpgrade = mtvDeviceUpgrade;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build layout params suited to that container, while
    // attachToRoot stays false so the returned view is the layout root rather than the parent; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bike_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeInfoBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it, and falling through to
    // the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.cl_device_info;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent. Its generic result takes the type of the variable it is assigned to, so a view of
      // a different class under this id fails here with a ClassCastException.
      ConstraintLayout clDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceInfo == null) {
        break missingId;
      }

      id = R.id.cl_device_upgrade;
      ConstraintLayout clDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_device_upgrade_ui;
      ConstraintLayout clDeviceUpgradeUi = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceUpgradeUi == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_share_device;
      ConstraintLayout clShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (clShareDevice == null) {
        break missingId;
      }

      id = R.id.ic_upgrade_goto;
      AppCompatImageView icUpgradeGoto = ViewBindings.findChildViewById(rootView, id);
      if (icUpgradeGoto == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.mc_action;
      MaterialCardView mcAction = ViewBindings.findChildViewById(rootView, id);
      if (mcAction == null) {
        break missingId;
      }

      id = R.id.mc_bike_info;
      MaterialCardView mcBikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcBikeInfo == null) {
        break missingId;
      }

      id = R.id.mc_remove_device;
      MaterialCardView mcRemoveDevice = ViewBindings.findChildViewById(rootView, id);
      if (mcRemoveDevice == null) {
        break missingId;
      }

      id = R.id.mtv_device_name;
      MaterialTextView mtvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceName == null) {
        break missingId;
      }

      id = R.id.mtv_device_upgrade;
      MaterialTextView mtvDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceUpgrade == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound only after its view is found, so a missing title reaches the error
      // path before LayoutTitleBinding.bind is ever called.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast fails with a ClassCastException if the layout root is anything other than a
      // ConstraintLayout.
      return new ActivityBikeInfoBinding((ConstraintLayout) rootView, clDeviceInfo,
          clDeviceUpgrade, clDeviceUpgradeUi, clFeedback, clShareDevice, icUpgradeGoto,
          ivDeviceIcon, mcAction, mcBikeInfo, mcRemoveDevice, mtvDeviceName, mtvDeviceUpgrade,
          binding_title);
    }
    // Example: if cl_device_info is found but cl_device_upgrade is not, id still holds
    // R.id.cl_device_upgrade. The message then ends with the resource name id/cl_device_upgrade,
    // and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
