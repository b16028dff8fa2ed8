/*
 * Holds the inflated switch-list layout's root ConstraintLayout and its single RecyclerView child.
 * Callers inflate a new layout or bind an existing view; either way bind does the lookup. A
 * missing rv_switch makes bind throw NullPointerException with the resource name of that id.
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

public final class ItemHomeListSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSwitch;

  private ItemHomeListSwitchBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeListSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand only if asked. A null parent with
    // attachToParent set to true therefore fails at addView, not inside the inflater.
    View root = inflater.inflate(R.layout.item_home_list_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_switch;
      RecyclerView rvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rvSwitch == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other type of view passed to bind throws
      // ClassCastException here.
      return new ItemHomeListSwitchBinding((ConstraintLayout) rootView, rvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
