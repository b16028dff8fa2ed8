/*
 * Binds the item_home_device layout to sixteen typed fields: the root, six nested
 * ConstraintLayouts, two image views and seven text views. inflate builds the tree and hands its
 * root to bind, which runs fifteen lookups in a fixed order. The instance is built only when every
 * lookup succeeds; the first missing child stops bind and is named in a NullPointerException.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileDetailBinding implements ViewBinding {
  /**
   * The fields carry no nullness annotations, but bind only passes non-null views, so instances
   * from bind or inflate always have every field set.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout layoutOne;

  public final ConstraintLayout layoutTwo;

  public final ConstraintLayout layoutThree;

  public final ConstraintLayout layoutFour;

  public final ConstraintLayout layoutFive;

  public final ConstraintLayout layoutSix;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final MaterialTextView nameText;

  public final MaterialTextView valueText;

  public final MaterialTextView labelText;

  public final MaterialTextView detailText;

  public final MaterialTextView dateText;

  public final MaterialTextView countText;

  public final MaterialTextView totalText;

  /**
   * The constructor does no checking; an instance built directly can hold nulls, and the argument
   * order must match these parameters exactly, since most share a type.
   */
  public ProfileDetailBinding(ConstraintLayout rootView, ConstraintLayout layoutOne,
      ConstraintLayout layoutTwo, ConstraintLayout layoutThree, ConstraintLayout layoutFour,
      ConstraintLayout layoutFive, ConstraintLayout layoutSix, AppCompatImageView iconFirst,
      AppCompatImageView iconSecond, MaterialTextView nameText, MaterialTextView valueText,
      MaterialTextView labelText, MaterialTextView detailText, MaterialTextView dateText,
      MaterialTextView countText, MaterialTextView totalText) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.nameText = nameText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.dateText = dateText;
    this.countText = countText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; the branch below attaches when asked, and needs
    // the parent to be non-null then.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The six layout lookups run first; if cl_connect_state is missing nothing else is checked
      // and the message names it.
      id = R.id.cl_connect_state;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.cl_electric_quantity;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.cl_electric_quantity_value;
      // layoutThree comes from cl_electric_quantity_value, a different view from the
      // cl_electric_quantity one above; both must exist.
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.cl_ev_info;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.cl_mileage;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.cl_mileage_value;
      ConstraintLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      // iconFirst and iconSecond come from iv_ble and iv_device_icon, in that order.
      id = R.id.iv_ble;
      AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.mtv_connect_state;
      // The seven text views follow; the field names do not follow the ids, so the mapping rests
      // only on these assignments.
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.mtv_electric_quantity;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.mtv_electric_quantity_title;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.mtv_electric_quantity_unit;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.mtv_mileage;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.mtv_mileage_title;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.mtv_mileage_unit;
      MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails here with ClassCastException
      // after all fifteen lookups have passed.
      return new ProfileDetailBinding((ConstraintLayout) rootView, layoutOne, layoutTwo, layoutThree,
          layoutFour, layoutFive, layoutSix, iconFirst, iconSecond, nameText, valueText, labelText,
          detailText, dateText, countText, totalText);
    }
    // id still holds the last assigned value, the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
