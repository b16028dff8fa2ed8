/*
 * Binds the layout_setting_item layout to typed view fields. inflate creates the view tree and
 * passes its root to bind, which looks up each required child by ID and either builds the binding
 * or throws, naming the first missing ID. The root ConstraintLayout serves as both getRoot() and
 * the layoutRoot field; the other six fields are descendants found by ID.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prirarex.rainbowstone.R;

/**
 * A view binding for the {@code layout_setting_item.xml} layout file.
 */
public final class LayoutSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutEmptyValue;

  /**
   * Same object as getRoot(): bind fills it by casting the root view, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutValidValue;

  @NonNull
  public final MaterialButton mbEmptyValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private LayoutSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout layoutEmptyValue,
      @NonNull ConstraintLayout layoutRoot, @NonNull ConstraintLayout layoutValidValue,
      @NonNull MaterialButton mbEmptyValue, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutEmptyValue = layoutEmptyValue;
    this.layoutRoot = layoutRoot;
    this.layoutValidValue = layoutValidValue;
    this.mbEmptyValue = mbEmptyValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs;
    // attaching is done by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is updated before each one. Example: with tv_title
   * absent, iv_arrow, layout_empty_value, layout_valid_value and mb_empty_value are found, the
   * break fires with id set to R.id.tv_title, and the message names it.
   */
  @NonNull
  public static LayoutSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // Searches only the descendants of rootView; a null result ends the block through the break.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_empty_value;
      ConstraintLayout layoutEmptyValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyValue == null) {
        break missingId;
      }

      // Cast instead of a lookup, since findChildViewById never matches the root itself; a root of
      // another class throws ClassCastException here.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_valid_value;
      ConstraintLayout layoutValidValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidValue == null) {
        break missingId;
      }

      id = R.id.mb_empty_value;
      MaterialButton mbEmptyValue = ViewBindings.findChildViewById(rootView, id);
      if (mbEmptyValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new LayoutSettingItemBinding((ConstraintLayout) rootView, ivArrow,
          layoutEmptyValue, layoutRoot, layoutValidValue, mbEmptyValue, tvTitle, tvValue);
    }
    // For example, "Missing required view with ID: com.prirarex.rainbowstone:id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
