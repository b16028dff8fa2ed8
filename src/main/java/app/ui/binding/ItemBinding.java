/*
 * Inflates or wraps the item layout and keeps typed references to an icon, an action button, and
 * title and description texts. Inflation goes through bind, which looks up the four children in
 * order and throws with the first missing id. Only the three-argument inflate exists, so callers
 * must always give a parent and an attach flag.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for layout: res/layout/item.xml
 */
public final class ItemBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView iconImage;
    public final MaterialButton actionButton;
    public final MaterialTextView titleText;
    public final MaterialTextView descriptionText;

    public ItemBinding(
            ConstraintLayout root,
            AppCompatImageView iconImage,
            MaterialButton actionButton,
            MaterialTextView titleText,
            MaterialTextView descriptionText
    ) {
        this.root = root;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attaching turned off, so parent only supplies layout parameters. The root is
     * added to parent afterwards only if attachToParent is true, and a null parent in that case
     * fails at addView.
     */
    public static ItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a root that is already inflated. bind never creates views; it only looks up the four
     * ids beneath rootView.
     */
    public static ItemBinding bind(View rootView) {
        int id;
        missingId:

        {
            id = R.id.icon_image;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.action_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The title comes from id item_title_text.
            id = R.id.item_title_text;
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.description_text;
            MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The cast of rootView comes last. Missing children are therefore reported before a
            // root of the wrong type, which would throw ClassCastException here.
            return new ItemBinding((ConstraintLayout) rootView, iconImage, actionButton, titleText, descriptionText);
        }
        // id is the value assigned just before the failed lookup. With iconImage found but
        // action_button absent, the message names action_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
