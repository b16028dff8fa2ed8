/*
 * Binds the dialog_pair_tips layout: back and more containers, a back button, a title text and a
 * loading label. inflate creates the tree and passes the root to bind. bind checks seven ids in
 * order and either returns an instance holding each view or throws with the name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final AppCompatImageButton actionButton;

  /**
   * Filled from iv_more and typed MaterialTextView; the view at that id must be that type even
   * though the id starts with iv.
   */
  @NonNull
  public final MaterialTextView primaryText;

  /**
   * Filled from mtv_title.
   */
  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * Here the title id is bound as a plain ConstraintLayout, not wrapped in TitleBarBinding as it
   * is in the other bindings.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Shares the tv_loading id with LoadingBinding's message text; each binding searches only its
   * own root, so the two do not clash.
   */
  @NonNull
  public final AppCompatTextView labelText;

  public ToolbarRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout rowLayout,
      @NonNull AppCompatImageButton actionButton, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText, @NonNull ConstraintLayout titleLayout,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rowLayout = rowLayout;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.titleLayout = titleLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind must search and cast.
    View root = inflater.inflate(R.layout.dialog_pair_tips, parent, false);
    // parent is dereferenced when attaching, so a null parent is allowed only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup, so a break reports that child. For example, if iv_back is
    // absent, the cl_back and cl_more lookups have already passed and R.id.iv_back is named.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MaterialTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ToolbarRowBinding((ConstraintLayout) rootView, contentLayout, rowLayout,
          actionButton, primaryText, secondaryText, titleLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
