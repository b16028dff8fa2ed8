/*
 * Inflates the layout activity_device_version and binds two nested bindings under a
 * ConstraintLayout root. bind finds the views with ids layout_ota_info and title, passes them to
 * ContentPanelBinding.bind and TitleBarBinding.bind, and throws at the first id that is missing.
 * inflate creates the tree and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class HeaderBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Built from the view with id layout_ota_info.
   */
  public final ContentPanelBinding headerBar;

  public final TitleBarBinding titleBar;

  public HeaderBinding(ConstraintLayout root, ContentPanelBinding headerBar,
      TitleBarBinding titleBar) {
    this.root = root;
    this.headerBar = headerBar;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static HeaderBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_ota_info;
      View headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }
      // Runs before the title lookup, so anything this nested bind throws comes before a missing
      // title is detected.
      ContentPanelBinding binding_headerBar = ContentPanelBinding.bind(headerBar);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(title);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HeaderBinding((ConstraintLayout) rootView, binding_headerBar, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
