/*
 * Holds the views of a form layout: two buttons, two cards, two text inputs, a text input layout,
 * a message text and a title bar that gets its own nested TitleBarBinding. The inflate overloads
 * build the tree from R.layout.activity_reset_phone_number and hand its root to bind, which looks
 * up each child in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The one-argument inflate produces a tree with no parent.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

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

public final class FormBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonOne;

    public final MaterialButton buttonTwo;

    public final CardView cardOne;

    public final CardView cardTwo;

    public final TextInputEditText inputOne;

    public final TextInputEditText inputTwo;

    /**
     * A nested binding, not a view; its root is the child bound from R.id.layout_title, and its
     * own views are reached through it.
     */
    public final TitleBarBinding titleBlock;

    public final TextInputLayout inputLayout;

    public final AppCompatTextView messageText;

    /**
     * Several parameters share a type (two buttons, two cards, two inputs), so the argument order
     * in bind must match this list exactly or views are silently swapped.
     */
    public FormBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonOne,
            @NonNull MaterialButton buttonTwo, @NonNull CardView cardOne, @NonNull CardView cardTwo,
            @NonNull TextInputEditText inputOne, @NonNull TextInputEditText inputTwo,
            @NonNull TitleBarBinding titleBlock, @NonNull TextInputLayout inputLayout,
            @NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.titleBlock = titleBlock;
        this.inputLayout = inputLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_reset;
            MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.btn_verification;
            MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.cv_phone_number;
            CardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cv_verification;
            CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.et_account;
            TextInputEditText inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.et_verification;
            TextInputEditText inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Kept as a plain View because only the nested binding uses it. The null check runs
            // before TitleBarBinding.bind, so an absent title block gets this method's own
            // message, while whatever TitleBarBinding.bind throws passes through uncaught.
            View titleBlock = ViewBindings.findChildViewById(rootView, id);
            if (titleBlock == null) {
                break missingId;
            }
            TitleBarBinding binding_titleBlock = TitleBarBinding.bind(titleBlock);

            id = R.id.layout_verification;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Reaching this line means every lookup succeeded; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FormBinding2((ConstraintLayout) rootView, buttonOne, buttonTwo, cardOne, cardTwo,
                    inputOne, inputTwo, binding_titleBlock, inputLayout, messageText);
        }
        // Reached only through a break, with id still holding the failed lookup's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attachment, so the inflated root gets no layout
        // params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching: a non-null parent still supplies
        // layout params for the root, and inflate returns the new root rather than parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.activity_reset_phone_number, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent here
            // throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after the view is added, so an absent required view throws with the root
        // already attached to parent.
        return FormBinding2.bind(root);
    }
}
