/*
 * Binds the input_dialog layout: add and cancel buttons, a CardView, a TextInputLayout, a
 * TextInputEditText, a title text and an embedded title bar wrapped in TitleBarBinding. inflate
 * creates the layout and passes its root to bind. bind looks up seven ids in order and either
 * returns an instance with all fields set or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirarex.rainbowstone.R;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextInputEditText input;

  /**
   * A nested binding built from the child with id dialogTitle, not from a view named title.
   */
  @NonNull
  public final TitleBarBinding title;

  /**
   * txtInput is the TextInputLayout, while the editable field is held in input.
   */
  @NonNull
  public final TextInputLayout txtInput;

  @NonNull
  public final AppCompatTextView txtTitle;

  public InputDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton addButton, @NonNull final MaterialButton cancelButton,
      @NonNull final CardView card, @NonNull final TextInputEditText input,
      @NonNull final TitleBarBinding title, @NonNull final TextInputLayout txtInput,
      @NonNull final AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.card = card;
    this.input = input;
    this.title = title;
    this.txtInput = txtInput;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false returns the new root and lets parent generate its
    // layout params. Attaching is done by hand below, before bind.
    final View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.addButton;
      final MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      final MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card;
      final CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.input;
      // The generic lookup casts to TextInputEditText on assignment, so a different view class
      // under input throws ClassCastException instead of breaking out.
      final TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      // Kept as a plain View because it is only handed to TitleBarBinding.bind on the next line.
      final View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before txtInput and txtTitle are checked; anything TitleBarBinding.bind throws leaves
      // this method directly, not through missingId.
      final TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.txtInput;
      final TextInputLayout txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      final AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new InputDialogBinding((ConstraintLayout) rootView, addButton, cancelButton, card,
          input, binding_title, txtInput, txtTitle);
    }
    // id still holds the first lookup that failed, e.g. "com.prirarex.rainbowstone:id/card". Views
    // after it are never checked.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
