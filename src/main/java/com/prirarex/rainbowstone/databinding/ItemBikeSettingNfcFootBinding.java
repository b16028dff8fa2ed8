/*
 * Wraps the item_bike_setting_nfc_foot layout, whose only bound child is one image view. inflate
 * builds the tree and passes its root to bind, which looks up that view and fails loudly if it is
 * absent.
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

import com.prirarex.rainbowstone.R;

public final class ItemBikeSettingNfcFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddNfc;

  /**
   * Reached only from bind, after ivAddNfc has been checked to be non-null.
   */
  private ItemBikeSettingNfcFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddNfc) {
    this.rootView = rootView;
    this.ivAddNfc = ivAddNfc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeSettingNfcFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeSettingNfcFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by hand below, so that
    // inflate returns the layout root.
    View root = inflater.inflate(R.layout.item_bike_setting_nfc_foot, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikeSettingNfcFootBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // There is only one lookup, so on the failure path id is always R.id.iv_add_nfc.
    missingId: {
      id = R.id.iv_add_nfc;
      // If this id resolves to a view that is not an AppCompatImageView, the assignment throws
      // ClassCastException.
      AppCompatImageView ivAddNfc = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNfc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemBikeSettingNfcFootBinding((ConstraintLayout) rootView, ivAddNfc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
