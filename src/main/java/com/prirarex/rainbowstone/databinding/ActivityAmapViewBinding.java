/*
 * Inflates the activity_amap_view layout, whose root is itself an AMapNaviView, so bind makes no
 * child lookups. Both inflate overloads end in bind, which casts the root and stores that one
 * object in both fields.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.prirarex.rainbowstone.R;

public final class ActivityAmapViewBinding implements ViewBinding {
  @NonNull
  private final AMapNaviView rootView;

  @NonNull
  public final AMapNaviView mapNaviView;

  private ActivityAmapViewBinding(@NonNull AMapNaviView rootView,
      @NonNull AMapNaviView mapNaviView) {
    this.rootView = rootView;
    this.mapNaviView = mapNaviView;
  }

  @Override
  @NonNull
  public AMapNaviView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, reaches bind. addView
    // then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_amap_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmapViewBinding bind(@NonNull View rootView) {
    // Gives a named NullPointerException even though the parameter is annotated @NonNull, since
    // callers are not forced to honour the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // After this cast mapNaviView and rootView are the same object. A root of any other class
    // throws ClassCastException.
    AMapNaviView mapNaviView = (AMapNaviView) rootView;

    return new ActivityAmapViewBinding((AMapNaviView) rootView, mapNaviView);
  }
}
