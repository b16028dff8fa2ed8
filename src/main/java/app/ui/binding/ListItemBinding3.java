/*
 * Inflates or wraps the card_example layout and keeps typed references to eleven child views: text
 * views, two icons and two plain separator views. Both inflate overloads end in bind. bind
 * resolves the children in field order, then returns a populated instance or throws with the first
 * missing id. The fields are final and set once in the constructor.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout: res/layout/card_example.xml
 */
public final class ListItemBinding3 implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * Filled from the view with id heading_text.
     */
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Kept as a plain View, like bottomDivider, so bind applies no cast to it.
     */
    public final View separator;
    public final AppCompatImageView leadingIcon;
    public final MaterialTextView primaryText;
    public final AppCompatImageView trailingIcon;
    public final MaterialTextView secondaryText;
    public final View bottomDivider;
    public final MaterialTextView captionText;
    public final MaterialTextView valueText;
    /**
     * Filled from the view with id title_text.
     */
    public final MaterialTextView badgeText;

    public ListItemBinding3(
            ConstraintLayout root,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            View separator,
            AppCompatImageView leadingIcon,
            MaterialTextView primaryText,
            AppCompatImageView trailingIcon,
            MaterialTextView secondaryText,
            View bottomDivider,
            MaterialTextView captionText,
            MaterialTextView valueText,
            MaterialTextView badgeText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separator = separator;
        this.leadingIcon = leadingIcon;
        this.primaryText = primaryText;
        this.trailingIcon = trailingIcon;
        this.secondaryText = secondaryText;
        this.bottomDivider = bottomDivider;
        this.captionText = captionText;
        this.valueText = valueText;
        this.badgeText = badgeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent is given: the root is detached and gets no parent layout parameters.
     */
    public static ListItemBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemBinding3 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches. The addView below attaches only when attachToParent is
        // true, and throws NullPointerException if parent is null in that case.
        View root = inflater.inflate(R.layout.card_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemBinding3 bind(View rootView) {
        int id;
        missingId:

        {
            // Setting id before each lookup is what lets the shared failure path report the right
            // resource. Moving an assignment after its lookup would name the previous view
            // instead.
            id = R.id.heading_text;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // No cast, so any view carrying this id is accepted.
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.leading_icon;
            AppCompatImageView leadingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.primary_text;
            MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            AppCompatImageView trailingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.caption_text;
            MaterialTextView captionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.value_text;
            MaterialTextView valueText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // This is the last lookup. If all the other views are present but title_text is
            // absent, the message names title_text.
            id = R.id.title_text;
            MaterialTextView badgeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // rootView is cast only after all eleven children are resolved. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ListItemBinding3((ConstraintLayout) rootView, titleText, subtitleText,
                    separator, leadingIcon, primaryText, trailingIcon, secondaryText, bottomDivider,
                    captionText, valueText, badgeText);
        }
        // Only a break out of the labeled block reaches this line; a successful bind has already
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
