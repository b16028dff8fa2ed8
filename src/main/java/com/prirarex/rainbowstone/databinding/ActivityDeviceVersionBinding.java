/*
 * Binds the activity_device_version layout, whose only required children are two included layouts,
 * each wrapped in its own binding. Both inflate methods end in bind, which builds those nested
 * bindings and throws if either root id is missing.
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

import com.prirarex.rainbowstone.R;

public final class ActivityDeviceVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view, so the views inside the included layout are reached through its
   * fields.
   */
  @NonNull
  public final LayoutOtaNewestBinding layoutOtaInfo;

  @NonNull
  public final LayoutTitleBinding title;

  private ActivityDeviceVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutOtaNewestBinding layoutOtaInfo, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.layoutOtaInfo = layoutOtaInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root; if attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceVersionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_ota_info;
      View layoutOtaInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtaInfo == null) {
        break missingId;
      }
      // The nested bind runs before title is checked. If title is then missing, that work is
      // discarded and the throw below still happens.
      LayoutOtaNewestBinding binding_layoutOtaInfo = LayoutOtaNewestBinding.bind(layoutOtaInfo);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      return new ActivityDeviceVersionBinding((ConstraintLayout) rootView, binding_layoutOtaInfo,
          binding_title);
    }
    // Example: if layout_ota_info is absent, the block breaks at once and the message names
    // layout_ota_info; title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
