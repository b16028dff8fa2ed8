/*
 * Wraps an already inflated view in typed references to three ConstraintLayout sections, a text
 * view and a Space. bind is this class's entry point: it resolves each child by id, throws on the
 * first one that is absent, and casts the given view to the root ConstraintLayout. The caller must
 * inflate the layout itself and pass its root in.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with three sections, a text view and a spacer.
 */
public final class SpaceLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * layoutFirst, layoutSecond and layoutThird come from cl_device_info, cl_device_switch and
     * cl_title in that order; all three share one class, so a swapped id binds without error.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFirst;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSecond;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutThird;
    public final com.google.android.material.textview.MaterialTextView textView;
    /**
     * A Space found under id status_bar; it has to be an android.widget.Space, or its assignment
     * in bind throws ClassCastException.
     */
    public final android.widget.Space spacer;

    /**
     * Stores the references unchecked; only bind guarantees they are non-null.
     */
    public SpaceLayoutBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                              androidx.constraintlayout.widget.ConstraintLayout layoutFirst,
                              androidx.constraintlayout.widget.ConstraintLayout layoutSecond,
                              androidx.constraintlayout.widget.ConstraintLayout layoutThird,
                              com.google.android.material.textview.MaterialTextView textView,
                              android.widget.Space spacer) {
        this.rootLayout = rootLayout;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.textView = textView;
        this.spacer = spacer;
    }

    /**
     * Looks children up in alphabetical order of id names and reuses id, so the
     * NullPointerException message, e.g. the prefix plus the full resource name of cl_device_info,
     * names the first absent view.
     */
    public static SpaceLayoutBinding bind(View rootView) {
        int id;
        id = R.id.cl_device_info;
        androidx.constraintlayout.widget.ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
        if (layoutFirst == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.cl_device_switch;
        androidx.constraintlayout.widget.ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
        if (layoutSecond == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.cl_title;
        androidx.constraintlayout.widget.ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
        if (layoutThird == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.mtv_device_name;
        com.google.android.material.textview.MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.status_bar;
        android.widget.Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // The root is cast to ConstraintLayout only after all five lookups pass, so a root of
        // another class fails here with ClassCastException.
        return new SpaceLayoutBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, layoutFirst, layoutSecond, layoutThird, textView, spacer);
    }

    /**
     * Returns the root stored at construction, the same view that was passed to bind.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootLayout; }
}
