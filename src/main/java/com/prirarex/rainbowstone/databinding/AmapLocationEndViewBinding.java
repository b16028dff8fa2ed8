/*
 * Binds the amap_location_end_view layout, whose binding exposes only its LinearLayout root and no
 * child fields, so bind needs no lookups. inflate builds the tree from the layout, and bind wraps
 * its root.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prirarex.rainbowstone.R;

public final class AmapLocationEndViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AmapLocationEndViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmapLocationEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmapLocationEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches by hand below. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.amap_location_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmapLocationEndViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView" before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new AmapLocationEndViewBinding((LinearLayout) rootView);
  }
}
