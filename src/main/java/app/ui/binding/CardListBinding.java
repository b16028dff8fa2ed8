/*
 * Wraps the dialog_bottom_list_sheet_map layout in typed fields for two cards, a text view and a
 * RecyclerView. inflate creates the detached tree, optionally adds it to the parent, and passes
 * the root to bind. bind resolves the four children in order and builds the instance only when
 * none is missing; otherwise it throws a NullPointerException with the failing id's resource name.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardListBinding implements ViewBinding {
  /**
   * These fields carry no nullness annotations, but bind only reaches the constructor with four
   * non-null children.
   */
  public final ConstraintLayout rootView;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialTextView titleText;

  public final RecyclerView recyclerView;

  public CardListBinding(ConstraintLayout rootView, MaterialCardView firstCard,
      MaterialCardView secondCard, MaterialTextView titleText, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching, so the result is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.dialog_bottom_list_sheet_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // firstCard is bound from mc_cancel and secondCard from mc_sheet; a missing mc_cancel is
      // reported before any other id is tried.
      id = R.id.mc_cancel;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.mc_sheet;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.mtv_cancel;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      // The lookup is generic, so a view under rv_sheet that is not a RecyclerView fails with
      // ClassCastException at this assignment rather than with the missing-id message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CardListBinding((ConstraintLayout) rootView, firstCard, secondCard, titleText,
          recyclerView);
    }
    // getResourceName turns the int id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
