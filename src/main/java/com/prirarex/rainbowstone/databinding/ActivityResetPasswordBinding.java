/*
 * Gives typed access to the eight required child views of the reset-password layout. Both inflate
 * overloads inflate R.layout.activity_reset_password and pass its root to bind. bind looks up each
 * child by id and stops at the first one that is absent, throwing a NullPointerException with that
 * id's resource name. Only when every lookup succeeds does bind call the private constructor, so
 * no instance is built with a missing view; getRoot hands back the root as a ConstraintLayout.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirarex.rainbowstone.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
     * given root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnConfirm;

    @NonNull
    public final CardView cvNewPassword;

    @NonNull
    public final CardView cvPasswordConfirm;

    @NonNull
    public final TextInputEditText etNewPassword;

    @NonNull
    public final TextInputEditText etPasswordConfirm;

    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final TextInputLayout layoutPasswordConfirm;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Only bind calls this, and only after all eight lookups have returned non-null.
     */
    private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnConfirm, @NonNull CardView cvNewPassword,
            @NonNull CardView cvPasswordConfirm, @NonNull TextInputEditText etNewPassword,
            @NonNull TextInputEditText etPasswordConfirm, @NonNull AppCompatImageButton ibBack,
            @NonNull TextInputLayout layoutPasswordConfirm, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cvNewPassword = cvNewPassword;
        this.cvPasswordConfirm = cvPasswordConfirm;
        this.etNewPassword = etNewPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.ibBack = ibBack;
        this.layoutPasswordConfirm = layoutPasswordConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the result is unattached and its root has no
     * container-derived LayoutParams.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so inflate returns the layout root for
        // bind; the parent, if given, still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        // Needs a non-null parent when true; addView runs before bind, so a binding failure leaves
        // the view already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports the id that was last looked up.
        int id;
        // Every check breaks to the same exit, and id is overwritten just before each lookup, so
        // the exception names the first missing view in this order; with cv_new_password absent,
        // for example, bind never reaches et_new_password.
        missingId: {
            id = R.id.btn_confirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cv_new_password;
            CardView cvNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (cvNewPassword == null) {
                break missingId;
            }

            id = R.id.cv_password_confirm;
            CardView cvPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cvPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_password_confirm;
            TextInputEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.ib_back;
            AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.layout_password_confirm;
            TextInputLayout layoutPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (layoutPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; otherwise this
            // line throws ClassCastException instead of returning.
            return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btnConfirm,
                    cvNewPassword, cvPasswordConfirm, etNewPassword, etPasswordConfirm, ibBack,
                    layoutPasswordConfirm, tvTitle);
        }
        // Resolves the failing id to its package:id/entry name so the exception message is
        // readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
