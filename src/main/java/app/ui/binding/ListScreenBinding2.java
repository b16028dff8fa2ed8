/*
 * Wraps the inflated activity_bike_shared_list layout. It exposes the root ConstraintLayout, a
 * button, a text view, a RecyclerView and two nested bindings built by BannerBinding2.bind and
 * TitleBarBinding.bind. bind resolves the five ids in a fixed order and builds each nested binding
 * right after its view is found. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirarex.rainbowstone.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view under R.id.empty, not the view itself.
   */
  @NonNull
  public final BannerBinding2 banner;

  @NonNull
  public final MaterialButton btn;

  @NonNull
  public final MaterialTextView desc;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TitleBarBinding title;

  public ListScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull BannerBinding2 banner,
      @NonNull MaterialButton btn, @NonNull MaterialTextView desc, @NonNull RecyclerView list,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.banner = banner;
    this.btn = btn;
    this.desc = desc;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no container layout params.
   */
  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_bike_shared_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all five ids, or a cast or the missing-id check
   * fails.
   */
  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.empty;
      // Kept as a plain View for BannerBinding2.bind; that call runs before the remaining ids are
      // checked, so it happens even if a later id turns out to be missing.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      BannerBinding2 binding_banner = BannerBinding2.bind(banner);

      id = R.id.mb_add_share;
      MaterialButton btn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.mtv_tip;
      MaterialTextView desc = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Called only after the title view was found.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      return new ListScreenBinding2((ConstraintLayout) rootView, binding_banner, btn, desc, list,
          binding_title);
    }
    // Reached only by a break; the failed id is shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
