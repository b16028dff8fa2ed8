/*
 * Inflates or wraps the custom_topbar layout and keeps typed references to two buttons, two inner
 * ConstraintLayouts, email and password inputs with their TextInputLayouts, a clear button, a
 * divider and a title. Both inflate overloads end in bind. bind resolves eleven children in a
 * fixed order and either returns a fully populated instance or throws with the first id not found.
 * All fields are final, and an instance returned by bind has no null field.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout: res/layout/custom_topbar.xml
 */
public final class FormBinding5 implements ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final AppCompatImageButton clearButton;
    /**
     * Looked up by its own id, separately from emailInput. bind does not check how the two views
     * relate.
     */
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    /**
     * Kept as a plain View, so bind accepts any view class carrying the divider id.
     */
    public final View divider;
    public final AppCompatTextView titleText;

    public FormBinding5(
            ConstraintLayout root,
            MaterialButton firstButton,
            MaterialButton secondButton,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            TextInputEditText emailInput,
            TextInputEditText passwordInput,
            AppCompatImageButton clearButton,
            TextInputLayout emailLayout,
            TextInputLayout passwordLayout,
            View divider,
            AppCompatTextView titleText
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.clearButton = clearButton;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A shortcut that inflates with no parent and does not attach.
     */
    public static FormBinding5 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FormBinding5 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is told not to attach. The root is added to parent below only when
        // attachToParent is true, and a null parent in that case throws at addView.
        View root = inflater.inflate(R.layout.custom_topbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the lookups below decides which id is reported when several views are missing,
     * because bind stops at the first one.
     */
    public static FormBinding5 bind(View rootView) {
        int id;
        missingId:

        {
            id = R.id.first_button;
            MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // Both inner layouts are resolved from rootView like every other child, so no lookup
            // depends on an earlier result.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.email_input;
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.password_input;
            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.clear_button;
            AppCompatImageButton clearButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.email_layout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.password_layout;
            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast here, so any view type with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast only after all eleven lookups succeed. A root of another type fails
            // here with ClassCastException.
            return new FormBinding5((ConstraintLayout) rootView, firstButton, secondButton,
                    contentLayout, footerLayout, emailInput, passwordInput, clearButton,
                    emailLayout, passwordLayout, divider, titleText);
        }
        // id keeps the value set just before the failing lookup. For example, if both buttons and
        // contentLayout are found but footer_layout is absent, the message names footer_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
