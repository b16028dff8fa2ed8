/*
 * Inflates or wraps the custom_ecommerce_bundle layout and keeps typed references to a label, an
 * edit button and five text views. Every inflation goes through bind, which resolves the children
 * one id at a time and stops at the first absent one. On success bind fills every field with a
 * found view. On failure it throws a NullPointerException with the name of that id.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout: res/layout/custom_ecommerce_bundle.xml
 */
public final class DetailBinding3 implements ViewBinding {

    public final ConstraintLayout root;
    public final MaterialTextView labelText;
    public final MaterialButton editButton;
    public final MaterialTextView nameText;
    public final MaterialTextView emailText;
    public final MaterialTextView phoneText;
    public final MaterialTextView addressText;
    public final MaterialTextView notesText;

    public DetailBinding3(
            ConstraintLayout root,
            MaterialTextView labelText,
            MaterialButton editButton,
            MaterialTextView nameText,
            MaterialTextView emailText,
            MaterialTextView phoneText,
            MaterialTextView addressText,
            MaterialTextView notesText
    ) {
        this.root = root;
        this.labelText = labelText;
        this.editButton = editButton;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.notesText = notesText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A convenience overload that inflates without a parent. The root gets no parent layout
     * parameters and is not attached anywhere.
     */
    public static DetailBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false means the inflater never attaches. Attaching is left to the addView below,
        // which runs only when asked; with attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.custom_ecommerce_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailBinding3 bind(View rootView) {
        int id;
        missingId:

        {
            // Each step assigns id before its lookup, so the shared failure path can name
            // whichever view was missing.
            id = R.id.label_text;
            MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.edit_button;
            MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.name_text;
            MaterialTextView nameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.email_text;
            MaterialTextView emailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.phone_text;
            MaterialTextView phoneText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            // addressText is filled from the view with id caption_text.
            id = R.id.caption_text;
            MaterialTextView addressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // notesText is filled from the view with id title_text.
            id = R.id.title_text;
            MaterialTextView notesText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (notesText == null) {
                break missingId;
            }

            // rootView is cast only after all seven lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new DetailBinding3((ConstraintLayout) rootView, labelText, editButton, nameText,
                    emailText, phoneText, addressText, notesText);
        }
        // Example: if label_text and edit_button are found but name_text is missing, id is
        // name_text when the break fires, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
