/*
 * Gives typed access to the card, image button and two text views of one inflated layout. inflate
 * builds the view tree and passes its root to bind. bind finds each view by ID in a fixed order
 * and throws on the first one missing, and the constructor only stores the results.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FooterItemBinding implements ViewBinding {
    /**
     * Must be a LinearLayout; bind casts the root without checking its type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView buttonCard;

    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final MaterialTextView mainText;

    @NonNull
    public final MaterialTextView secondaryText;

    public FooterItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView buttonCard,
            @NonNull AppCompatImageButton imageButton, @NonNull MaterialTextView mainText,
            @NonNull MaterialTextView secondaryText) {
        this.rootView = rootView;
        this.buttonCard = buttonCard;
        this.imageButton = imageButton;
        this.mainText = mainText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false and attached by hand below, so the parent's layout
        // params still apply; there is no single-argument form here, and a null parent with
        // attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.item_bike_setting_nfc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw with id still holding the missing view's ID;
        // checks run in the order below, so when several views are absent only the first is
        // reported.
        missingId: {
            id = R.id.cv_content;
            MaterialCardView buttonCard = ViewBindings.findChildViewById(rootView, id);
            if (buttonCard == null) {
                break missingId;
            }

            id = R.id.iv_nfc_edit;
            AppCompatImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.mtv_delete;
            MaterialTextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.mtv_id;
            MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new FooterItemBinding((LinearLayout) rootView, buttonCard, imageButton, mainText, secondaryText);
        }
        // The missing ID becomes a readable resource name for the message, and callers see the
        // failure as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
