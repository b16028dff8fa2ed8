/*
 * Binds one screen's view tree, rooted at a CoordinatorLayout, to typed final fields covering
 * cards, constraint sections, switches, a refreshable list and text views. Either inflate method
 * creates the tree and calls bind. bind fetches each view by ID and hands the included title
 * section to TitleBarBinding.bind. It passes everything to the constructor only after every lookup
 * succeeds. A missing view aborts binding with a NullPointerException naming the first absent ID,
 * so no partly filled instance is ever created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.widgets.SwitchButton;

public final class ListScreenBinding implements ViewBinding {
    /**
     * Holds the inflated root; bind casts it to CoordinatorLayout, so binding a view with any
     * other root type throws ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final MaterialCardView cardView1;

    @NonNull
    public final MaterialCardView cardView2;

    /**
     * layout1 to layout7 are separate ConstraintLayout sections, numbered in the order bind looks
     * them up.
     */
    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ConstraintLayout layout4;

    @NonNull
    public final ConstraintLayout layout5;

    @NonNull
    public final ConstraintLayout layout6;

    @NonNull
    public final ConstraintLayout layout7;

    /**
     * Declared as AppCompatImageView, so callers get image-view methods only; bind fails with
     * ClassCastException if the view with that ID is of an unrelated type.
     */
    @NonNull
    public final AppCompatImageView actionButton;

    /**
     * bind only locates this container; refresh listeners and the refreshing state are left to the
     * caller.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCardView cardView3;

    @NonNull
    public final MaterialTextView textView1;

    /**
     * bind sets no adapter or layout manager on the list; any such setup comes from the layout or
     * the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three switches use the app's own SwitchButton widget and, like every field here, are
     * only located, not configured.
     */
    @NonNull
    public final SwitchButton switchButton1;

    @NonNull
    public final SwitchButton switchButton2;

    @NonNull
    public final SwitchButton switchButton3;

    @NonNull
    public final MaterialTextView textView2;

    @NonNull
    public final MaterialTextView textView3;

    @NonNull
    public final MaterialTextView textView4;

    @NonNull
    public final MaterialTextView textView5;

    /**
     * A nested binding rather than a view: the title section is an include whose children are
     * reached through TitleBarBinding's fields.
     */
    @NonNull
    public final TitleBarBinding appBar;

    /**
     * textView6, textView7, textView9 and textView10 are AppCompatTextView while the other text
     * fields are MaterialTextView; changing a view's type in the layout requires changing it here
     * too.
     */
    @NonNull
    public final AppCompatTextView textView6;

    @NonNull
    public final AppCompatTextView textView7;

    @NonNull
    public final MaterialTextView textView8;

    @NonNull
    public final AppCompatTextView textView9;

    @NonNull
    public final AppCompatTextView textView10;

    public ListScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialCardView cardView1,
            @NonNull MaterialCardView cardView2, @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
            @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
            @NonNull ConstraintLayout layout6, @NonNull ConstraintLayout layout7,
            @NonNull AppCompatImageView actionButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull MaterialButton button, @NonNull MaterialCardView cardView3, @NonNull MaterialTextView textView1,
            @NonNull RecyclerView recyclerView, @NonNull SwitchButton switchButton1,
            @NonNull SwitchButton switchButton2, @NonNull SwitchButton switchButton3,
            @NonNull MaterialTextView textView2, @NonNull MaterialTextView textView3,
            @NonNull MaterialTextView textView4, @NonNull MaterialTextView textView5,
            @NonNull TitleBarBinding appBar, @NonNull AppCompatTextView textView6,
            @NonNull AppCompatTextView textView7, @NonNull MaterialTextView textView8,
            @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView textView10) {
        this.rootView = rootView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.actionButton = actionButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.button = button;
        this.cardView3 = cardView3;
        this.textView1 = textView1;
        this.recyclerView = recyclerView;
        this.switchButton1 = switchButton1;
        this.switchButton2 = switchButton2;
        this.switchButton3 = switchButton3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.appBar = appBar;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is inflated detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the inflater build layout params
        // from it without attaching; the addView below then attaches only when asked, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; it keeps the failing ID when a break leaves the
        // block.
        int id;
        // Twenty-eight lookups run in a fixed order inside this labeled block; the first null
        // result breaks out, so later IDs are never checked and only that one is reported.
        missingId: {
            id = R.id.id_7f0900c2;
            MaterialCardView cardView1 = ViewBindings.findChildViewById(rootView, id);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.card_view_service_hint;
            MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.cl_bluetooth;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.cl_location;
            ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.cl_searched;
            ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.cl_searching;
            ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.cl_tips;
            ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
            if (layout6 == null) {
                break missingId;
            }

            id = R.id.cl_wifi;
            ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
            if (layout7 == null) {
                break missingId;
            }

            id = R.id.iv_searching;
            AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.layout_refresh;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.mb_search;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.mc2;
            MaterialCardView cardView3 = ViewBindings.findChildViewById(rootView, id);
            if (cardView3 == null) {
                break missingId;
            }

            id = R.id.mtv_tips;
            MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.rv_device_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.switch_bluetooth;
            SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton1 == null) {
                break missingId;
            }

            id = R.id.switch_location;
            SwitchButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton2 == null) {
                break missingId;
            }

            id = R.id.switch_wifi;
            SwitchButton switchButton3 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton3 == null) {
                break missingId;
            }

            id = R.id.id_7f090384;
            MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.id_7f09038f;
            MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.id_7f090390;
            MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tips_title;
            MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.title;
            // Looked up as a plain View because only the include's root is needed here;
            // TitleBarBinding.bind below resolves its children.
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Binding the include at this point, before the remaining lookups, means a broken
            // title section throws from TitleBarBinding.bind ahead of any later missing view in
            // this layout.
            TitleBarBinding binding_appBar = TitleBarBinding.bind(appBar);

            id = R.id.id_7f0903dc;
            AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.id_7f0903dd;
            AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.tv_searching;
            MaterialTextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.tv_service_hint;
            AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.tv_service_setting_link;
            AppCompatTextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; the arguments follow the
            // constructor's parameter order, which must be kept in step when fields are added or
            // removed.
            return new ListScreenBinding((CoordinatorLayout) rootView, cardView1, cardView2, layout1, layout2,
                    layout3, layout4, layout5, layout6, layout7, actionButton, swipeRefreshLayout, button, cardView3,
                    textView1, recyclerView, switchButton1, switchButton2, switchButton3, textView2, textView3,
                    textView4, textView5, binding_appBar, textView6, textView7, textView8, textView9, textView10);
        }
        // Example: if cl_bluetooth is found but cl_content is not, id still holds R.id.cl_content
        // here, and the message reads the fixed prefix followed by a package-qualified name ending
        // in id/cl_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
