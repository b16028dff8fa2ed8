/*
 * Turns one inflated item_device_share_info layout into an immutable holder of typed views.
 * inflate builds the view tree and hands its root to bind, which looks up the card and both text
 * views by id and stops at the first one that is absent. getRoot then returns the root
 * ConstraintLayout that bind was given.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a card with two text views.
 */
public final class CardTextBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast from the view passed to bind; getRoot returns this object.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.card.MaterialCardView cardView;
    /**
     * Filled from id mtv_mobile, while textSecondary is filled from mtv_user_name; bind is the
     * place to check which id feeds which field.
     */
    public final com.google.android.material.textview.MaterialTextView textPrimary;
    public final com.google.android.material.textview.MaterialTextView textSecondary;

    /**
     * Stores the references as given and checks none of them; only the bind path guarantees they
     * are all non-null.
     */
    public CardTextBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                           com.google.android.material.card.MaterialCardView cardView,
                           com.google.android.material.textview.MaterialTextView textPrimary,
                           com.google.android.material.textview.MaterialTextView textSecondary) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }

    /**
     * The inflater is always told not to attach, so parent only lends layout parameters to the
     * root; when attachToParent is true the root is added with addView afterwards, which needs a
     * non-null parent.
     */
    public static CardTextBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_device_share_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in a fixed order and reuses id, so the exception names the first absent
     * view, e.g. "Missing required view with ID: " plus the full resource name of mc_content; a
     * view of another class throws ClassCastException at its assignment instead.
     */
    public static CardTextBinding bind(View rootView) {
        int id;
        id = R.id.mc_content;
        com.google.android.material.card.MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.mtv_mobile;
        com.google.android.material.textview.MaterialTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
        if (textPrimary == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.mtv_user_name;
        com.google.android.material.textview.MaterialTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
        if (textSecondary == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // The root is cast to ConstraintLayout only after every child lookup has passed, so a
        // layout with another root class fails here.
        return new CardTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cardView, textPrimary, textSecondary);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootLayout; }
}
