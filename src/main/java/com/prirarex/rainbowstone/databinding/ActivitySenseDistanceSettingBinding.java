/*
 * Gives typed access to the views of R.layout.activity_sense_distance_setting: a card, four text
 * views, a seek bar and a nested title binding. Both inflate methods build the view tree and pass
 * its root to bind. bind looks up each child by id and stops at the first one that is absent. If
 * every child is found, bind passes them all to the private constructor. The object then only
 * holds these final references and keeps no other state.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ActivitySenseDistanceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvInfo;

  @NonNull
  public final MaterialTextView mtvMax;

  @NonNull
  public final MaterialTextView mtvMin;

  @NonNull
  public final MaterialTextView mtvTips;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final LayoutTitleBinding title;

  private ActivitySenseDistanceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvInfo, @NonNull MaterialTextView mtvMax,
      @NonNull MaterialTextView mtvMin, @NonNull MaterialTextView mtvTips,
      @NonNull MaterialTextView mtvTitle, @NonNull AppCompatSeekBar seekbar,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.cvInfo = cvInfo;
    this.mtvMax = mtvMax;
    this.mtvMin = mtvMin;
    this.mtvTips = mtvTips;
    this.mtvTitle = mtvTitle;
    this.seekbar = seekbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySenseDistanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout
    // parameters taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySenseDistanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so it can supply layout parameters, and attaching is
    // left to the next step. attachToParent true requires a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_sense_distance_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySenseDistanceSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written, so if both mtv_max and seekbar are absent the exception
    // names mtv_max. A view found under an id but of another class fails with ClassCastException
    // at its assignment, not with this break.
    missingId: {
      id = R.id.cv_info;
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.mtv_max;
      MaterialTextView mtvMax = ViewBindings.findChildViewById(rootView, id);
      if (mtvMax == null) {
        break missingId;
      }

      id = R.id.mtv_min;
      MaterialTextView mtvMin = ViewBindings.findChildViewById(rootView, id);
      if (mtvMin == null) {
        break missingId;
      }

      id = R.id.mtv_tips;
      MaterialTextView mtvTips = ViewBindings.findChildViewById(rootView, id);
      if (mtvTips == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The view found under title is handed to LayoutTitleBinding.bind, and that binding is
      // stored instead of the view itself.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySenseDistanceSettingBinding((ConstraintLayout) rootView, cvInfo, mtvMax,
          mtvMin, mtvTips, mtvTitle, seekbar, binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
