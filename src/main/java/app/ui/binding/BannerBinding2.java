package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import e1.a_2;
import e1.b_2;

/**
 * Binding class for a banner layout; the root view also serves as the container.
 */
public final class BannerBinding2 implements a_2 {

    public final ConstraintLayout root;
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

    /**
     * Callers pass an already inflated view; this class binds but does not inflate.
     */
    public static BannerBinding2 bind(View rootView) {
        int id;
        missingId:

        {
            // Cast before any lookup, so a root of another type throws ClassCastException before
            // any ID is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.banner_image;
            AppCompatImageView bannerImage = (AppCompatImageView) b_2.a(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_text;
            MaterialTextView bannerText = (MaterialTextView) b_2.a(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            // root and container are the same object. Changes through either field affect the one
            // view.
            return new BannerBinding2(container, container, bannerImage, bannerText);
        }
        // Only banner_image or banner_text can be named here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
