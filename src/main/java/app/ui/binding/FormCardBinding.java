/*
 * Inflates the layout dialog_bike_share_edit and binds eight required child views into public
 * final fields under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * looks up the ids in a fixed order, stops at the first one that is missing, and throws with that
 * id's resource name. When all are found, the constructor stores them.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FormCardBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The view with id center_line, kept as a plain View so that a view of any type satisfies the
   * lookup.
   */
  public final View overlay;

  public final MaterialCardView primaryCard;

  /**
   * Typed as CardView rather than MaterialCardView. A MaterialCardView is also a CardView, so
   * either can carry the id cv_nick_name.
   */
  public final CardView secondaryCard;

  public final MaterialCardView tertiaryCard;

  public final TextInputEditText inputField;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final MaterialTextView captionText;

  /**
   * Assigns the fields with no validation; only bind guarantees that the views are non-null and
   * come from one tree.
   */
  public FormCardBinding(ConstraintLayout root, View overlay,
      MaterialCardView primaryCard, CardView secondaryCard,
      MaterialCardView tertiaryCard, TextInputEditText inputField,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      MaterialTextView captionText) {
    this.root = root;
    this.overlay = overlay;
    this.primaryCard = primaryCard;
    this.secondaryCard = secondaryCard;
    this.tertiaryCard = tertiaryCard;
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  public static FormCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by hand after inflating with false, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bike_share_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormCardBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      // If center_line is found but cv_negative is not, id still holds cv_negative when the block
      // is left, and the message names that id.
      id = R.id.center_line;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.cv_negative;
      MaterialCardView primaryCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryCard == null) {
        break missingId;
      }

      id = R.id.cv_nick_name;
      CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = R.id.cv_positive;
      MaterialCardView tertiaryCard = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryCard == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root element.
      return new FormCardBinding((ConstraintLayout) rootView, overlay, primaryCard, secondaryCard,
          tertiaryCard, inputField, titleText, subtitleText, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
