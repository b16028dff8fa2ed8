/*
 * Inflates the layout item_dp_normal and binds two required children under a ConstraintLayout
 * root. bind looks up cl_content and then mtvDpName, throws at the first one missing, and
 * otherwise builds the holder; inflate creates the tree and delegates to bind.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class TextRowBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The ConstraintLayout with id cl_content, distinct from the root.
   */
  public final ConstraintLayout layout;

  public final MaterialTextView captionText;

  public TextRowBinding(ConstraintLayout root, ConstraintLayout layout,
      MaterialTextView captionText) {
    this.root = root;
    this.layout = layout;
    this.captionText = captionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by hand after inflating with false, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dp_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextRowBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mtvDpName;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new TextRowBinding((ConstraintLayout) rootView, layout, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
