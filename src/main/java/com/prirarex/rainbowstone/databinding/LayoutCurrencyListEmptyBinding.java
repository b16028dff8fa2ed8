/*
 * Binds the layout_currency_list_empty layout, a placeholder holding an image and a tips text
 * view. inflate builds the tree and passes it to bind, which fills the fields or throws naming the
 * first missing id.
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

public final class LayoutCurrencyListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivNoData;

  @NonNull
  public final MaterialTextView mtvTips;

  private LayoutCurrencyListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivNoData,
      @NonNull MaterialTextView mtvTips) {
    this.rootView = rootView;
    this.content = content;
    this.ivNoData = ivNoData;
    this.mtvTips = mtvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrencyListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrencyListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_currency_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrencyListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException even
      // when both children exist. id is not yet assigned here, and no break can happen before the
      // next assignment, so the handler below always sees a set id.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_no_data;
      AppCompatImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.mtv_tips;
      MaterialTextView mtvTips = ViewBindings.findChildViewById(rootView, id);
      if (mtvTips == null) {
        break missingId;
      }

      return new LayoutCurrencyListEmptyBinding((ConstraintLayout) rootView, content, ivNoData,
          mtvTips);
    }
    // id here holds the value set just before the failing lookup, either iv_no_data or mtv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
