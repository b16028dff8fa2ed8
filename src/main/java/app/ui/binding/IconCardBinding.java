/*
 * Binds an already inflated view tree to twenty-two typed child fields: ConstraintLayout rows,
 * image views, text labels, a card and two MaterialTextView values. The class has no inflate
 * method, so the caller creates the tree and passes its root to bind. bind looks the children up
 * one id at a time and gives up at the first one it cannot find, throwing a NullPointerException
 * that names that id. Otherwise it casts the root to ConstraintLayout and passes everything to the
 * constructor. The layout behind the root must contain every id that bind checks.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class IconCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final ConstraintLayout rowFour;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final ConstraintLayout rowFive;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final ConstraintLayout rowSix;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  @NonNull
  public final AppCompatImageView iconSeven;

  /**
   * Found under R.id.mc_account_security, the same id CardListItemBinding reads; each bind
   * searches only the root passed to it.
   */
  @NonNull
  public final MaterialCardView card;

  /**
   * Declared as ConstraintLayout, so the view under R.id.mc_user_info must be one, because bind's
   * assignment casts the result.
   */
  @NonNull
  public final ConstraintLayout rowSeven;

  @NonNull
  public final AppCompatImageView iconEight;

  @NonNull
  public final AppCompatTextView labelFour;

  @NonNull
  public final MaterialTextView valueOne;

  @NonNull
  public final MaterialTextView valueTwo;

  /**
   * Parameters follow bind's lookup order rather than being grouped by type. Neighbours often
   * share a type (iconFive, iconSix and iconSeven are all AppCompatImageView), so a transposed
   * argument compiles and binds the wrong view.
   */
  public IconCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rowOne,
      @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatTextView labelOne, @NonNull ConstraintLayout rowFour,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatTextView labelTwo,
      @NonNull ConstraintLayout rowFive, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatTextView labelThree, @NonNull ConstraintLayout rowSix,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull AppCompatImageView iconSeven, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout rowSeven, @NonNull AppCompatImageView iconEight,
      @NonNull AppCompatTextView labelFour, @NonNull MaterialTextView valueOne,
      @NonNull MaterialTextView valueTwo) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.rowFour = rowFour;
    this.iconThree = iconThree;
    this.labelTwo = labelTwo;
    this.rowFive = rowFive;
    this.iconFour = iconFour;
    this.labelThree = labelThree;
    this.rowSix = rowSix;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.card = card;
    this.rowSeven = rowSeven;
    this.iconEight = iconEight;
    this.labelFour = labelFour;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout that contains all twenty-two ids; inflating and
   * attaching the tree is left to the caller.
   */
  @NonNull
  public static IconCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed check breaks to the statement after this block, so the constructor is reached
    // only when no lookup returned null.
    missingId: {
      id = R.id.id_7f0900d4;
      ConstraintLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      // Worked case: with the first three rows present and ic_fragment_mine_back missing, the
      // break below leaves id equal to R.id.ic_fragment_mine_back, and none of the eighteen later
      // ids is looked up.
      id = R.id.ic_fragment_mine_back;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_cwfk;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_cwfk_text;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_cwfk_view;
      ConstraintLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxmd;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxmd_text;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxmd_view;
      ConstraintLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxzx;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxzx_text;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxzx_view;
      ConstraintLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      // Odd-named ids are looked up like the others; a missing one is reported through
      // getResourceName like any other id.
      id = R.id.id_7f0901d8;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.id_7f0901da;
      AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.mc_account_security;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mc_user_info;
      ConstraintLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.id_7f09023d;
      AppCompatImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      id = R.id.id_7f09023e;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.mtv_account;
      MaterialTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.mtv_nickname;
      MaterialTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      // Reached only after all twenty-two checks pass, so no field of the result is null.
      return new IconCardBinding((ConstraintLayout) rootView, rowOne, rowTwo, rowThree, iconOne,
          iconTwo, labelOne, rowFour, iconThree, labelTwo, rowFive, iconFour, labelThree, rowSix,
          iconFive, iconSix, iconSeven, card, rowSeven, iconEight, labelFour, valueOne, valueTwo);
    }
    // id still holds the lookup that failed; its resource name is appended to the fixed message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
