/*
 * Binds the layout_device_content layout: a swipe-to-refresh container, a RecyclerView and an
 * included title section. Callers inflate it or bind an existing tree. bind resolves the two
 * direct views, then locates the included title view and hands it to
 * LayoutTitleHomeDeviceBinding.bind, so the title is exposed as its own binding object.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class LayoutDeviceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHome;

  /**
   * A nested binding rather than a view; reach the title's views through this object and its root
   * view through title.getRoot().
   */
  @NonNull
  public final LayoutTitleHomeDeviceBinding title;

  private LayoutDeviceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvHome,
      @NonNull LayoutTitleHomeDeviceBinding title) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvHome = rvHome;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home;
      RecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because the included section is bound separately below; only its
      // presence is checked here.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind propagates out of this method without passing
      // through the missingId handler below.
      LayoutTitleHomeDeviceBinding binding_title = LayoutTitleHomeDeviceBinding.bind(title);

      return new LayoutDeviceContentBinding((ConstraintLayout) rootView, refreshLayout, rvHome,
          binding_title);
    }
    // Only the three ids checked in this method can reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
