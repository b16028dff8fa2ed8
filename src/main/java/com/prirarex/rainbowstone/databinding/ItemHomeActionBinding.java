/*
 * Inflates the item_home_action layout and binds its icon image ivCardIcon, card container
 * mcContent and label mtvActionName under a ConstraintLayout root. Construction always runs
 * through bind, whether the view comes from one of the inflate overloads or from elsewhere. bind
 * returns an instance only when all three children resolve; otherwise it throws before any object
 * is made.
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

/** A view binding class for a layout resource. */
public final class ItemHomeActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final MaterialCardView mcContent;

  @NonNull
  public final MaterialTextView mtvActionName;

  private ItemHomeActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCardIcon, @NonNull MaterialCardView mcContent,
      @NonNull MaterialTextView mtvActionName) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.mcContent = mcContent;
    this.mtvActionName = mtvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and is not attached anywhere.
   */
  @NonNull
  public static ItemHomeActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so its layout params match the parent's type;
    // attachToParent true then adds it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActionBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // ViewBindings.findChildViewById searches beneath the root, so the root itself is never
      // matched for these IDs.
      id = R.id.iv_card_icon;
      AppCompatImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.mc_content;
      MaterialCardView mcContent = ViewBindings.findChildViewById(rootView, id);
      if (mcContent == null) {
        break missingId;
      }

      id = R.id.mtv_action_name;
      MaterialTextView mtvActionName = ViewBindings.findChildViewById(rootView, id);
      if (mtvActionName == null) {
        break missingId;
      }

      return new ItemHomeActionBinding((ConstraintLayout) rootView, ivCardIcon, mcContent,
          mtvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
