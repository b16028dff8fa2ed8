/*
 * Gives typed access to eight views of the activity_reset_password layout: a button, two
 * CardViews, two text inputs, an image button, a TextInputLayout and a text view. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each child in turn and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Typed as the androidx CardView, so the view under R.id.cv_new_password may be a CardView or
   * any subclass such as MaterialCardView.
   */
  @NonNull
  public final CardView leftCard;

  @NonNull
  public final CardView rightCard;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView statusText;

  public InputCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull CardView leftCard, @NonNull CardView rightCard,
      @NonNull TextInputEditText nameInput, @NonNull TextInputEditText phoneInput,
      @NonNull AppCompatImageButton clearButton, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.clearButton = clearButton;
    this.inputLayout = inputLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither given parent LayoutParams nor attached.
   */
  @NonNull
  public static InputCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root for bind, while parent, when given,
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Worked case: if btn_confirm and cv_new_password exist but cv_password_confirm does not, id
    // is R.id.cv_password_confirm at the break and the exception names it.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cv_new_password;
      CardView leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = R.id.cv_password_confirm;
      CardView rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.layout_password_confirm;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast needs rootView to be a
      // ConstraintLayout.
      return new InputCardBinding((ConstraintLayout) rootView, actionButton, leftCard, rightCard,
          nameInput, phoneInput, clearButton, inputLayout, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
