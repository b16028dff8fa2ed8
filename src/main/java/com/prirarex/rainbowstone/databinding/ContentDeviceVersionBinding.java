/*
 * Binds the content_device_version layout, whose binding holds only its ConstraintLayout root and
 * no child fields, so bind searches for nothing. inflate builds the tree from the layout and then
 * calls bind on its root.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prirarex.rainbowstone.R;

public final class ContentDeviceVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDeviceVersionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDeviceVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDeviceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, then adds the root to parent only when asked. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.content_device_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDeviceVersionBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ContentDeviceVersionBinding((ConstraintLayout) rootView);
  }
}
