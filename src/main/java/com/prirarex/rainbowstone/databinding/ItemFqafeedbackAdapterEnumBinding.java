/*
 * Inflates the item_fqafeedback_adapter_enum layout and gives typed access to its image view
 * ivGoto, card view mcvItem and text view mtvDpName under a ConstraintLayout root. The private
 * constructor is reached only through bind, and both inflate overloads delegate to bind after
 * inflating, so each instance carries three resolved, non-null child references plus the root
 * returned by getRoot.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/** A view binding class for a layout resource. */
public final class ItemFqafeedbackAdapterEnumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoto;

  @NonNull
  public final MaterialCardView mcvItem;

  @NonNull
  public final MaterialTextView mtvDpName;

  private ItemFqafeedbackAdapterEnumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoto, @NonNull MaterialCardView mcvItem,
      @NonNull MaterialTextView mtvDpName) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.mcvItem = mcvItem;
    this.mtvDpName = mtvDpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFqafeedbackAdapterEnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFqafeedbackAdapterEnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true the root is then added to the
    // parent explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fqafeedback_adapter_enum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFqafeedbackAdapterEnumBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups are checked in the order iv_goto, mcv_item, mtvDpName; the break leaves id
    // on the first one missing, and only that one appears in the exception.
    missingId:
    {
      id = R.id.iv_goto;
      AppCompatImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.mcv_item;
      MaterialCardView mcvItem = ViewBindings.findChildViewById(rootView, id);
      if (mcvItem == null) {
        break missingId;
      }

      id = R.id.mtvDpName;
      MaterialTextView mtvDpName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpName == null) {
        break missingId;
      }

      return new ItemFqafeedbackAdapterEnumBinding((ConstraintLayout) rootView, ivGoto, mcvItem,
          mtvDpName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
