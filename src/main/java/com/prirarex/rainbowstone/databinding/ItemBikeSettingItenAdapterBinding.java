/*
 * Binds the item_bike_setting_iten_adapter layout, whose ConstraintLayout root must hold one
 * RecyclerView with id rv_switch. bind throws with the id's resource name if that view is missing.
 * When the layout is used as a RecyclerView item, pass the parent with attachToParent false,
 * because RecyclerView adds item views itself and a view that already has a parent cannot be added
 * again.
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

import com.prirarex.rainbowstone.R;

public final class ItemBikeSettingItenAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager on this nested list, so the caller must provide
   * both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvSwitch;

  private ItemBikeSettingItenAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSwitch) {
    this.rootView = rootView;
    this.rvSwitch = rvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeSettingItenAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeSettingItenAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, such as a RecyclerView's, without attaching
    // it.
    View root = inflater.inflate(R.layout.item_bike_setting_iten_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikeSettingItenAdapterBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rv_switch;
      RecyclerView rvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitch == null) {
        break missingId;
      }

      // Reached only when rv_switch exists. The cast needs the layout root to be a
      // ConstraintLayout.
      return new ItemBikeSettingItenAdapterBinding((ConstraintLayout) rootView, rvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
