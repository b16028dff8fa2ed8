/*
 * Holds typed references to the views of the register screen so callers can reach them without
 * their own id lookups. Both inflate overloads turn R.layout.activity_register into a view tree
 * and pass its root to bind. bind finds each required child by id in a fixed order and wraps the
 * btn_checkbox_view child in its own ViewUserAgreementBinding. It calls the private constructor
 * only after every lookup has succeeded. If any lookup returns null, bind throws a
 * NullPointerException naming that id, so no partial object is built; the instance keeps only
 * these final references, and getRoot returns the layout's root.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prirarex.rainbowstone.R;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed as ConstraintLayout because bind casts the view it
     * receives to that class; the cast throws if the layout's top element is anything else.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stored as a nested binding rather than a plain View, so callers go through that binding
     * object instead of the raw view found under R.id.btn_checkbox_view.
     */
    @NonNull
    public final ViewUserAgreementBinding btnCheckboxView;

    @NonNull
    public final MaterialButton btnRegister;

    @NonNull
    public final MaterialButton btnVerification;

    @NonNull
    public final ConstraintLayout cvName;

    @NonNull
    public final ConstraintLayout cvPassword;

    @NonNull
    public final TextInputLayout cvPhoneNumber;

    @NonNull
    public final ConstraintLayout cvVerification;

    @NonNull
    public final TextInputEditText etAccount;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final TextInputEditText etVerification;

    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final TextInputLayout layoutPassword;

    @NonNull
    public final TextInputLayout layoutVerification;

    /**
     * Declared as plain View, so bind accepts whatever widget carries R.id.line and callers get no
     * widget-specific methods from it.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ConstraintLayout txCountry;

    @NonNull
    public final AppCompatImageView txCountryImage;

    @NonNull
    public final AppCompatTextView txCountryText;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after all
     * eighteen lookups have returned non-null.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewUserAgreementBinding btnCheckboxView,
            @NonNull MaterialButton btnRegister, @NonNull MaterialButton btnVerification,
            @NonNull ConstraintLayout cvName, @NonNull ConstraintLayout cvPassword,
            @NonNull TextInputLayout cvPhoneNumber, @NonNull ConstraintLayout cvVerification,
            @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etPassword,
            @NonNull TextInputEditText etVerification, @NonNull AppCompatImageButton ibBack,
            @NonNull TextInputLayout layoutPassword, @NonNull TextInputLayout layoutVerification,
            @NonNull View line, @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout txCountry, @NonNull AppCompatImageView txCountryImage,
            @NonNull AppCompatTextView txCountryText) {
        this.rootView = rootView;
        this.btnCheckboxView = btnCheckboxView;
        this.btnRegister = btnRegister;
        this.btnVerification = btnVerification;
        this.cvName = cvName;
        this.cvPassword = cvPassword;
        this.cvPhoneNumber = cvPhoneNumber;
        this.cvVerification = cvVerification;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.etVerification = etVerification;
        this.ibBack = ibBack;
        this.layoutPassword = layoutPassword;
        this.layoutVerification = layoutVerification;
        this.line = line;
        this.tvTitle = tvTitle;
        this.txCountry = txCountry;
        this.txCountryImage = txCountryImage;
        this.txCountryText = txCountryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root gets no LayoutParams from a
     * container until it is added somewhere.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent; a non-null parent still lets LayoutParams be generated from the XML.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the tree has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and reports the id that was last looked up.
        int id;
        // The labelled block sends each failed check to the shared throw below; only the return
        // inside it leaves bind normally.
        missingId: {
            id = R.id.btn_checkbox_view;
            // findChildViewById looks through the root's child views, not the root itself, so the
            // root's own id is never matched here.
            View btnCheckboxView = ViewBindings.findChildViewById(rootView, id);
            // Unlike the later checks, this one wraps the rest of the body; when it fails, control
            // falls past the if to the end of the block with id still set to btn_checkbox_view,
            // giving the same exception as a break.
            if (btnCheckboxView != null) {
                // The nested binding is built before the remaining lookups, so if any of them
                // fails, the binding made here is discarded with the rest.
                ViewUserAgreementBinding binding_btnCheckboxView = ViewUserAgreementBinding.bind(btnCheckboxView);
                // Each step assigns id before its lookup so that, on a break, id names the missing
                // view; for example, if btn_register is absent, the message reports btn_register,
                // not btn_checkbox_view.
                id = R.id.btn_register;
                MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
                if (btnRegister == null) {
                    break missingId;
                }

                id = R.id.btn_verification;
                MaterialButton btnVerification = ViewBindings.findChildViewById(rootView, id);
                if (btnVerification == null) {
                    break missingId;
                }

                id = R.id.cv_name;
                ConstraintLayout cvName = ViewBindings.findChildViewById(rootView, id);
                if (cvName == null) {
                    break missingId;
                }

                id = R.id.cv_password;
                ConstraintLayout cvPassword = ViewBindings.findChildViewById(rootView, id);
                if (cvPassword == null) {
                    break missingId;
                }

                id = R.id.cv_phone_number;
                TextInputLayout cvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
                if (cvPhoneNumber == null) {
                    break missingId;
                }

                id = R.id.cv_verification;
                ConstraintLayout cvVerification = ViewBindings.findChildViewById(rootView, id);
                if (cvVerification == null) {
                    break missingId;
                }

                id = R.id.et_account;
                TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
                if (etAccount == null) {
                    break missingId;
                }

                id = R.id.et_password;
                TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
                if (etPassword == null) {
                    break missingId;
                }

                id = R.id.et_verification;
                TextInputEditText etVerification = ViewBindings.findChildViewById(rootView, id);
                if (etVerification == null) {
                    break missingId;
                }

                id = R.id.ib_back;
                AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
                if (ibBack == null) {
                    break missingId;
                }

                id = R.id.layout_password;
                TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
                if (layoutPassword == null) {
                    break missingId;
                }

                id = R.id.layout_verification;
                TextInputLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
                if (layoutVerification == null) {
                    break missingId;
                }

                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line == null) {
                    break missingId;
                }

                id = R.id.tv_title;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle == null) {
                    break missingId;
                }

                id = R.id.tx_country;
                ConstraintLayout txCountry = ViewBindings.findChildViewById(rootView, id);
                if (txCountry == null) {
                    break missingId;
                }

                id = R.id.tx_country_image;
                AppCompatImageView txCountryImage = ViewBindings.findChildViewById(rootView, id);
                if (txCountryImage == null) {
                    break missingId;
                }

                // Final lookup: reaching this null check means every earlier view was found, so a
                // break here can only report tx_country_text.
                id = R.id.tx_country_text;
                AppCompatTextView txCountryText = ViewBindings.findChildViewById(rootView, id);
                if (txCountryText == null) {
                    break missingId;
                }

                // Reached only when all eighteen lookups succeed; the cast assumes the layout's
                // root element is a ConstraintLayout and throws ClassCastException otherwise.
                return new ActivityRegisterBinding((ConstraintLayout) rootView, binding_btnCheckboxView,
                        btnRegister, btnVerification, cvName, cvPassword, cvPhoneNumber,
                        cvVerification, etAccount, etPassword, etVerification, ibBack,
                        layoutPassword, layoutVerification, line, tvTitle, txCountry,
                        txCountryImage, txCountryText);
            }
        }
        // Turns the numeric id into its full resource name for the message; getResourceName itself
        // throws Resources.NotFoundException if the id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name; for example, a missing
        // btn_register yields a name in package:id/btn_register form after the prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
