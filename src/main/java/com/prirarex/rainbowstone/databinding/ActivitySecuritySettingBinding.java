/*
 * Binds the security-settings layout to typed fields: three CardViews, a MaterialCardView and five
 * nested bindings for included layouts. inflate inflates R.layout.activity_security_setting and
 * passes its root to bind. bind looks up nine ids in order and wraps each included layout in its
 * nested binding right after that layout's null check. Four of those nested bindings share the
 * LayoutSettingItemBinding type, so each setting row is reached through its own instance. A
 * missing id aborts with a NullPointerException naming it; otherwise the private constructor
 * stores every reference and getRoot returns the root.
 */
package com.prirarex.rainbowstone.databinding;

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
import com.prirarex.rainbowstone.R;

public final class ActivitySecuritySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvAccountInfo;

    @NonNull
    public final CardView cvLocation;

    @NonNull
    public final CardView cvPassword;

    /**
     * Four fields share the LayoutSettingItemBinding type, each wrapping a different included
     * view: layout_email, layout_location, layout_password and layout_phone_number respectively.
     */
    @NonNull
    public final LayoutSettingItemBinding layoutEmail;

    @NonNull
    public final LayoutSettingItemBinding layoutLocation;

    @NonNull
    public final LayoutSettingItemBinding layoutPassword;

    @NonNull
    public final LayoutSettingItemBinding layoutPhoneNumber;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final MaterialCardView mcLogoff;

    /**
     * Only bind calls this, and only after all nine lookups have succeeded.
     */
    private ActivitySecuritySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvAccountInfo, @NonNull CardView cvLocation,
            @NonNull CardView cvPassword, @NonNull LayoutSettingItemBinding layoutEmail,
            @NonNull LayoutSettingItemBinding layoutLocation,
            @NonNull LayoutSettingItemBinding layoutPassword,
            @NonNull LayoutSettingItemBinding layoutPhoneNumber,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull MaterialCardView mcLogoff) {
        this.rootView = rootView;
        this.cvAccountInfo = cvAccountInfo;
        this.cvLocation = cvLocation;
        this.cvPassword = cvPassword;
        this.layoutEmail = layoutEmail;
        this.layoutLocation = layoutLocation;
        this.layoutPassword = layoutPassword;
        this.layoutPhoneNumber = layoutPhoneNumber;
        this.layoutTitle = layoutTitle;
        this.mcLogoff = mcLogoff;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root is not inside any container yet and has
        // no container-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout root, not the parent, is returned for bind;
        // any attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
        // Requires a non-null parent when true; the view is added before bind runs, so a missing
        // id throws after the attach has happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports the id that was last looked up.
        int id;
        // Order matters only for the error: the first null lookup in this sequence is the one
        // reported; for example, if both cv_location and mc_logoff are absent, only cv_location
        // appears.
        missingId: {
            id = R.id.cv_account_info;
            CardView cvAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (cvAccountInfo == null) {
                break missingId;
            }

            id = R.id.cv_location;
            CardView cvLocation = ViewBindings.findChildViewById(rootView, id);
            if (cvLocation == null) {
                break missingId;
            }

            id = R.id.cv_password;
            CardView cvPassword = ViewBindings.findChildViewById(rootView, id);
            if (cvPassword == null) {
                break missingId;
            }

            id = R.id.layout_email;
            // Included layouts are located as plain View and checked for null before being
            // wrapped, so a wrapper is never created for a missing view.
            View layoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmail == null) {
                break missingId;
            }
            // Each row gets its own LayoutSettingItemBinding instance, built from that row's root
            // view as soon as the row is found.
            LayoutSettingItemBinding binding_layoutEmail = LayoutSettingItemBinding.bind(layoutEmail);

            id = R.id.layout_location;
            View layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }
            LayoutSettingItemBinding binding_layoutLocation = LayoutSettingItemBinding.bind(layoutLocation);

            id = R.id.layout_password;
            View layoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassword == null) {
                break missingId;
            }
            LayoutSettingItemBinding binding_layoutPassword = LayoutSettingItemBinding.bind(layoutPassword);

            id = R.id.layout_phone_number;
            View layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhoneNumber == null) {
                break missingId;
            }
            LayoutSettingItemBinding binding_layoutPhoneNumber = LayoutSettingItemBinding.bind(layoutPhoneNumber);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title layout uses LayoutTitleBinding rather than LayoutSettingItemBinding, so it
            // is the one nested binding here of a different type.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.mc_logoff;
            MaterialCardView mcLogoff = ViewBindings.findChildViewById(rootView, id);
            if (mcLogoff == null) {
                break missingId;
            }

            // Reached only when all nine ids have resolved; the cast requires the layout's root
            // element to be a ConstraintLayout.
            return new ActivitySecuritySettingBinding((ConstraintLayout) rootView, cvAccountInfo,
                    cvLocation, cvPassword, binding_layoutEmail, binding_layoutLocation,
                    binding_layoutPassword, binding_layoutPhoneNumber, binding_layoutTitle,
                    mcLogoff);
        }
        // id still holds the lookup that failed, and getResourceName turns it into the
        // package:id/entry form used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
