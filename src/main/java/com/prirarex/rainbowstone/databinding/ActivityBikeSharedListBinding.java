/*
 * Binds the activity_bike_shared_list layout: a RecyclerView, an add button, a tip text, an
 * empty-state include and the title include under a ConstraintLayout root. inflate creates the
 * tree unattached and delegates to bind. bind resolves the five children in a fixed order and
 * wraps both includes in their own binding classes before building the instance. A missing child
 * stops bind with a NullPointerException that names its id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ActivityBikeSharedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made by LayoutCurrencyListEmptyBinding.bind from the view under R.id.empty,
   * not the raw included view.
   */
  @NonNull
  public final LayoutCurrencyListEmptyBinding empty;

  @NonNull
  public final MaterialButton mbAddShare;

  @NonNull
  public final MaterialTextView mtvTip;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final LayoutTitleBinding title;

  private ActivityBikeSharedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCurrencyListEmptyBinding empty, @NonNull MaterialButton mbAddShare,
      @NonNull MaterialTextView mtvTip, @NonNull RecyclerView rvShare,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.empty = empty;
    this.mbAddShare = mbAddShare;
    this.mtvTip = mtvTip;
    this.rvShare = rvShare;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeSharedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeSharedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; if attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_bike_shared_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeSharedListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, leaving id at the view that was not found.
    missingId: {
      // empty is looked up and bound first, so if it is missing the error names R.id.empty even
      // when later views are absent too.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutCurrencyListEmptyBinding binding_empty = LayoutCurrencyListEmptyBinding.bind(empty);

      id = R.id.mb_add_share;
      MaterialButton mbAddShare = ViewBindings.findChildViewById(rootView, id);
      if (mbAddShare == null) {
        break missingId;
      }

      id = R.id.mtv_tip;
      MaterialTextView mtvTip = ViewBindings.findChildViewById(rootView, id);
      if (mtvTip == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The constructor receives the two include bindings, not their views; the cast requires a
      // ConstraintLayout root.
      return new ActivityBikeSharedListBinding((ConstraintLayout) rootView, binding_empty,
          mbAddShare, mtvTip, rvShare, binding_title);
    }
    // Example: with empty and mb_add_share present but mtv_tip absent, the break leaves id at
    // R.id.mtv_tip, so the message ends with id/mtv_tip and rv_share and title are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
