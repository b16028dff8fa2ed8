/*
 * Wraps the item_dp_boolean layout: two text views and a SwitchButton under a ConstraintLayout
 * root. inflate creates the tree and bind resolves the three children by id. A binding exists only
 * if all three are found, so its public fields are always non-null.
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

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;
import com.prirarex.rainbowstone.widgets.SwitchButton;

public final class ItemDpBooleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mtvDpName;

  @NonNull
  public final MaterialTextView mtvDpValue;

  @NonNull
  public final SwitchButton switchBtn;

  /**
   * Only bind calls this, after checking every view argument.
   */
  private ItemDpBooleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mtvDpName, @NonNull MaterialTextView mtvDpValue,
      @NonNull SwitchButton switchBtn) {
    this.rootView = rootView;
    this.mtvDpName = mtvDpName;
    this.mtvDpValue = mtvDpValue;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDpBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDpBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root. parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.item_dp_boolean, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDpBooleanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Two of the ids are camelCase and one is snake_case, so each must match the layout exactly.
    // Example: if mtvDpName and mtvDpValue are found but switch_btn is not, id is left at
    // R.id.switch_btn and that name is reported.
    missingId: {
      id = R.id.mtvDpName;
      MaterialTextView mtvDpName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpName == null) {
        break missingId;
      }

      id = R.id.mtvDpValue;
      MaterialTextView mtvDpValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvDpValue == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // The assignment casts the generic result, so a non-SwitchButton view under switch_btn
      // throws ClassCastException.
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDpBooleanBinding((ConstraintLayout) rootView, mtvDpName, mtvDpValue, switchBtn);
    }
    // The message uses the full resource name of the id that was last tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
