/*
 * Binds the views of the home_content layout: five ConstraintLayout containers, two icons, three
 * cards, several text views including a label and a subtitle, and an embedded title bar held as a
 * TitleBarBinding. inflate creates the layout from home_content and hands its root to bind, and
 * bind can also be called on an existing tree. bind resolves the ids one after another. It either
 * returns an instance with every field filled or throws a NullPointerException naming the first id
 * it could not find.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class HomeContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtLabel;

  @NonNull
  public final ConstraintLayout clFifth;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clForth;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clThird;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardForth;

  @NonNull
  public final MaterialCardView cardSixth;

  @NonNull
  public final MaterialTextView txtActionFirst;

  @NonNull
  public final MaterialTextView txtFifth;

  @NonNull
  public final MaterialTextView txtFirst;

  @NonNull
  public final MaterialTextView txtForth;

  @NonNull
  public final MaterialTextView txtSecond;

  /**
   * Unlike the other fields, this is a nested binding built in bind from the child with id title,
   * so the title bar's views are reached through it.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final MaterialTextView txtThird;

  @NonNull
  public final MaterialTextView txtSubtitle;

  public HomeContentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView txtLabel, @NonNull final ConstraintLayout clFifth,
      @NonNull final ConstraintLayout clFirst, @NonNull final ConstraintLayout clForth,
      @NonNull final ConstraintLayout clSecond, @NonNull final ConstraintLayout clThird,
      @NonNull final AppCompatImageView icon, @NonNull final AppCompatImageView iconFirst,
      @NonNull final MaterialCardView cardFirst, @NonNull final MaterialCardView cardForth,
      @NonNull final MaterialCardView cardSixth,
      @NonNull final MaterialTextView txtActionFirst,
      @NonNull final MaterialTextView txtFifth,
      @NonNull final MaterialTextView txtFirst,
      @NonNull final MaterialTextView txtForth,
      @NonNull final MaterialTextView txtSecond, @NonNull final TitleBarBinding title,
      @NonNull final MaterialTextView txtThird,
      @NonNull final MaterialTextView txtSubtitle) {
    this.rootView = rootView;
    this.txtLabel = txtLabel;
    this.clFifth = clFifth;
    this.clFirst = clFirst;
    this.clForth = clForth;
    this.clSecond = clSecond;
    this.clThird = clThird;
    this.icon = icon;
    this.iconFirst = iconFirst;
    this.cardFirst = cardFirst;
    this.cardForth = cardForth;
    this.cardSixth = cardSixth;
    this.txtActionFirst = txtActionFirst;
    this.txtFifth = txtFifth;
    this.txtFirst = txtFirst;
    this.txtForth = txtForth;
    this.txtSecond = txtSecond;
    this.title = title;
    this.txtThird = txtThird;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument, so getRoot() and the
    // inflated root are one object.
    return rootView;
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root. parent is still
    // passed so that layout params are generated for the root.
    final View root = inflater.inflate(R.layout.home_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before binding, so
      // the tree is already attached when bind runs.
      parent.addView(root);
    }
    // A layout that lacks a required id fails here with bind's NullPointerException. When
    // attaching, the root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static HomeContentBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.txtLabel;
      // The generic lookup casts to MaterialTextView on assignment, so a view of another class
      // under txtLabel fails with ClassCastException, not through missingId.
      final MaterialTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.clFifth;
      final ConstraintLayout clFifth = ViewBindings.findChildViewById(rootView, id);
      if (clFifth == null) {
        break missingId;
      }

      id = R.id.clFirst;
      final ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = R.id.clForth;
      final ConstraintLayout clForth = ViewBindings.findChildViewById(rootView, id);
      if (clForth == null) {
        break missingId;
      }

      id = R.id.clSecond;
      final ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.clThird;
      final ConstraintLayout clThird = ViewBindings.findChildViewById(rootView, id);
      if (clThird == null) {
        break missingId;
      }

      id = R.id.icon;
      final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      final AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.cardFirst;
      final MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.cardForth;
      final MaterialCardView cardForth = ViewBindings.findChildViewById(rootView, id);
      if (cardForth == null) {
        break missingId;
      }

      id = R.id.cardSixth;
      final MaterialCardView cardSixth = ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      id = R.id.txtActionFirst;
      final MaterialTextView txtActionFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtActionFirst == null) {
        break missingId;
      }

      id = R.id.txtFifth;
      final MaterialTextView txtFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtFifth == null) {
        break missingId;
      }

      id = R.id.txtFirst;
      final MaterialTextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txtForth;
      final MaterialTextView txtForth = ViewBindings.findChildViewById(rootView, id);
      if (txtForth == null) {
        break missingId;
      }

      id = R.id.txtSecond;
      final MaterialTextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is only passed to TitleBarBinding.bind, not stored.
      final View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs here, before txtThird and txtSubtitle are checked. Anything it
      // throws leaves this method directly rather than through the missingId path.
      final TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.txtThird;
      final MaterialTextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      final MaterialTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new HomeContentBinding((ConstraintLayout) rootView, txtLabel, clFifth, clFirst,
          clForth, clSecond, clThird, icon, iconFirst, cardFirst, cardForth, cardSixth,
          txtActionFirst, txtFifth, txtFirst, txtForth, txtSecond, binding_title, txtThird,
          txtSubtitle);
    }
    // id is the first lookup that failed. For example, a missing txtLabel is reported as
    // "com.prirarex.rainbowstone:id/txtLabel", and every later view goes unchecked.
    final String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so the message names the id rather than
    // its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
