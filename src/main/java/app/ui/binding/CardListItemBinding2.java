/*
 * Holds typed references to the views of one inflated layout so callers reach them without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * finds each required descendant by ID and wraps the included sections in FooterBinding and
 * TitleBarBinding. It calls the constructor only once every lookup has succeeded. All fields are
 * final and set once, so an instance describes exactly one view tree.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardListItemBinding2 implements ViewBinding {
    /**
     * The root view; bind casts it to ConstraintLayout, so binding a tree with a root of another
     * type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cv1;

    @NonNull
    public final CardView cv2;

    @NonNull
    public final CardView cv3;

    /**
     * The four footers are nested bindings rather than views: each is built by FooterBinding.bind
     * on an included sub-layout found by its own ID.
     */
    @NonNull
    public final FooterBinding footer1;

    @NonNull
    public final FooterBinding footer2;

    @NonNull
    public final FooterBinding footer3;

    @NonNull
    public final FooterBinding footer4;

    /**
     * Also a nested binding; its children are reached through TitleBarBinding's fields, not
     * through this class.
     */
    @NonNull
    public final TitleBarBinding appBar1;

    @NonNull
    public final MaterialCardView cvi;

    @NonNull
    public final MaterialTextView textView;

    public CardListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView cv1, @NonNull CardView cv2,
            @NonNull CardView cv3, @NonNull FooterBinding footer1, @NonNull FooterBinding footer2,
            @NonNull FooterBinding footer3, @NonNull FooterBinding footer4, @NonNull TitleBarBinding appBar1,
            @NonNull MaterialCardView cvi, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.cv1 = cv1;
        this.cv2 = cv2;
        this.cv3 = cv3;
        this.footer1 = footer1;
        this.footer2 = footer2;
        this.footer3 = footer3;
        this.footer4 = footer4;
        this.appBar1 = appBar1;
        this.cvi = cvi;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is done by hand below, so attachToParent true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListItemBinding2 bind(@NonNull View rootView) {
        // Set before every lookup so that, when a break leaves the block, it still holds the ID of
        // the first view that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the throw;
        // the return inside it is the only success path.
        missingId: {
            id = R.id.cv_account_info;
            CardView cv1 = ViewBindings.findChildViewById(rootView, id);
            if (cv1 == null) {
                break missingId;
            }

            id = R.id.cv_location;
            CardView cv2 = ViewBindings.findChildViewById(rootView, id);
            if (cv2 == null) {
                break missingId;
            }

            id = R.id.cv_password;
            CardView cv3 = ViewBindings.findChildViewById(rootView, id);
            if (cv3 == null) {
                break missingId;
            }

            id = R.id.layout_email;
            View footer1 = ViewBindings.findChildViewById(rootView, id);
            if (footer1 == null) {
                break missingId;
            }
            // The include is bound as a whole, and FooterBinding.bind can itself throw if the
            // included layout lacks one of its own children.
            FooterBinding binding_footer1 = FooterBinding.bind(footer1);

            id = R.id.layout_location;
            View footer2 = ViewBindings.findChildViewById(rootView, id);
            if (footer2 == null) {
                break missingId;
            }
            FooterBinding binding_footer2 = FooterBinding.bind(footer2);

            id = R.id.layout_password;
            View footer3 = ViewBindings.findChildViewById(rootView, id);
            if (footer3 == null) {
                break missingId;
            }
            FooterBinding binding_footer3 = FooterBinding.bind(footer3);

            id = R.id.layout_phone_number;
            View footer4 = ViewBindings.findChildViewById(rootView, id);
            if (footer4 == null) {
                break missingId;
            }
            FooterBinding binding_footer4 = FooterBinding.bind(footer4);

            id = R.id.layout_title;
            View appBar1 = ViewBindings.findChildViewById(rootView, id);
            if (appBar1 == null) {
                break missingId;
            }
            TitleBarBinding binding_appBar1 = TitleBarBinding.bind(appBar1);

            id = R.id.mc_logoff;
            MaterialCardView cvi = ViewBindings.findChildViewById(rootView, id);
            if (cvi == null) {
                break missingId;
            }

            id = R.id.text_logoff;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null; the arguments follow the
            // constructor's parameter order and must be kept in step with it.
            return new CardListItemBinding2((ConstraintLayout) rootView, cv1, cv2, cv3, binding_footer1,
                    binding_footer2, binding_footer3, binding_footer4, binding_appBar1, cvi, textView);
        }
        // Turns the numeric ID into its resource name for the message. For example, if
        // cv_account_info is found but cv_location is not, id still holds R.id.cv_location here
        // and the message ends with a name of the form package:id/cv_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
