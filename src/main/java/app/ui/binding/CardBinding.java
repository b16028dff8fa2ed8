/*
 * Inflates or wraps the countries_spinner_2 layout and keeps typed references to its card, action
 * button, two text views and a nested header binding. Both inflate overloads end in bind. bind
 * looks up each child in a fixed order and binds the header section through TitleBarBinding. It
 * then builds the instance, or throws with the first missing id.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout: res/layout/countries_spinner_2.xml
 */
public final class CardBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final CardView cardView;
    /**
     * Holds a nested binding built over the header_section view, not the view itself.
     */
    public final TitleBarBinding headerSection;
    public final MaterialButton actionButton;
    public final AppCompatTextView nameText;
    public final AppCompatTextView valueText;

    public CardBinding(
            ConstraintLayout root,
            CardView cardView,
            TitleBarBinding headerSection,
            MaterialButton actionButton,
            AppCompatTextView nameText,
            AppCompatTextView valueText
    ) {
        this.root = root;
        this.cardView = cardView;
        this.headerSection = headerSection;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds a detached hierarchy: no parent is given and nothing is attached.
     */
    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching, although a non-null parent still
        // supplies layout parameters. The addView below does the attaching. If attachToParent is
        // true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.countries_spinner_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardBinding bind(View rootView) {
        int id;
        missingId:

        {
            id = R.id.card_view;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.header_section;
            View headerSection = ViewBindings.findChildViewById(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // The header is bound before the action button and text views are looked up. Anything
            // TitleBarBinding.bind throws therefore comes before a missing-view error for those
            // later ids.
            TitleBarBinding binding_headerSection = TitleBarBinding.bind(headerSection);

            id = R.id.card_action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.card_name_text;
            AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.card_value_text;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded. A missing child is
            // therefore reported before a root of the wrong type.
            return new CardBinding((ConstraintLayout) rootView, cardView, binding_headerSection,
                    actionButton, nameText, valueText);
        }
        // id holds the last value assigned before the break, which is the id of the first required
        // view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
