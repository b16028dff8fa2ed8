/*
 * Holds typed references to the views of the activity_amap_search_actcity layout: a RecyclerView,
 * a content ConstraintLayout, three images, an edit text and a nested title bar binding. inflate
 * creates the view tree and passes its root to bind. bind resolves every child by id and throws on
 * the first one that is absent, then the constructor stores the references. Callers then read the
 * public final fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with a list, a text field, three images and a title bar.
 */
public final class SearchBinding implements ViewBinding {
    /**
     * Root cast from the view given to bind; getRoot returns this object.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    public final androidx.appcompat.widget.AppCompatImageView imageBack;
    /**
     * Editable field under ic_amap_searsh_center_text; NaviBinding reads the same id name from its
     * own layout as an AppCompatTextView.
     */
    public final androidx.appcompat.widget.AppCompatEditText editText;
    public final androidx.appcompat.widget.AppCompatImageView imageClear;
    public final androidx.appcompat.widget.AppCompatImageView imageSearch;
    /**
     * Nested binding built from the view under id title.
     */
    public final TitleBarBinding titleBar;

    /**
     * Stores the references unchecked; only bind guarantees they are non-null and in the right
     * order.
     */
    public SearchBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                         androidx.recyclerview.widget.RecyclerView recyclerView,
                         androidx.constraintlayout.widget.ConstraintLayout layoutContent,
                         androidx.appcompat.widget.AppCompatImageView imageBack,
                         androidx.appcompat.widget.AppCompatEditText editText,
                         androidx.appcompat.widget.AppCompatImageView imageClear,
                         androidx.appcompat.widget.AppCompatImageView imageSearch,
                         TitleBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.layoutContent = layoutContent;
        this.imageBack = imageBack;
        this.editText = editText;
        this.imageClear = imageClear;
        this.imageSearch = imageSearch;
        this.titleBar = titleBar;
    }

    /**
     * Standalone overload: with a null parent, no parent layout parameters apply and nothing is
     * attached.
     */
    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates detached and adds the root with addView only when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static SearchBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent,
                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_amap_search_actcity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in alphabetical order of their id names and reuses id, so the
     * NullPointerException names the first absent view; a view of another class throws
     * ClassCastException at its assignment.
     */
    public static SearchBinding bind(View rootView) {
        int id;
        id = R.id.amap_search_recyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_search_view;
        androidx.constraintlayout.widget.ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutContent == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.bg_amap_top_search;
        androidx.appcompat.widget.AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
        if (imageBack == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.ic_amap_searsh_center_text;
        androidx.appcompat.widget.AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // imageBack, imageClear and imageSearch share one class, so swapping their ids would bind
        // without error but point each field at another view.
        id = R.id.ic_amap_searsh_left;
        androidx.appcompat.widget.AppCompatImageView imageClear = ViewBindings.findChildViewById(rootView, id);
        if (imageClear == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.ic_amap_searsh_right_image;
        androidx.appcompat.widget.AppCompatImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
        if (imageSearch == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // The title child is fetched as a plain View, so any class passes this check;
        // TitleBarBinding.bind builds the nested binding from it.
        id = R.id.title;
        View _titleBar = ViewBindings.findChildViewById(rootView, id);
        if (_titleBar == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        TitleBarBinding titleBar = TitleBarBinding.bind(_titleBar);
        // The root is cast to ConstraintLayout only after every lookup has passed, so a different
        // root class fails here.
        return new SearchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, layoutContent, imageBack, editText, imageClear, imageSearch, titleBar);
    }

    /**
     * Returns the root stored at construction.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootLayout; }
}
