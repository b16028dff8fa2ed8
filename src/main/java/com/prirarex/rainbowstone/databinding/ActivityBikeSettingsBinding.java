/*
 * Gives typed access to the activity_bike_settings layout, which holds a settings RecyclerView and
 * the included title layout. The inflate overloads create the tree without attaching it and pass
 * its root to bind. bind looks up both children in order and either builds the binding or throws a
 * NullPointerException naming the missing id.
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

public final class ActivityBikeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final LayoutTitleBinding title;

  private ActivityBikeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSetting, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.rvSetting = rvSetting;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_bike_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_setting first, then title; the first null breaks out with id still set to
    // that view's id, which the message below turns into a resource name.
    missingId: {
      id = R.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped by LayoutTitleBinding.bind only after it is found, so a missing
      // include is reported by id.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityBikeSettingsBinding((ConstraintLayout) rootView, rvSetting, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
