/*
 * Gives typed access to the views of the activity_about layout so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * thirteen children by id in a fixed order and wraps the included title view in its own
 * TitleBarBinding. It then passes all of them, with the root cast to ConstraintLayout, to the
 * constructor. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException, so every returned binding has all fields set.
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

public final class CardListItemBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received, cast to ConstraintLayout; getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout sectionOne;

  @NonNull
  public final ConstraintLayout sectionTwo;

  @NonNull
  public final ConstraintLayout sectionThree;

  @NonNull
  public final ConstraintLayout sectionFour;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelSix;

  /**
   * Holds the binding that TitleBarBinding.bind made from the view under R.id.title, not the raw
   * view, so the title bar's children are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleInclude;

  /**
   * Stores each reference as given without checking it; bind is where each view is verified to
   * exist before this runs.
   */
  public CardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
      @NonNull ConstraintLayout sectionThree, @NonNull ConstraintLayout sectionFour,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree, @NonNull MaterialTextView labelFour,
      @NonNull MaterialTextView labelFive, @NonNull MaterialTextView labelSix,
      @NonNull TitleBarBinding titleInclude) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.titleInclude = titleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from a parent and is never
   * attached to anything.
   */
  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only to build LayoutParams for root; with true
    // it would return the parent instead of the layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout that lacks one of the required ids fails at inflation
    // time rather than on later use.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast before the constructor throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor, and control
    // falls through to the throw with id still naming the view that was missing.
    missingId: {
      id = R.id.cl_check_update;
      ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      // Worked case: if cl_check_update is found but cl_evaluate is not, id equals
      // R.id.cl_evaluate when the break below runs, so that name is reported and the later ids are
      // never looked up.
      id = R.id.cl_evaluate;
      ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.cl_upload_log;
      ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.cl_version_name;
      ConstraintLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
      if (sectionFour == null) {
        break missingId;
      }

      id = R.id.iv_goto_update;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mc_account_security;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.id_7f09027f;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.mtv_update_state;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.mtv_version_name;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.text_check_updates;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.text_current_version;
      MaterialTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.text_upload_log;
      MaterialTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      id = R.id.title;
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // The nested binding is built only after the title view is found, since bind needs a
      // non-null view to work on.
      TitleBarBinding titleIncludeBinding = TitleBarBinding.bind(titleInclude);

      return new CardListItemBinding((ConstraintLayout) rootView, sectionOne, sectionTwo,
          sectionThree, sectionFour, iconImage, cardView, labelOne, labelTwo, labelThree, labelFour,
          labelFive, labelSix, titleIncludeBinding);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with the
    // entry, for example id/cl_evaluate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
