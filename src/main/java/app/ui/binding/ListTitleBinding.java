/*
 * Wraps the inflated activity_bike_settings layout, exposing its root ConstraintLayout, a
 * RecyclerView and a nested TitleBarBinding. bind finds the RecyclerView, then finds the title
 * view and hands it to TitleBarBinding.bind. It throws a NullPointerException naming the first id
 * that is absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Nested binding built from the view under R.id.title.
   */
  @NonNull
  public final TitleBarBinding title;

  public ListTitleBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back; parent, when given, only supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bike_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTitleBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // rv_setting is checked before title, so if both are missing only rv_setting is named.
      id = R.id.rv_setting;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ListTitleBinding((ConstraintLayout) rootView, list, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id holding the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
