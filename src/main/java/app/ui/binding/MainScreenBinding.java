/*
 * Gives typed access to the activity_message_center layout: a list, a top and a bottom container,
 * several text buttons with divider lines, two images, and a nested title bar. Inflation by either
 * overload ends in bind. bind looks up twelve ids in a fixed order, wraps the title child in
 * TitleBarBinding, and returns a new instance or throws naming the first missing id. Afterwards
 * the fields are read-only references that are never refreshed, so a tree inflated again needs a
 * new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.google.android.material.textview.MaterialTextView;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView infoText;

  /**
   * iconImage comes from ic_delete_all and closeImage from ic_select_all; the names do not follow
   * the ids.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final TitleBarBinding titleBinding;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerDivider;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order above, so
   * positional arguments must match this list.
   */
  public MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView closeImage, @NonNull MaterialTextView infoText,
      @NonNull RecyclerView itemList, @NonNull MaterialTextView subtitleText,
      @NonNull View dividerView, @NonNull MaterialTextView summaryText,
      @NonNull MaterialTextView titleText, @NonNull View footerDivider,
      @NonNull TitleBarBinding titleBinding, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.infoText = infoText;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.footerDivider = footerDivider;
    this.titleBinding = titleBinding;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching is handled below.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    // parent must be non-null here, because attaching dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in id order and stop at the first failure. If both msg_list and top_view were
    // missing, only msg_list would be reported, since id is left at R.id.msg_list when the block
    // breaks.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ic_delete_all;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ic_select_all;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.msg_delete_button;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.msg_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.msg_notice_button;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.msg_notice_button_line;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.msg_select_all_button;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.msg_warning_button;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.msg_warning_button_line;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.title;
      // A missing title is caught here, before TitleBarBinding.bind receives the view.
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBinding = TitleBarBinding.bind(titleBinding);

      // This lookup runs after the nested title bind, so if the title is found but top_view is
      // missing, top_view is the name reported.
      id = R.id.top_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainScreenBinding((ConstraintLayout) rootView, bottomLayout, iconImage,
          closeImage, infoText, itemList, subtitleText, dividerView, summaryText, titleText,
          footerDivider, binding_titleBinding, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
