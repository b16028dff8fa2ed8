/*
 * Maps the reset-phone-number layout's required views into typed final fields. The inflate
 * overloads inflate R.layout.activity_reset_phone_number and forward its root to bind. bind checks
 * nine ids in a fixed order and wraps the layout_title child in a LayoutTitleBinding as soon as
 * that child passes its null check. The first id that resolves to no view stops the search and
 * becomes the resource name in a NullPointerException. Otherwise the private constructor receives
 * every reference, and getRoot returns the root as a ConstraintLayout.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirarex.rainbowstone.R;

public final class ActivityResetPhoneNumberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnReset;

    @NonNull
    public final MaterialButton btnVerification;

    @NonNull
    public final CardView cvPhoneNumber;

    @NonNull
    public final CardView cvVerification;

    @NonNull
    public final TextInputEditText etAccount;

    @NonNull
    public final TextInputEditText etVerification;

    /**
     * Held as the nested binding of the included title layout, not as the raw view that bind found
     * under R.id.layout_title.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextInputLayout layoutVerification;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reached only through bind, after all nine lookups have passed their null checks.
     */
    private ActivityResetPhoneNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnReset, @NonNull MaterialButton btnVerification,
            @NonNull CardView cvPhoneNumber, @NonNull CardView cvVerification,
            @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etVerification,
            @NonNull LayoutTitleBinding layoutTitle, @NonNull TextInputLayout layoutVerification,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnVerification = btnVerification;
        this.cvPhoneNumber = cvPhoneNumber;
        this.cvVerification = cvVerification;
        this.etAccount = etAccount;
        this.etVerification = etVerification;
        this.layoutTitle = layoutTitle;
        this.layoutVerification = layoutVerification;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root carries no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout root as the value handed to bind,
        // while parent, when present, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_reset_phone_number, parent, false);
        // A true flag with a null parent fails at addView; when the call succeeds, the view is
        // attached before bind has a chance to throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPhoneNumberBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports the id that was last looked up.
        int id;
        // The labelled block funnels each null result to the throw below; id is reassigned before
        // each lookup, so at the throw it names the view that failed.
        missingId: {
            id = R.id.btn_reset;
            MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_verification;
            MaterialButton btnVerification = ViewBindings.findChildViewById(rootView, id);
            if (btnVerification == null) {
                break missingId;
            }

            id = R.id.cv_phone_number;
            CardView cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (cvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.cv_verification;
            CardView cvVerification = ViewBindings.findChildViewById(rootView, id);
            if (cvVerification == null) {
                break missingId;
            }

            id = R.id.et_account;
            TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_verification;
            TextInputEditText etVerification = ViewBindings.findChildViewById(rootView, id);
            if (etVerification == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Found as a plain View because the included layout is wrapped afterwards; the null
            // check comes first so that LayoutTitleBinding.bind only ever receives a view that was
            // found.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Built mid-sequence, so if a later lookup such as layout_verification or tv_title
            // fails, this nested binding is discarded along with everything else.
            LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

            id = R.id.layout_verification;
            TextInputLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerification == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout assumes the layout's root element has that type; the
            // nested title binding is passed in place of the raw view.
            return new ActivityResetPhoneNumberBinding((ConstraintLayout) rootView, btnReset,
                    btnVerification, cvPhoneNumber, cvVerification, etAccount, etVerification,
                    binding_layoutTitle, layoutVerification, tvTitle);
        }
        // Converts the last id assigned, which is the one whose lookup failed, into its resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
