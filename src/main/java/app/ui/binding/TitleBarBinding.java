/*
 * Wraps an already inflated title-bar layout in typed fields. It has no inflate method, so it is
 * only reached through bind on a view that has already been found, as the bind methods of
 * CardListItemBinding2 and ListScreenBinding do for their includes. bind looks up eight
 * descendants by ID, stops at the first missing one and throws. Otherwise it passes them with the
 * root to the constructor.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class TitleBarBinding implements ViewBinding {
    /**
     * The root of the title layout; bind stores the same object again as layoutTitleBlock.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout appBar;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final AppCompatImageButton appBarButton;

    @NonNull
    public final AppCompatImageView appBarIcon;

    @NonNull
    public final MaterialTextView appBarTitle;

    @NonNull
    public final MaterialTextView appBarSubtitle;

    /**
     * Stored like the other children; as a Space it takes room in the layout but draws nothing.
     */
    @NonNull
    public final Space appBarSpace;

    /**
     * Not a separate child: bind sets it to the same object as rootView, so both fields refer to
     * one ConstraintLayout and changes made through either show through the other.
     */
    @NonNull
    public final ConstraintLayout layoutTitleBlock;

    public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appBar,
            @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
            @NonNull AppCompatImageButton appBarButton, @NonNull AppCompatImageView appBarIcon,
            @NonNull MaterialTextView appBarTitle, @NonNull MaterialTextView appBarSubtitle,
            @NonNull Space appBarSpace, @NonNull ConstraintLayout layoutTitleBlock) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.appBarButton = appBarButton;
        this.appBarIcon = appBarIcon;
        this.appBarTitle = appBarTitle;
        this.appBarSubtitle = appBarSubtitle;
        this.appBarSpace = appBarSpace;
        this.layoutTitleBlock = layoutTitleBlock;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the throw below can name it.
        int id;
        missingId: {
            // Lookups run in this order, starting with cl_back; if several children are missing,
            // only the first is reported.
            id = R.id.cl_back;
            ConstraintLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cl_more;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.cl_more_text;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageButton appBarButton = ViewBindings.findChildViewById(rootView, id);
            if (appBarButton == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView appBarIcon = ViewBindings.findChildViewById(rootView, id);
            if (appBarIcon == null) {
                break missingId;
            }

            id = R.id.mtv_text;
            MaterialTextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (appBarTitle == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView appBarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (appBarSubtitle == null) {
                break missingId;
            }

            id = R.id.status_bar;
            Space appBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (appBarSpace == null) {
                break missingId;
            }

            // No lookup here: the root itself fills this field, so it can never be missing, but
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout layoutTitleBlock = (ConstraintLayout) rootView;

            // Reached only when all eight lookups succeeded; rootView and layoutTitleBlock are
            // passed the same object.
            return new TitleBarBinding((ConstraintLayout) rootView, appBar, layout1, layout2, appBarButton,
                    appBarIcon, appBarTitle, appBarSubtitle, appBarSpace, layoutTitleBlock);
        }
        // The parent bindings call this method while binding their own layouts, so this exception
        // also escapes their bind calls, naming the title bar's missing child rather than one of
        // theirs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
