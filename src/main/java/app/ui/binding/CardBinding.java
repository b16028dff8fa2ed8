package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import e1.a_2;
import e1.b_2;

/**
 * Binding class for layout: res/layout/countries_spinner_2.xml
 */
public final class CardBinding implements a_2 {

    public final ConstraintLayout root;
    public final CardView cardView;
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

    public static CardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // False keeps the returned view the layout root; attachment happens explicitly after.
        View root = inflater.inflate(R.layout.countries_spinner_2, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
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
            CardView cardView = (CardView) b_2.a(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.header_section;
            // Kept as a plain View because it is passed on to TitleBarBinding.bind rather than
            // stored directly.
            View headerSection = b_2.a(rootView, id);
            if (headerSection == null) {
                break missingId;
            }
            // Runs before the last three lookups. Any exception it throws leaves this method
            // before those IDs are checked. The stored field is the nested binding, not the view.
            TitleBarBinding binding_headerSection = TitleBarBinding.bind(headerSection);

            // IDs from here carry a card_ prefix; the fields drop it.
            id = R.id.card_action_button;
            MaterialButton actionButton = (MaterialButton) b_2.a(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.card_name_text;
            AppCompatTextView nameText = (AppCompatTextView) b_2.a(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.card_value_text;
            AppCompatTextView valueText = (AppCompatTextView) b_2.a(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root cast comes after every lookup; a wrong root type gives ClassCastException.
            return new CardBinding((ConstraintLayout) rootView, cardView, binding_headerSection,
                    actionButton, nameText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
