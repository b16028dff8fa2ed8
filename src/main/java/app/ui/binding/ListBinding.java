/*
 * Binds a layout whose only required child is a RecyclerView: inflate builds the tree from
 * R.layout.item_bike_setting_iten_adapter and bind checks for that child, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_switch;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ListBinding((ConstraintLayout) rootView, recyclerView);
        }
        // With a single lookup, id always equals R.id.rv_switch when this throw is reached.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Only the three-argument overload exists here; parent may be null only when
        // attachToParent is false, and when given it supplies layout params even though the root
        // is added separately below.
        View root = inflater.inflate(R.layout.item_bike_setting_iten_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ListBinding.bind(root);
    }
}
