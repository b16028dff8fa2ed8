/*
 * Binds the activity_sense_distance_setting layout: a card, four text views, a seek bar and a
 * nested title bar binding, all held in public final fields. inflate creates the view tree and
 * passes its root to bind. bind looks up each child by id, stops at the first absent one, and
 * builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with a card, four text views, a seek bar and a title bar.
 */
public final class SeekBarCardBinding implements ViewBinding {
    /**
     * Root cast from the view given to bind; getRoot returns it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.card.MaterialCardView cardView;
    /**
     * The four text fields are filled from mtv_max, mtv_min, mtv_tips and mtv_title respectively,
     * not from ids matching their names; bind is the reference for that mapping.
     */
    public final com.google.android.material.textview.MaterialTextView textTitle;
    public final com.google.android.material.textview.MaterialTextView textValue;
    public final com.google.android.material.textview.MaterialTextView textMin;
    public final com.google.android.material.textview.MaterialTextView textMax;
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    /**
     * Nested binding built from the view under id title.
     */
    public final TitleBarBinding titleBar;

    /**
     * Stores the references unchecked; the argument order must match bind's final call, since four
     * arguments share one type and a swap would still compile.
     */
    public SeekBarCardBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                              com.google.android.material.card.MaterialCardView cardView,
                              com.google.android.material.textview.MaterialTextView textTitle,
                              com.google.android.material.textview.MaterialTextView textValue,
                              com.google.android.material.textview.MaterialTextView textMin,
                              com.google.android.material.textview.MaterialTextView textMax,
                              androidx.appcompat.widget.AppCompatSeekBar seekBar,
                              TitleBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.textTitle = textTitle;
        this.textValue = textValue;
        this.textMin = textMin;
        this.textMax = textMax;
        this.seekBar = seekBar;
        this.titleBar = titleBar;
    }

    /**
     * Standalone overload: a null parent means no parent layout parameters and no attaching.
     */
    public static SeekBarCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the inflater never attaches; when attachToParent is true the root is
     * added afterwards, which needs a non-null parent.
     */
    public static SeekBarCardBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sense_distance_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id names and reuse id, so the NullPointerException
     * names the first absent view; a view of the wrong class throws ClassCastException at its
     * assignment instead.
     */
    public static SeekBarCardBinding bind(View rootView) {
        int id;
        id = R.id.cv_info;
        com.google.android.material.card.MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.mtv_max;
        // All four text lookups expect the same class, so swapping two of these ids binds without
        // error and only shows values in the wrong views.
        com.google.android.material.textview.MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
        if (textTitle == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.mtv_min;
        com.google.android.material.textview.MaterialTextView textValue = ViewBindings.findChildViewById(rootView, id);
        if (textValue == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.mtv_tips;
        com.google.android.material.textview.MaterialTextView textMin = ViewBindings.findChildViewById(rootView, id);
        if (textMin == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.mtv_title;
        com.google.android.material.textview.MaterialTextView textMax = ViewBindings.findChildViewById(rootView, id);
        if (textMax == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // The seek bar must be an AppCompatSeekBar, or this assignment throws ClassCastException.
        id = R.id.seekbar;
        androidx.appcompat.widget.AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
        if (seekBar == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // The title child is fetched as a plain View, so any class passes here;
        // TitleBarBinding.bind builds the nested binding from it.
        id = R.id.title;
        View _titleBar = ViewBindings.findChildViewById(rootView, id);
        if (_titleBar == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        TitleBarBinding titleBar = TitleBarBinding.bind(_titleBar);
        // The root is cast to ConstraintLayout only after every child lookup has passed.
        return new SeekBarCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, cardView, textTitle, textValue, textMin, textMax, seekBar, titleBar);
    }

    /**
     * Returns the root stored at construction.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootLayout; }
}
