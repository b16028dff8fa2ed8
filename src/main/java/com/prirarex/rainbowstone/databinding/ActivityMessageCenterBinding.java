/*
 * Inflates the activity_message_center layout, or binds an existing tree, and exposes typed
 * references to its twelve required children. These are top and bottom containers, a RecyclerView,
 * four MaterialTextView controls, two plain Views, two icons, and an included title layout wrapped
 * as a LayoutTitleBinding. inflate builds the tree and passes its root to bind, which looks each
 * child up by ID and throws a NullPointerException naming the first ID not found. The binding only
 * holds references; it sets no adapter, listener or text.
 */
package com.prirarex.rainbowstone.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatImageView icDeleteAll;

  @NonNull
  public final AppCompatImageView icSelectAll;

  /**
   * Typed as MaterialTextView, like msgNoticeButton, msgSelectAllButton and msgWarningButton, not
   * as a button class.
   */
  @NonNull
  public final MaterialTextView msgDeleteButton;

  /**
   * Bound without an adapter or layout manager; whoever uses the binding must supply both before
   * the list can show items.
   */
  @NonNull
  public final RecyclerView msgList;

  @NonNull
  public final MaterialTextView msgNoticeButton;

  @NonNull
  public final View msgNoticeButtonLine;

  @NonNull
  public final MaterialTextView msgSelectAllButton;

  @NonNull
  public final MaterialTextView msgWarningButton;

  @NonNull
  public final View msgWarningButtonLine;

  /**
   * Holds a LayoutTitleBinding for the included title layout rather than the View found under
   * R.id.title.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull AppCompatImageView icDeleteAll,
      @NonNull AppCompatImageView icSelectAll, @NonNull MaterialTextView msgDeleteButton,
      @NonNull RecyclerView msgList, @NonNull MaterialTextView msgNoticeButton,
      @NonNull View msgNoticeButtonLine, @NonNull MaterialTextView msgSelectAllButton,
      @NonNull MaterialTextView msgWarningButton, @NonNull View msgWarningButtonLine,
      @NonNull LayoutTitleBinding title, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.icDeleteAll = icDeleteAll;
    this.icSelectAll = icSelectAll;
    this.msgDeleteButton = msgDeleteButton;
    this.msgList = msgList;
    this.msgNoticeButton = msgNoticeButton;
    this.msgNoticeButtonLine = msgNoticeButtonLine;
    this.msgSelectAllButton = msgSelectAllButton;
    this.msgWarningButton = msgWarningButton;
    this.msgWarningButtonLine = msgWarningButtonLine;
    this.title = title;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching stays false so inflate returns the
    // layout root instead of parent, and bind receives that root.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block past the return, reaching the throw with id
    // still holding the ID being sought.
    missingId: {
      id = R.id.bottom_view;
      // The variable's type sets what findChildViewById returns, so if bottom_view is another
      // widget class in the layout the assignment throws ClassCastException.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ic_delete_all;
      AppCompatImageView icDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteAll == null) {
        break missingId;
      }

      id = R.id.ic_select_all;
      AppCompatImageView icSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (icSelectAll == null) {
        break missingId;
      }

      id = R.id.msg_delete_button;
      MaterialTextView msgDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (msgDeleteButton == null) {
        break missingId;
      }

      id = R.id.msg_list;
      RecyclerView msgList = ViewBindings.findChildViewById(rootView, id);
      if (msgList == null) {
        break missingId;
      }

      id = R.id.msg_notice_button;
      MaterialTextView msgNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeButton == null) {
        break missingId;
      }

      id = R.id.msg_notice_button_line;
      View msgNoticeButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (msgNoticeButtonLine == null) {
        break missingId;
      }

      id = R.id.msg_select_all_button;
      MaterialTextView msgSelectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (msgSelectAllButton == null) {
        break missingId;
      }

      id = R.id.msg_warning_button;
      MaterialTextView msgWarningButton = ViewBindings.findChildViewById(rootView, id);
      if (msgWarningButton == null) {
        break missingId;
      }

      id = R.id.msg_warning_button_line;
      View msgWarningButtonLine = ViewBindings.findChildViewById(rootView, id);
      if (msgWarningButtonLine == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // title is wrapped as soon as it is found, before top_view is sought, so a missing top_view
      // is reported only after the title subtree has already been bound.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type can pass
      // every lookup and then throw ClassCastException here.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, bottomView, icDeleteAll,
          icSelectAll, msgDeleteButton, msgList, msgNoticeButton, msgNoticeButtonLine,
          msgSelectAllButton, msgWarningButton, msgWarningButtonLine, binding_title, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name in the message comes from getResourceName, e.g. a missing list gives "Missing
    // required view with ID: com.prirarex.rainbowstone:id/msg_list".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
