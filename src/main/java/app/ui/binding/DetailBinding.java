/*
 * Binds the views of the activity_battery_info layout to typed final fields so that callers reach
 * them without their own lookups. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up fifteen children by id in a fixed order, wraps the title child in a
 * nested TitleBarBinding, and hands the results to the constructor. If any lookup fails, bind
 * throws with the first missing id instead of returning a partial binding. An instance holds only
 * these references, all fixed at construction.
 */
package app.ui.binding;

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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a layout whose
   * root has another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under bi_battery_power; every view field likewise holds the view bind
   * found for it, e.g. captionText is bi_battery_power_dw and footerText is bi_battery_power_text.
   */
  @NonNull
  public final MaterialTextView actionText;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * Container found under bi_battery_power_name; secondGroup below is the container under
   * bi_total_mileage_name.
   */
  @NonNull
  public final ConstraintLayout firstGroup;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final MaterialTextView noteText;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialTextView tertiaryText;

  @NonNull
  public final ConstraintLayout secondGroup;

  @NonNull
  public final MaterialTextView valueText;

  /**
   * Image found under ic_battery_info, while cardView comes from mc_user_info.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Nested binding made by TitleBarBinding.bind from the view with the title id, kept instead of
   * the raw view.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Stores the references as given without checking them; only bind guarantees each was found, so
   * direct callers must supply non-null views themselves.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView actionText,
      @NonNull MaterialTextView captionText, @NonNull ConstraintLayout firstGroup,
      @NonNull MaterialTextView footerText, @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView labelText, @NonNull MaterialTextView noteText,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText,
      @NonNull MaterialTextView tertiaryText, @NonNull ConstraintLayout secondGroup,
      @NonNull MaterialTextView valueText, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialCardView cardView, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.captionText = captionText;
    this.firstGroup = firstGroup;
    this.footerText = footerText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.noteText = noteText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.secondGroup = secondGroup;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same root stored at construction, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching is wanted: the inflater still uses parent to build layout
    // params, and the returned view is the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_battery_info, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and a failed check breaks out of this labelled block,
    // so after the block id names the view that was not found; the block is left normally only
    // through the return.
    missingId: {
      id = R.id.bi_battery_power;
      // findChildViewById returns null when no descendant of rootView carries the id; the declared
      // type is checked on assignment, so a view of another class under that id throws
      // ClassCastException instead of taking the missing-id path.
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.bi_battery_power_dw;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.bi_battery_power_name;
      ConstraintLayout firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.bi_battery_power_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.bi_battery_text;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.bi_battery_type;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.bi_battery_voltage;
      MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.bi_battery_voltage_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage_dw;
      MaterialTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage_name;
      ConstraintLayout secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.bi_total_mileage_text;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.ic_battery_info;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mc_user_info;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and passed to TitleBarBinding.bind, so any checks on the title
      // bar's own children happen there and can throw from inside this method.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // Reached only when all fifteen lookups succeed.
      return new DetailBinding((ConstraintLayout) rootView, actionText, captionText, firstGroup,
          footerText, hintText, labelText, noteText, primaryText, secondaryText, tertiaryText,
          secondGroup, valueText, iconImage, cardView, binding_titleBar);
    }
    // getResourceName returns the package-qualified name, so if only bi_battery_type were absent,
    // id would hold that id and the message would end in the package followed by
    // :id/bi_battery_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
