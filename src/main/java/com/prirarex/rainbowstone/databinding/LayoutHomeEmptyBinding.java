/*
 * Binds the layout_home_empty layout, an empty state with an add button and a title text view.
 * inflate builds the view tree and then calls bind, which looks up both children and throws naming
 * the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class LayoutHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbAdd;

  /**
   * Uses the same R.id.title name as the title in LayoutDeviceContentBinding, but here it is typed
   * as a MaterialTextView, not a nested binding.
   */
  @NonNull
  public final MaterialTextView title;

  private LayoutHomeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbAdd, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.mbAdd = mbAdd;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // mbAdd is checked before title, so when both are absent the message names the mb_add id.
    missingId: {
      id = R.id.mb_add;
      MaterialButton mbAdd = ViewBindings.findChildViewById(rootView, id);
      if (mbAdd == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LayoutHomeEmptyBinding((ConstraintLayout) rootView, mbAdd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
