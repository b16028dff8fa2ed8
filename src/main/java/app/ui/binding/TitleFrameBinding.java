/*
 * Wraps the inflated activity_web_view layout, exposing its root ConstraintLayout, a nested
 * TitleBarBinding and a FrameLayout. bind finds the title view first and builds its nested
 * binding, then finds the FrameLayout. It throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under R.id.title, not the view itself.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final FrameLayout titleBarContent;

  public TitleFrameBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding title,
      @NonNull FrameLayout titleBarContent) {
    this.rootView = rootView;
    this.title = title;
    this.titleBarContent = titleBarContent;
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
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; parent only supplies layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFrameBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before webview_layout is checked, so the nested binding is created even when bind
      // then fails on that id.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      id = R.id.webview_layout;
      FrameLayout titleBarContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBarContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TitleFrameBinding((ConstraintLayout) rootView, binding_title, titleBarContent);
    }
    // Reached only by a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
