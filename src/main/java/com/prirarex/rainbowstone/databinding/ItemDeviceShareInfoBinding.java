/*
 * Wraps the item_device_share_info layout: a card and two text views under a ConstraintLayout
 * root. inflate produces the tree and bind resolves the three children by id. Each lookup must
 * succeed before the binding is built, so every public field is non-null once an instance exists.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ItemDeviceShareInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView mcContent;

  @NonNull
  public final MaterialTextView mtvMobile;

  @NonNull
  public final MaterialTextView mtvUserName;

  /**
   * Private. bind is the only caller and passes only views it has checked.
   */
  private ItemDeviceShareInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView mcContent, @NonNull MaterialTextView mtvMobile,
      @NonNull MaterialTextView mtvUserName) {
    this.rootView = rootView;
    this.mcContent = mcContent;
    this.mtvMobile = mtvMobile;
    this.mtvUserName = mtvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceShareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the inflated root, not parent. parent, when given,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_device_share_info, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceShareInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The order is mc_content, mtv_mobile, then mtv_user_name, and the first miss stops the
    // search. Example: if the card and the mobile view exist but mtv_user_name does not, id ends
    // at R.id.mtv_user_name and only that name is reported.
    missingId: {
      id = R.id.mc_content;
      // The generic lookup casts on assignment, so a view of the wrong type under this id throws
      // ClassCastException.
      MaterialCardView mcContent = ViewBindings.findChildViewById(rootView, id);
      if (mcContent == null) {
        break missingId;
      }

      id = R.id.mtv_mobile;
      MaterialTextView mtvMobile = ViewBindings.findChildViewById(rootView, id);
      if (mtvMobile == null) {
        break missingId;
      }

      id = R.id.mtv_user_name;
      MaterialTextView mtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mtvUserName == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemDeviceShareInfoBinding((ConstraintLayout) rootView, mcContent, mtvMobile,
          mtvUserName);
    }
    // The int id is turned into its resource name so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
