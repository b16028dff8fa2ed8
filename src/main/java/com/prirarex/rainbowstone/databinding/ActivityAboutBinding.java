/*
 * Gives typed access to the views of the activity_about layout. Either inflate overload builds the
 * view tree from that layout and hands its root to bind. bind looks up every required child by id,
 * wraps the included title view in a LayoutTitleBinding, and passes them all to the private
 * constructor. Because bind is the only caller of that constructor, every field of an instance is
 * non-null. A layout that lacks any required view fails inside bind, not at the first later use of
 * that view.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which the ViewBinding interface requires; it is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckUpdate;

  @NonNull
  public final ConstraintLayout clEvaluate;

  @NonNull
  public final ConstraintLayout clUploadLog;

  @NonNull
  public final ConstraintLayout clVersionName;

  @NonNull
  public final AppCompatImageView ivGotoUpdate;

  @NonNull
  public final MaterialCardView mcAccountSecurity;

  @NonNull
  public final MaterialTextView mtvUpdateState;

  @NonNull
  public final MaterialTextView mtvVersionName;

  /**
   * A nested binding rather than a view, so the children of the included title layout are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBinding title;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckUpdate, @NonNull ConstraintLayout clEvaluate,
      @NonNull ConstraintLayout clUploadLog, @NonNull ConstraintLayout clVersionName,
      @NonNull AppCompatImageView ivGotoUpdate, @NonNull MaterialCardView mcAccountSecurity,
      @NonNull MaterialTextView mtvUpdateState, @NonNull MaterialTextView mtvVersionName,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.clCheckUpdate = clCheckUpdate;
    this.clEvaluate = clEvaluate;
    this.clUploadLog = clUploadLog;
    this.clVersionName = clVersionName;
    this.ivGotoUpdate = ivGotoUpdate;
    this.mcAccountSecurity = mcAccountSecurity;
    this.mtvUpdateState = mtvUpdateState;
    this.mtvVersionName = mtvVersionName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout parameters for the root. Attaching is
    // always off here because LayoutInflater.inflate with attach set returns the parent instead of
    // the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl_check_update;
      // Views are checked in a fixed order and only the first missing one is reported. With both
      // cl_check_update and cl_evaluate absent, the message names cl_check_update. The generic
      // lookup result is cast to the variable's declared type, so a view of another class under
      // this id throws ClassCastException.
      ConstraintLayout clCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clCheckUpdate == null) {
        break missingId;
      }

      id = R.id.cl_evaluate;
      ConstraintLayout clEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (clEvaluate == null) {
        break missingId;
      }

      id = R.id.cl_upload_log;
      ConstraintLayout clUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (clUploadLog == null) {
        break missingId;
      }

      id = R.id.cl_version_name;
      ConstraintLayout clVersionName = ViewBindings.findChildViewById(rootView, id);
      if (clVersionName == null) {
        break missingId;
      }

      id = R.id.iv_goto_update;
      AppCompatImageView ivGotoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoUpdate == null) {
        break missingId;
      }

      id = R.id.mc_account_security;
      MaterialCardView mcAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (mcAccountSecurity == null) {
        break missingId;
      }

      id = R.id.mtv_update_state;
      MaterialTextView mtvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (mtvUpdateState == null) {
        break missingId;
      }

      id = R.id.mtv_version_name;
      MaterialTextView mtvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (mtvVersionName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, clCheckUpdate, clEvaluate,
          clUploadLog, clVersionName, ivGotoUpdate, mcAccountSecurity, mtvUpdateState,
          mtvVersionName, binding_title);
    }
    // Turns the numeric id back into its resource name. A missing mtv_version_name yields a name
    // of the form package:id/mtv_version_name, which follows the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
