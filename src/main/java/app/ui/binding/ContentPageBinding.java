/*
 * Binds the fragment_home layout, whose root holds two sections that each get their own binding:
 * the child with id content becomes a RefreshListBinding, and the child with id empty becomes a
 * TitledButtonBinding. inflate builds the layout and passes its root to bind, which finds each
 * child, delegates to the nested bind and throws a NullPointerException naming the first id that
 * is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RefreshListBinding content;

    /**
     * Bound from the child with id empty, although the field is called footer.
     */
    @NonNull
    public final TitledButtonBinding footer;

    public ContentPageBinding(@NonNull ConstraintLayout rootView, @NonNull RefreshListBinding content,
            @NonNull TitledButtonBinding footer) {
        this.rootView = rootView;
        this.content = content;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent here, so callers pass a parent or null explicitly;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ContentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // RefreshListBinding.bind runs before the empty lookup, so if the content view lacks
            // refresh_layout, rv_home or title, the exception names that inner id even when empty
            // is also absent.
            RefreshListBinding binding_content = RefreshListBinding.bind(content);

            id = R.id.empty;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            TitledButtonBinding binding_footer = TitledButtonBinding.bind(footer);

            return new ContentPageBinding((ConstraintLayout) rootView, binding_content, binding_footer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
