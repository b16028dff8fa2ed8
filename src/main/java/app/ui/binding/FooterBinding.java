/*
 * Wraps the views of a small layout with a ConstraintLayout root: bind looks up six required
 * children by id in a fixed order, treats the root itself as one of the sections, and builds the
 * holder, throwing a NullPointerException that names the first id it cannot find. No inflate
 * method is defined here, so bind needs a view that was inflated elsewhere.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FooterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final AppCompatImageView iconView;

    public final AppCompatTextView labelOne;

    public final AppCompatTextView labelTwo;

    public final ConstraintLayout sectionOne;

    public final ConstraintLayout sectionThree;

    /**
     * Filled by casting the root rather than by a lookup, so it is the same object as rootView.
     */
    public final ConstraintLayout sectionTwo;

    /**
     * Parameter order differs from the field order, and four parameters are ConstraintLayout and
     * two are AppCompatTextView, so a swapped argument in bind would compile and bind the wrong
     * view.
     */
    public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
            @NonNull ConstraintLayout sectionThree, @NonNull MaterialButton actionButton,
            @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // Set before each lookup so the failure message can name whichever required view was found
        // absent first.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.layout_empty_value;
            ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            // the root view itself serves as this section
            ConstraintLayout sectionTwo = (ConstraintLayout) rootView;

            // Lookup order decides the report: if layout_valid_value and tv_value were both
            // absent, the message names layout_valid_value because its check runs first and breaks
            // out.
            id = R.id.layout_valid_value;
            ConstraintLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.mb_empty_value;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // The root cast here, like the one for sectionTwo, throws ClassCastException when the
            // view is not a ConstraintLayout.
            return new FooterBinding((ConstraintLayout) rootView, iconView, sectionOne, sectionTwo,
                    sectionThree, actionButton, labelOne, labelTwo);
        }
        // getResourceName converts the failed numeric id into its full resource name for the
        // exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
