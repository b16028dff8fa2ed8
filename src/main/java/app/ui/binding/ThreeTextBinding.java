/*
 * Binds the dialog_bottom_two_item_sheet layout to three text views and a plain view. inflate
 * builds the tree and passes its root to bind, which checks four ids in order and builds the
 * instance only when all are found. The first missing one is named in a NullPointerException and
 * the rest are not checked.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextBinding implements ViewBinding {
  /**
   * No nullness annotations here, yet bind only reaches the constructor with all four children
   * found.
   */
  public final ConstraintLayout rootView;

  public final MaterialTextView labelText;

  public final MaterialTextView valueText;

  public final MaterialTextView statusText;

  public final View divider;

  public ThreeTextBinding(ConstraintLayout rootView, MaterialTextView labelText,
      MaterialTextView valueText, MaterialTextView statusText, View divider) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters without attaching, so the returned view is the layout
    // root bind expects.
    View root = inflater.inflate(R.layout.dialog_bottom_two_item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // mtv_cancel is checked first; if both it and mtv_option2 were missing, the message would
      // name mtv_cancel.
      id = R.id.mtv_cancel;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.mtv_option1;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.mtv_option2;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget under view is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ThreeTextBinding((ConstraintLayout) rootView, labelText, valueText, statusText,
          divider);
    }
    // Reached only after a break, with id still on the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
