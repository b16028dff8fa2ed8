/*
 * Inflates the activity_battery_info layout and collects fourteen of its views plus the included
 * title into final public fields. bind looks each one up by id in a fixed order and throws on the
 * first absent one, so a returned binding never holds a null field. The declared type of each
 * local decides the cast applied to the found view. The inflate overloads differ only in whether a
 * parent supplies layout params and receives the root.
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

public final class ActivityBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView biBatteryPower;

  @NonNull
  public final MaterialTextView biBatteryPowerDw;

  /**
   * Unlike its text-view neighbours this is a ConstraintLayout, so text methods cannot be called
   * on it directly.
   */
  @NonNull
  public final ConstraintLayout biBatteryPowerName;

  @NonNull
  public final MaterialTextView biBatteryPowerText;

  @NonNull
  public final MaterialTextView biBatteryText;

  @NonNull
  public final MaterialTextView biBatteryType;

  @NonNull
  public final MaterialTextView biBatteryVoltage;

  @NonNull
  public final MaterialTextView biBatteryVoltageText;

  @NonNull
  public final MaterialTextView biTotalMileage;

  @NonNull
  public final MaterialTextView biTotalMileageDw;

  @NonNull
  public final ConstraintLayout biTotalMileageName;

  @NonNull
  public final MaterialTextView biTotalMileageText;

  @NonNull
  public final AppCompatImageView icBatteryInfo;

  @NonNull
  public final MaterialCardView mcUserInfo;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Many parameters share the type MaterialTextView, so a swap of two arguments in the call inside
   * bind would compile and silently mix up fields. The call order must match this list.
   */
  private ActivityBatteryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView biBatteryPower, @NonNull MaterialTextView biBatteryPowerDw,
      @NonNull ConstraintLayout biBatteryPowerName, @NonNull MaterialTextView biBatteryPowerText,
      @NonNull MaterialTextView biBatteryText, @NonNull MaterialTextView biBatteryType,
      @NonNull MaterialTextView biBatteryVoltage, @NonNull MaterialTextView biBatteryVoltageText,
      @NonNull MaterialTextView biTotalMileage, @NonNull MaterialTextView biTotalMileageDw,
      @NonNull ConstraintLayout biTotalMileageName, @NonNull MaterialTextView biTotalMileageText,
      @NonNull AppCompatImageView icBatteryInfo, @NonNull MaterialCardView mcUserInfo,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.biBatteryPower = biBatteryPower;
    this.biBatteryPowerDw = biBatteryPowerDw;
    this.biBatteryPowerName = biBatteryPowerName;
    this.biBatteryPowerText = biBatteryPowerText;
    this.biBatteryText = biBatteryText;
    this.biBatteryType = biBatteryType;
    this.biBatteryVoltage = biBatteryVoltage;
    this.biBatteryVoltageText = biBatteryVoltageText;
    this.biTotalMileage = biTotalMileage;
    this.biTotalMileageDw = biTotalMileageDw;
    this.biTotalMileageName = biTotalMileageName;
    this.biTotalMileageText = biTotalMileageText;
    this.icBatteryInfo = icBatteryInfo;
    this.mcUserInfo = mcUserInfo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // When attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatteryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the failing resource.
    missingId: {
      id = R.id.bi_battery_power;
      // A null result means no view with this id exists below rootView. A view of another class
      // fails the implicit cast with ClassCastException instead.
      MaterialTextView biBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryPower == null) {
        break missingId;
      }

      id = R.id.bi_battery_power_dw;
      MaterialTextView biBatteryPowerDw = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryPowerDw == null) {
        break missingId;
      }

      id = R.id.bi_battery_power_name;
      // Looked up as a ConstraintLayout, so the layout must declare this id on a ConstraintLayout
      // or the cast fails.
      ConstraintLayout biBatteryPowerName = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryPowerName == null) {
        break missingId;
      }

      id = R.id.bi_battery_power_text;
      MaterialTextView biBatteryPowerText = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryPowerText == null) {
        break missingId;
      }

      id = R.id.bi_battery_text;
      MaterialTextView biBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryText == null) {
        break missingId;
      }

      id = R.id.bi_battery_type;
      MaterialTextView biBatteryType = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryType == null) {
        break missingId;
      }

      id = R.id.bi_battery_voltage;
      MaterialTextView biBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.bi_battery_voltage_text;
      MaterialTextView biBatteryVoltageText = ViewBindings.findChildViewById(rootView, id);
      if (biBatteryVoltageText == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage;
      // Fourteen lookups run before title. If all succeed through bi_total_mileage_text but
      // ic_battery_info is absent, id is left as R.id.ic_battery_info and the error names it.
      MaterialTextView biTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (biTotalMileage == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage_dw;
      MaterialTextView biTotalMileageDw = ViewBindings.findChildViewById(rootView, id);
      if (biTotalMileageDw == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage_name;
      ConstraintLayout biTotalMileageName = ViewBindings.findChildViewById(rootView, id);
      if (biTotalMileageName == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage_text;
      MaterialTextView biTotalMileageText = ViewBindings.findChildViewById(rootView, id);
      if (biTotalMileageText == null) {
        break missingId;
      }

      id = R.id.ic_battery_info;
      AppCompatImageView icBatteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (icBatteryInfo == null) {
        break missingId;
      }

      id = R.id.mc_user_info;
      // A MaterialCardView is required for this id. Any other view class with the same id fails
      // the cast.
      MaterialCardView mcUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcUserInfo == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is wrapped in its own binding by
      // LayoutTitleBinding.bind before construction.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // Casts the root to ConstraintLayout, so the layout's top element must be one. Arguments are
      // passed in the constructor's order.
      return new ActivityBatteryInfoBinding((ConstraintLayout) rootView, biBatteryPower,
          biBatteryPowerDw, biBatteryPowerName, biBatteryPowerText, biBatteryText, biBatteryType,
          biBatteryVoltage, biBatteryVoltageText, biTotalMileage, biTotalMileageDw,
          biTotalMileageName, biTotalMileageText, icBatteryInfo, mcUserInfo, binding_title);
    }
    // Runs only after a break. getResourceName yields the package:type/entry form of the failing
    // id, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
