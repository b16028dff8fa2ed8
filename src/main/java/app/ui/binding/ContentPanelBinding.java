/*
 * Holds final references to the views of one panel layout so callers reach each view directly
 * instead of searching for it again. The static bind method takes an already inflated root, looks
 * up each required child by resource id in a fixed order, reuses the root itself as one of the
 * sections, and passes everything to the constructor. The first id that cannot be found ends
 * binding with a NullPointerException that names that id's resource. No inflate method is defined,
 * so instances come from bind on an existing view or from the public constructor.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ContentPanelBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, typed as ConstraintLayout because bind casts the supplied view
     * to it; getRoot returns this field.
     */
    public final ConstraintLayout rootView;

    public final AppCompatImageView iconView;

    public final MaterialTextView captionText;

    public final ContentLoadingProgressBar progressBar;

    public final ContentLoadingProgressBar progressBarTwo;

    public final ConstraintLayout sectionFive;

    public final ConstraintLayout sectionFour;

    public final ConstraintLayout sectionOne;

    /**
     * Not a separate child view: bind assigns the root itself here, so sectionThree and rootView
     * reference the same ConstraintLayout and changes through either affect both.
     */
    public final ConstraintLayout sectionThree;

    public final ConstraintLayout sectionTwo;

    public final MaterialButton actionButton;

    public final MaterialTextView titleText;

    public final MaterialTextView valueFive;

    public final MaterialTextView valueFour;

    public final MaterialTextView valueOne;

    public final MaterialTextView valueSeven;

    public final MaterialTextView valueSix;

    public final MaterialTextView valueThree;

    public final MaterialTextView valueTwo;

    /**
     * Parameter order differs from the field declaration order. Nine parameters are
     * MaterialTextView and six are ConstraintLayout, so swapping two arguments in the call from
     * bind still compiles but binds the wrong view; any edit here must be mirrored in that call.
     */
    public ContentPanelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView titleText,
            @NonNull AppCompatImageView iconView, @NonNull MaterialTextView captionText,
            @NonNull ConstraintLayout sectionOne, @NonNull ConstraintLayout sectionTwo,
            @NonNull ConstraintLayout sectionThree, @NonNull ConstraintLayout sectionFour,
            @NonNull ConstraintLayout sectionFive, @NonNull MaterialButton actionButton,
            @NonNull MaterialTextView valueOne, @NonNull MaterialTextView valueTwo,
            @NonNull MaterialTextView valueThree, @NonNull MaterialTextView valueFour,
            @NonNull MaterialTextView valueFive, @NonNull MaterialTextView valueSix,
            @NonNull MaterialTextView valueSeven, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ContentLoadingProgressBar progressBarTwo) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.captionText = captionText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.actionButton = actionButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.progressBar = progressBar;
        this.progressBarTwo = progressBarTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentPanelBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when the block below is left early it still holds the id
        // that failed and the exception message can name it.
        int id;
        // Labeled block used as a single failure exit: every null check breaks out to the throw
        // after the block, while success returns from inside it, so the throw runs only when some
        // required view is absent.
        missingId: {
            id = R.id.device_version_hit;
            // ViewBindings.findChildViewById searches the views beneath rootView, not rootView
            // itself, and yields null when no descendant has the id; each null check below handles
            // that case the same way.
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.device_version_icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.device_version_text;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.layout_new_version;
            ConstraintLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: if layout_newest and mb_upgrade were both
            // absent, the block breaks here with id equal to R.id.layout_newest, and mb_upgrade is
            // never checked.
            id = R.id.layout_newest;
            ConstraintLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            // the root view itself serves as this section
            ConstraintLayout sectionThree = (ConstraintLayout) rootView;

            // The cast for sectionThree runs before this lookup, so a root of another type fails
            // there with ClassCastException rather than with the missing-view message, unless an
            // earlier lookup already broke out.
            id = R.id.layout_title;
            ConstraintLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }

            id = R.id.layout_upgrading;
            ConstraintLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }

            id = R.id.mb_upgrade;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.mtv_module_name;
            MaterialTextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.mtv_new_version;
            MaterialTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.mtv_new_version_content;
            MaterialTextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.mtv_new_version_title;
            MaterialTextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.mtv_new_version_value;
            MaterialTextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.mtv_progress;
            MaterialTextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            id = R.id.mtv_upgrading;
            MaterialTextView valueSeven = ViewBindings.findChildViewById(rootView, id);
            if (valueSeven == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.pb_progress;
            ContentLoadingProgressBar progressBarTwo = ViewBindings.findChildViewById(rootView, id);
            if (progressBarTwo == null) {
                break missingId;
            }

            // Every required view was found. Arguments are positional and follow the constructor's
            // parameter order, not the field order, with the root cast again for the rootView
            // slot.
            return new ContentPanelBinding((ConstraintLayout) rootView, titleText, iconView, captionText,
                    sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, actionButton, valueOne,
                    valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven, progressBar,
                    progressBarTwo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so an absent view with id pb_progress gives a message ending in
        // id/pb_progress.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
