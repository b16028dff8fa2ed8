/*
 * Wraps an already inflated banner view and keeps typed references to its image and text children.
 * The static bind method casts the root, looks up each required child by id, and either returns a
 * new instance or throws with the first id it could not find.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for a banner layout; the root view also serves as the container.
 */
public final class BannerBinding2 implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * bind sets this to the same object as root, so both fields refer to one ConstraintLayout.
     */
    public final ConstraintLayout container;
    public final AppCompatImageView bannerImage;
    public final MaterialTextView bannerText;

    public BannerBinding2(
            ConstraintLayout root,
            ConstraintLayout container,
            AppCompatImageView bannerImage,
            MaterialTextView bannerText
    ) {
        this.root = root;
        this.container = container;
        this.bannerImage = bannerImage;
        this.bannerText = bannerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BannerBinding2 bind(View rootView) {
        int id;
        missingId:

        {
            // The cast runs before any lookup. A root of another type therefore fails with
            // ClassCastException, not with the missing-view error.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.banner_image;
            AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_text;
            MaterialTextView bannerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            return new BannerBinding2(container, container, bannerImage, bannerText);
        }
        // Only a break reaches this line. At that point id still holds the id whose lookup
        // returned null: with the image present but banner_text absent, the message names
        // banner_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
