/*
 * Binds the activity_bike_shared_user_info layout, exposing its avatar, name and effective-time
 * rows, their cards, two image views, two text views and the title include. The inflate overloads
 * build the tree and hand its root to bind. bind resolves the eleven children one after another
 * inside a labeled block and constructs the binding only if none is missing. Otherwise it throws
 * with the resource name of the first id not found, so a half-built instance is never returned.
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
 * Every field is final and assigned once by the private constructor, so instances come only from
 * inflate or bind, which check that each view exists before building one.
 */
public final class ActivityBikeSharedUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clEffectiveTime;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final AppCompatImageView ivInto3;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final MaterialCardView mcCancelShare;

  @NonNull
  public final MaterialCardView mcEffectiveTime;

  @NonNull
  public final MaterialCardView mcUserInfo;

  @NonNull
  public final MaterialTextView mtvEffectiveTime;

  @NonNull
  public final MaterialTextView mtvName;

  /**
   * Holds the binding made from the included title view, so its children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutTitleBinding title;

  private ActivityBikeSharedUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ConstraintLayout clEffectiveTime,
      @NonNull ConstraintLayout clName, @NonNull AppCompatImageView ivInto3,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull MaterialCardView mcCancelShare,
      @NonNull MaterialCardView mcEffectiveTime, @NonNull MaterialCardView mcUserInfo,
      @NonNull MaterialTextView mtvEffectiveTime, @NonNull MaterialTextView mtvName,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.clEffectiveTime = clEffectiveTime;
    this.clName = clName;
    this.ivInto3 = ivInto3;
    this.ivUserAvatar = ivUserAvatar;
    this.mcCancelShare = mcCancelShare;
    this.mcEffectiveTime = mcEffectiveTime;
    this.mcUserInfo = mcUserInfo;
    this.mtvEffectiveTime = mtvEffectiveTime;
    this.mtvName = mtvName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeSharedUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeSharedUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to shape layout params; attachToRoot false keeps the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_bike_shared_user_info, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeSharedUserInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which id failed.
    int id;
    // A break from any lookup skips the rest and the return, landing on the error path; reaching
    // the return means all eleven views were found.
    missingId: {
      id = R.id.cl_avatar;
      // Returns null when no view beneath rootView has this id; a view of another class under the
      // id fails at this assignment with a ClassCastException.
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.cl_effective_time;
      ConstraintLayout clEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (clEffectiveTime == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.iv_into3;
      AppCompatImageView ivInto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto3 == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.mc_cancel_share;
      MaterialCardView mcCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (mcCancelShare == null) {
        break missingId;
      }

      id = R.id.mc_effective_time;
      MaterialCardView mcEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (mcEffectiveTime == null) {
        break missingId;
      }

      id = R.id.mc_user_info;
      MaterialCardView mcUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcUserInfo == null) {
        break missingId;
      }

      id = R.id.mtv_effective_time;
      MaterialTextView mtvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (mtvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.mtv_name;
      MaterialTextView mtvName = ViewBindings.findChildViewById(rootView, id);
      if (mtvName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Bound only once the title view is known to exist, so a missing include is reported by id
      // instead of failing inside LayoutTitleBinding.bind.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityBikeSharedUserInfoBinding((ConstraintLayout) rootView, clAvatar,
          clEffectiveTime, clName, ivInto3, ivUserAvatar, mcCancelShare, mcEffectiveTime, mcUserInfo,
          mtvEffectiveTime, mtvName, binding_title);
    }
    // Example: if cl_avatar and cl_effective_time are found but cl_name is not, id holds
    // R.id.cl_name, so the message ends with id/cl_name and the eight lookups after it do not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
