/*
 * Binds the activity_bike_test_adapter layout, exposing one image view and one text view under a
 * ConstraintLayout root. inflate creates the tree without attaching it and passes its root to
 * bind. bind looks up the image, then the text, and throws a NullPointerException naming the first
 * id it cannot find.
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

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ActivityBikeTestAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field takes its name from the id it is looked up with,
   * activity_bike_result_adapter_image, not from the layout file's name.
   */
  @NonNull
  public final AppCompatImageView activityBikeResultAdapterImage;

  @NonNull
  public final MaterialTextView activityBikeResultAdapterText;

  private ActivityBikeTestAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView activityBikeResultAdapterImage,
      @NonNull MaterialTextView activityBikeResultAdapterText) {
    this.rootView = rootView;
    this.activityBikeResultAdapterImage = activityBikeResultAdapterImage;
    this.activityBikeResultAdapterText = activityBikeResultAdapterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeTestAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeTestAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bike_test_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeTestAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A null from either lookup breaks here, leaving id at the view that was missing.
    missingId: {
      id = R.id.activity_bike_result_adapter_image;
      AppCompatImageView activityBikeResultAdapterImage = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultAdapterImage == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_adapter_text;
      MaterialTextView activityBikeResultAdapterText = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultAdapterText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ActivityBikeTestAdapterBinding((ConstraintLayout) rootView,
          activityBikeResultAdapterImage, activityBikeResultAdapterText);
    }
    // Example: if the image is found but the text is not, id holds
    // R.id.activity_bike_result_adapter_text, and that resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
