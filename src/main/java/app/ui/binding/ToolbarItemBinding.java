/*
 * Inflates the layout dialog_bottom_add_nfc and binds six required children under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up cl_back,
 * iv_back, iv_gif, mtv_countdown, mtv_title and title in that order and throws at the first
 * missing one; otherwise it passes them to the constructor. Unlike some other holders here, the
 * view with id title is kept as a plain ConstraintLayout, with no nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The ConstraintLayout with id cl_back.
   */
  public final ConstraintLayout toolbar;

  /**
   * The view with id iv_back, typed as AppCompatImageButton.
   */
  public final AppCompatImageButton closeButton;

  public final AppCompatImageView iconView;

  /**
   * The view with id mtv_countdown.
   */
  public final MaterialTextView titleText;

  /**
   * The view with id mtv_title.
   */
  public final MaterialTextView subtitleText;

  /**
   * The view with id title, stored directly as a ConstraintLayout.
   */
  public final ConstraintLayout titleBar;

  /**
   * Stores references as given; only bind ensures they are non-null.
   */
  public ToolbarItemBinding(ConstraintLayout root, ConstraintLayout toolbar,
      AppCompatImageButton closeButton, AppCompatImageView iconView,
      MaterialTextView titleText, MaterialTextView subtitleText,
      ConstraintLayout titleBar) {
    this.root = root;
    this.toolbar = toolbar;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ToolbarItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root parent's layout params without attaching it;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_bottom_add_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarItemBinding bind(View rootView) {
    // The first lookup that finds no view leaves its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mtv_countdown;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a ConstraintLayout, so a title view of another type would throw
      // ClassCastException here rather than return null.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout.
      return new ToolbarItemBinding((ConstraintLayout) rootView, toolbar, closeButton, iconView,
          titleText, subtitleText, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
