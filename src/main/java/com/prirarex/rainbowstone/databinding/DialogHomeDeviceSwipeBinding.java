/*
 * Holds typed references to the root and the children of the dialog_home_device_swipe layout,
 * which bind finds after either inflate overload builds the tree. clContent is not looked up among
 * the children: it is the root view itself, so clContent and getRoot() return the same object.
 * bind throws at the first missing child, so any instance it returns has every field set.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogHomeDeviceSwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MaterialButton mbAdd;

  @NonNull
  public final MaterialTextView mtvIndex;

  @NonNull
  public final MaterialTextView mtvSwitch;

  @NonNull
  public final MaterialTextView mtvTotalSize;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * Receives the root twice, as rootView and as clContent, and bind passes the same instance for
   * both.
   */
  private DialogHomeDeviceSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull MaterialButton mbAdd,
      @NonNull MaterialTextView mtvIndex, @NonNull MaterialTextView mtvSwitch,
      @NonNull MaterialTextView mtvTotalSize, @NonNull RecyclerView rvDeviceList) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.mbAdd = mbAdd;
    this.mtvIndex = mtvIndex;
    this.mtvSwitch = mtvSwitch;
    this.mtvTotalSize = mtvTotalSize;
    this.rvDeviceList = rvDeviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDeviceSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeDeviceSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes layout params; a true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_home_device_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeDeviceSwipeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it names the child that was not found.
    int id;
    missingId: {
      // Cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.mb_add;
      // The result is cast to the declared type on assignment, so a view with the right ID but the
      // wrong class throws ClassCastException instead of being reported as missing.
      MaterialButton mbAdd = ViewBindings.findChildViewById(rootView, id);
      if (mbAdd == null) {
        break missingId;
      }

      id = R.id.mtv_index;
      MaterialTextView mtvIndex = ViewBindings.findChildViewById(rootView, id);
      if (mtvIndex == null) {
        break missingId;
      }

      id = R.id.mtv_switch;
      MaterialTextView mtvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mtvSwitch == null) {
        break missingId;
      }

      id = R.id.mtv_total_size;
      MaterialTextView mtvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (mtvTotalSize == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed.
      return new DialogHomeDeviceSwipeBinding((ConstraintLayout) rootView, clContent, mbAdd,
          mtvIndex, mtvSwitch, mtvTotalSize, rvDeviceList);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
