/*
 * Inflates the layout item_fqafeedback_adapter_enum and binds three required children into public
 * final fields under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * looks up the ids iv_goto, mcv_item and mtvDpName in that order and throws at the first missing
 * one, naming it. Otherwise it passes the found views to the constructor.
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

public final class IconCardBinding2 implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView iconView;

  public final MaterialCardView card;

  public final MaterialTextView textView;

  /**
   * Stores the references without checks; bind is the path that guarantees they are present.
   */
  public IconCardBinding2(ConstraintLayout root, AppCompatImageView iconView,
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

  public static IconCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params. It
    // is attached only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fqafeedback_adapter_enum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconCardBinding2 bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_goto;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mcv_item;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The same id mtvDpName is also looked up in TextRowBinding, so both layouts must define it.
      id = R.id.mtvDpName;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new IconCardBinding2((ConstraintLayout) rootView, iconView, card, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
