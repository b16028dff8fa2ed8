/*
 * Binds the layout_date_picker layout, whose RelativeLayout root holds a toolbar with cancel and
 * confirm text views and a container of three LoopView pickers for day, month and year. inflate
 * creates the tree and delegates to bind, which checks seven ids in turn. It either returns a
 * fully populated object or throws naming the first absent id. The root type is RelativeLayout, so
 * getRoot and the cast in bind use that type.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.prirarex.rainbowstone.widgets.LoopView;

public final class LayoutDatePickerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a layout whose root is another
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout containerPicker;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final LoopView pickerDay;

  @NonNull
  public final LoopView pickerMonth;

  @NonNull
  public final LoopView pickerYear;

  private LayoutDatePickerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout containerPicker,
      @NonNull RelativeLayout containerToolbar, @NonNull LoopView pickerDay,
      @NonNull LoopView pickerMonth, @NonNull LoopView pickerYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.containerPicker = containerPicker;
    this.containerToolbar = containerToolbar;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the picker root; attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancel, confirm, picker container, toolbar, then day, month and year; e.g. with
    // pickerMonth absent, the break leaves id equal to R.id.picker_month and pickerYear is never
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container_picker;
      LinearLayout containerPicker = ViewBindings.findChildViewById(rootView, id);
      if (containerPicker == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.picker_day;
      LoopView pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      LoopView pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      LoopView pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast is the last step that can
      // fail.
      return new LayoutDatePickerBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          containerPicker, containerToolbar, pickerDay, pickerMonth, pickerYear);
    }
    // Turns the numeric id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
