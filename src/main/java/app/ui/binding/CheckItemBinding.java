/*
 * Holds typed references to a check box and three text views under a ConstraintLayout root, so
 * callers reach them as fields instead of repeated lookups. The static bind method looks up each
 * required child in a fixed order. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * bind sets container from the root view itself, so container and rootView refer to the same
   * object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  public CheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw below only
    // when a lookup came back null.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after the check box has already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.checkFirstText;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.checkSecondText;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.checkThirdText;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new CheckItemBinding((ConstraintLayout) rootView, checkBox, container, firstText,
          secondText, thirdText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
