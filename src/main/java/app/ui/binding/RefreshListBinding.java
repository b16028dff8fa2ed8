/*
 * Binds an already inflated view that holds a SwipeRefreshLayout, a RecyclerView and a title child
 * wrapped as a SpaceLayoutBinding. It has no inflate methods, so it is built from an existing
 * view, as ContentPageBinding.bind does with its content child. bind checks refresh_layout,
 * rv_home and title in that order and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; when reached through ContentPageBinding,
     * it is that layout's content child.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Although it is named title like the TitleBarBinding fields in the other bindings, this id is
     * bound as a SpaceLayoutBinding.
     */
    @NonNull
    public final SpaceLayoutBinding title;

    public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerView, @NonNull SpaceLayoutBinding title) {
        this.rootView = rootView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // As in the other bindings, id is set before each lookup, so after a break it names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.rv_home;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Only the presence of the title child is checked here; what it must contain is left
            // to SpaceLayoutBinding.bind.
            SpaceLayoutBinding binding_title = SpaceLayoutBinding.bind(title);

            return new RefreshListBinding((ConstraintLayout) rootView, swipeRefresh, recyclerView,
                    binding_title);
        }
        // For example, when refresh_layout exists but rv_home does not, id still holds
        // R.id.rv_home, and the message ends with id/rv_home.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
