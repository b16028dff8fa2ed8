/*
 * Inflates the layout item_home_action and binds its three required children into public final
 * fields, with a ConstraintLayout as the root. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id under the root and throws at the first one it cannot find; when
 * all are found it calls the constructor. The holder keeps no other state, so bind works on any
 * already inflated tree that has these ids.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BadgeCardBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView iconView;

  public final MaterialCardView card;

  public final MaterialTextView textView;

  /**
   * Stores the references exactly as given, with no null checks; bind calls this only after every
   * lookup has returned a view.
   */
  public BadgeCardBinding(ConstraintLayout root, AppCompatImageView iconView,
      MaterialCardView card, MaterialTextView textView) {
    this.root = root;
    this.iconView = iconView;
    this.card = card;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static BadgeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here still lets the inflater take layout params from parent, and the view is
    // then attached by hand. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BadgeCardBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_card_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mc_content;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mtv_action_name;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new BadgeCardBinding((ConstraintLayout) rootView, iconView, card, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
