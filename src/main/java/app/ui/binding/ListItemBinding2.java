/*
 * Binds the item_home_device_swipe_card layout, whose root is a MaterialCardView, to nineteen
 * child views: a checkbox, seven ConstraintLayout sections, three icons and eight text views. bind
 * looks each one up by ID in the order the constructor takes them. It stops at the first view not
 * found and throws with that view's resource name. Two IDs, checkbox and title, come from the
 * Material library's R class rather than the app's, so the layout must use those IDs for the
 * lookups to match.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding2 implements ViewBinding {
  /**
   * Card root returned by getRoot; bind casts the root view to MaterialCardView only when it
   * constructs the binding.
   */
  @NonNull
  public final MaterialCardView root;

  /**
   * Found under the Material library's checkbox ID, not an app-defined one.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final ConstraintLayout leftLayout;
  @NonNull
  public final ConstraintLayout middleLayout;
  @NonNull
  public final ConstraintLayout rightLayout;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ConstraintLayout bodyLayout;
  @NonNull
  public final AppCompatImageView leftIcon;
  @NonNull
  public final AppCompatImageView middleIcon;
  @NonNull
  public final AppCompatImageView rightIcon;
  @NonNull
  public final MaterialTextView primaryText;
  @NonNull
  public final MaterialTextView secondaryText;
  @NonNull
  public final MaterialTextView tertiaryText;
  @NonNull
  public final MaterialTextView quaternaryText;
  @NonNull
  public final MaterialTextView quinaryText;
  @NonNull
  public final MaterialTextView senaryText;
  @NonNull
  public final MaterialTextView septenaryText;
  @NonNull
  public final MaterialTextView octonaryText;
  /**
   * Found under the Material library's title ID and cast to ConstraintLayout, so the view carrying
   * that ID in the layout must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The parameter order matches both the field order and the lookup order in bind; the parameter
   * spelled checkbox is stored in the field checkBox.
   */
  public ListItemBinding2(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout rightLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView middleIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText,
      @NonNull MaterialTextView tertiaryText, @NonNull MaterialTextView quaternaryText,
      @NonNull MaterialTextView quinaryText, @NonNull MaterialTextView senaryText,
      @NonNull MaterialTextView septenaryText, @NonNull MaterialTextView octonaryText,
      @NonNull ConstraintLayout titleLayout) {
    this.root = rootView;
    this.checkBox = checkbox;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.leftIcon = leftIcon;
    this.middleIcon = middleIcon;
    this.rightIcon = rightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.quinaryText = quinaryText;
    this.senaryText = senaryText;
    this.septenaryText = septenaryText;
    this.octonaryText = octonaryText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params for the card root;
    // this lets a list container decide when the row is added.
    View root = inflater.inflate(R.layout.item_home_device_swipe_card, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The lookups start with the library-owned checkbox ID, so a layout missing it fails before
      // any app ID is checked.
      id = com.google.android.material.R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The left, middle and right layouts are each required; any one missing ends the lookups and
      // is reported.
      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.body_layout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // The three icons are checked after all six section layouts, so a missing icon is reported
      // only when every layout above it was found.
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.middle_icon;
      AppCompatImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The eight text views are checked primary through octonary in sequence; if several are
      // missing, the first in this order is the one reported.
      id = R.id.primary_text;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      MaterialTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.quaternary_text;
      MaterialTextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = R.id.quinary_text;
      MaterialTextView quinaryText = ViewBindings.findChildViewById(rootView, id);
      if (quinaryText == null) {
        break missingId;
      }

      id = R.id.senary_text;
      MaterialTextView senaryText = ViewBindings.findChildViewById(rootView, id);
      if (senaryText == null) {
        break missingId;
      }

      id = R.id.septenary_text;
      MaterialTextView septenaryText = ViewBindings.findChildViewById(rootView, id);
      if (septenaryText == null) {
        break missingId;
      }

      id = R.id.octonary_text;
      MaterialTextView octonaryText = ViewBindings.findChildViewById(rootView, id);
      if (octonaryText == null) {
        break missingId;
      }

      // Last lookup: if only this view is missing, all eighteen earlier views were found and the
      // message names the title ID.
      id = com.google.android.material.R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups pass, so a root that is not a
      // MaterialCardView fails with ClassCastException, not with the missing-view message.
      return new ListItemBinding2((MaterialCardView) rootView, checkbox, leftLayout, middleLayout,
          rightLayout, footerLayout, headerLayout, bodyLayout, leftIcon, middleIcon, rightIcon,
          primaryText, secondaryText, tertiaryText, quaternaryText, quinaryText, senaryText,
          septenaryText, octonaryText, titleLayout);
    }
    // The message carries the full resource name of whichever ID failed; for example, it ends in
    // id/octonary_text when only octonary_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
