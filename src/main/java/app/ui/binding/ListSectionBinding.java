/*
 * Inflates the layout dialog_bottom_list_sheet and binds a text view, a RecyclerView and a plain
 * view into public final fields under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind. bind looks up mtv_cancel, rv_sheet and view in that order, throws at the first one
 * missing, and otherwise builds the holder.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ListSectionBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The MaterialTextView with id mtv_cancel.
   */
  public final MaterialTextView titleText;

  public final RecyclerView recyclerView;

  /**
   * The view with id view, typed as plain View so that a view of any type matches.
   */
  public final View divider;

  public ListSectionBinding(ConstraintLayout root, MaterialTextView titleText,
      RecyclerView recyclerView, View divider) {
    this.root = root;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ListSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, when attachToParent
    // is true and parent is non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_list_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListSectionBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.mtv_cancel;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast requires a ConstraintLayout
      // root.
      return new ListSectionBinding((ConstraintLayout) rootView, titleText, recyclerView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
