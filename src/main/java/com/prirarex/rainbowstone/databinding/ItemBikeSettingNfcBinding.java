/*
 * Wraps the item_bike_setting_nfc layout so its views can be used by field. inflate builds the
 * view tree and hands the root to bind. bind finds the card, the edit button and two text views by
 * id and stores them in final fields. Callers then reach each view through its field and the whole
 * tree through getRoot.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ItemBikeSettingNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvContent;

  @NonNull
  public final AppCompatImageButton ivNfcEdit;

  @NonNull
  public final MaterialTextView mtvDelete;

  @NonNull
  public final MaterialTextView mtvId;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already found to be non-null.
   */
  private ItemBikeSettingNfcBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvContent, @NonNull AppCompatImageButton ivNfcEdit,
      @NonNull MaterialTextView mtvDelete, @NonNull MaterialTextView mtvId) {
    this.rootView = rootView;
    this.cvContent = cvContent;
    this.ivNfcEdit = ivNfcEdit;
    this.mtvDelete = mtvDelete;
    this.mtvId = mtvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikeSettingNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikeSettingNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root rather than parent.
    // parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.item_bike_setting_nfc, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikeSettingNfcBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, and id keeps the last one tried. Example: if cv_content is found
    // but iv_nfc_edit is not, the break leaves id at R.id.iv_nfc_edit, and the message names that
    // view.
    missingId: {
      id = R.id.cv_content;
      // findChildViewById is generic, so the assignment casts the result. A view of another type
      // under this id throws ClassCastException instead of breaking out.
      MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.iv_nfc_edit;
      AppCompatImageButton ivNfcEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcEdit == null) {
        break missingId;
      }

      id = R.id.mtv_delete;
      MaterialTextView mtvDelete = ViewBindings.findChildViewById(rootView, id);
      if (mtvDelete == null) {
        break missingId;
      }

      id = R.id.mtv_id;
      MaterialTextView mtvId = ViewBindings.findChildViewById(rootView, id);
      if (mtvId == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemBikeSettingNfcBinding((LinearLayout) rootView, cvContent, ivNfcEdit,
          mtvDelete, mtvId);
    }
    // getResourceName turns the int id into its full resource name for the message. The local
    // shares its name with the label, which Java keeps apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
