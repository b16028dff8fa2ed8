/*
 * Wraps the view tree of R.layout.dialog_bottom_list_sheet_map and keeps typed references to two
 * card views, a text view and a recycler inside it. The inflate overloads build the tree and hand
 * its root to bind. bind can also attach to a tree that already exists. bind searches the tree for
 * each required ID in a fixed order and builds an instance only when all four are found. Otherwise
 * it throws with the name of the first ID that was missing.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogBottomListSheetMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView mcCancel;

  @NonNull
  public final MaterialCardView mcSheet;

  @NonNull
  public final MaterialTextView mtvCancel;

  @NonNull
  public final RecyclerView rvSheet;

  private DialogBottomListSheetMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView mcCancel, @NonNull MaterialCardView mcSheet,
      @NonNull MaterialTextView mtvCancel, @NonNull RecyclerView rvSheet) {
    this.rootView = rootView;
    this.mcCancel = mcCancel;
    this.mcSheet = mcSheet;
    this.mtvCancel = mtvCancel;
    this.rvSheet = rvSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomListSheetMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomListSheetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params but returns
    // the layout's root rather than parent. When attachToParent is true, parent must be non-null
    // for addView to work.
    View root = inflater.inflate(R.layout.dialog_bottom_list_sheet_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomListSheetMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order mc_cancel, mc_sheet, mtv_cancel, rv_sheet. The first one that
    // returns null breaks out with id still set to its ID, so later IDs are not checked. If
    // mc_sheet and rv_sheet are both absent, only mc_sheet is reported.
    missingId: {
      id = R.id.mc_cancel;
      MaterialCardView mcCancel = ViewBindings.findChildViewById(rootView, id);
      if (mcCancel == null) {
        break missingId;
      }

      id = R.id.mc_sheet;
      MaterialCardView mcSheet = ViewBindings.findChildViewById(rootView, id);
      if (mcSheet == null) {
        break missingId;
      }

      id = R.id.mtv_cancel;
      MaterialTextView mtvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mtvCancel == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all four lookups have passed.
      return new DialogBottomListSheetMapBinding((ConstraintLayout) rootView, mcCancel, mcSheet,
          mtvCancel, rvSheet);
    }
    // getResourceName turns the int ID back into its full resource name, so the exception text
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
