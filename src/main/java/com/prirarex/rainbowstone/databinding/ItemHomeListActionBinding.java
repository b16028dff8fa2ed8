/*
 * Holds the inflated action-list layout's root ConstraintLayout and the one RecyclerView inside
 * it, which bind finds once. Both inflate overloads end in bind. If no rv_action child exists
 * under the root, bind throws NullPointerException naming that id; a root that is not a
 * ConstraintLayout fails the cast with ClassCastException.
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

public final class ItemHomeListActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAction;

  private ItemHomeListActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAction) {
    this.rootView = rootView;
    this.rvAction = rvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this step; the parent only shapes the root's layout params. If
    // attachToParent is true while parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_list_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      // rv_action is the only required child, so this line is reached whenever that view exists
      // under the root.
      return new ItemHomeListActionBinding((ConstraintLayout) rootView, rvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
