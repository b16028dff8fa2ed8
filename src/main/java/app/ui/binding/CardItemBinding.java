/*
 * Holds typed references to the views of the activity_privacy_settings_manager layout. inflate
 * builds that layout and passes its root to bind. bind looks up each required child by id, wraps
 * the title child in a TitleBarBinding and stores everything in final public fields through the
 * constructor. bind checks the ids in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id, so an instance it returns never holds a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirarex.rainbowstone.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it, so the layout's top
     * view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * imageOne and imageTwo come from iv_into1 and iv_into2, the same ids DetailCardBinding2 reads
     * for its first two images.
     */
    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    /**
     * layoutOne and cardOne come from privacy_settings_agreement and
     * privacy_settings_agreement_view; layoutTwo and cardTwo come from privacy_settings_privacy
     * and privacy_settings_privacy_view.
     */
    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final MaterialCardView cardOne;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final MaterialCardView cardTwo;

    /**
     * textOne comes from text_privacy_policy and textTwo from text_user_agreement, so the text
     * numbering does not follow the layout numbering above.
     */
    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    /**
     * A nested binding built by TitleBarBinding.bind over the child with id title, not the raw
     * view.
     */
    @NonNull
    public final TitleBarBinding title;

    public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo, @NonNull ConstraintLayout layoutOne,
            @NonNull MaterialCardView cardOne, @NonNull ConstraintLayout layoutTwo, @NonNull MaterialCardView cardTwo,
            @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo, @NonNull TitleBarBinding title) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutOne = layoutOne;
        this.cardOne = cardOne;
        this.layoutTwo = layoutTwo;
        this.cardTwo = cardTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and stays detached, so
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root's layout attributes resolve against it. Attaching
        // is done separately below, so bind always receives the inflated root and not the parent
        // that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_privacy_settings_manager, parent, false);
        // Passing attachToParent as true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id first, so breaking out of this labelled block leaves id
        // naming the view that was not found.
        missingId: {
            id = R.id.iv_into1;
            // Lookups run in this fixed order and the first null ends the search; if iv_into1
            // exists but iv_into2 does not, the break happens with id set to R.id.iv_into2, and
            // later ids are never checked.
            AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.iv_into2;
            AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.privacy_settings_agreement;
            ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.privacy_settings_agreement_view;
            MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.privacy_settings_privacy;
            ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }

            id = R.id.privacy_settings_privacy_view;
            MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.text_privacy_policy;
            MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_user_agreement;
            MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Only the presence of the title child is checked here; what it must contain is left
            // to TitleBarBinding.bind.
            TitleBarBinding binding_title = TitleBarBinding.bind(title);

            // The cast runs only after every child was found, so a root of another type fails here
            // with ClassCastException instead of the missing-id message.
            return new CardItemBinding((ConstraintLayout) rootView, imageOne, imageTwo, layoutOne, cardOne,
                    layoutTwo, cardTwo, textOne, textTwo, binding_title);
        }
        // getResourceName turns the int id into its full package:type/entry name, for example one
        // ending in id/iv_into2, so the message shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
