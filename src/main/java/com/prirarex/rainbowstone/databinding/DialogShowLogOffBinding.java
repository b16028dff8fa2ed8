/*
 * Gives typed access to the views of the dialog_show_log_off layout: a ConstraintLayout root
 * holding eleven required children, which are seven MaterialTextViews, two AppCompatImageViews and
 * two plain Views. Both inflate overloads lead into bind. bind looks up each child by id and calls
 * the private constructor only after all lookups succeed, so every instance has all eleven fields
 * set and non-null. If the layout lacks any of these ids, bind throws rather than returning a
 * partial binding. The views live in the tree under getRoot(), and that root is what a caller
 * displays.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogShowLogOffBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The no and ok controls are MaterialTextViews, not buttons, and nothing here sets listeners on
   * them, so the caller must attach any click handling.
   */
  @NonNull
  public final MaterialTextView activitySecurityLogoffDialogNo;

  @NonNull
  public final MaterialTextView activitySecurityLogoffDialogOk;

  /**
   * Both dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View dialogShowLogOffBottomDivider;

  /**
   * The content1 and content image/text pairs are looked up by four separate ids, and all four
   * must exist.
   */
  @NonNull
  public final AppCompatImageView dialogShowLogOffCenterContent1Image;

  @NonNull
  public final MaterialTextView dialogShowLogOffCenterContent1Text;

  @NonNull
  public final AppCompatImageView dialogShowLogOffCenterContentImage;

  @NonNull
  public final MaterialTextView dialogShowLogOffCenterContentText;

  @NonNull
  public final View dialogShowLogOffCenterDivider;

  /**
   * tv_content and tv_title are also bound by DialogShowUserAgreementBinding. R.id values are
   * app-wide, but each bind searches only under its own root, so the shared ids do not clash.
   */
  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores each argument as-is in
   * the matching final field.
   */
  private DialogShowLogOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView activitySecurityLogoffDialogNo,
      @NonNull MaterialTextView activitySecurityLogoffDialogOk,
      @NonNull View dialogShowLogOffBottomDivider,
      @NonNull AppCompatImageView dialogShowLogOffCenterContent1Image,
      @NonNull MaterialTextView dialogShowLogOffCenterContent1Text,
      @NonNull AppCompatImageView dialogShowLogOffCenterContentImage,
      @NonNull MaterialTextView dialogShowLogOffCenterContentText,
      @NonNull View dialogShowLogOffCenterDivider, @NonNull MaterialTextView tvContent,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.activitySecurityLogoffDialogNo = activitySecurityLogoffDialogNo;
    this.activitySecurityLogoffDialogOk = activitySecurityLogoffDialogOk;
    this.dialogShowLogOffBottomDivider = dialogShowLogOffBottomDivider;
    this.dialogShowLogOffCenterContent1Image = dialogShowLogOffCenterContent1Image;
    this.dialogShowLogOffCenterContent1Text = dialogShowLogOffCenterContent1Text;
    this.dialogShowLogOffCenterContentImage = dialogShowLogOffCenterContentImage;
    this.dialogShowLogOffCenterContentText = dialogShowLogOffCenterContentText;
    this.dialogShowLogOffCenterDivider = dialogShowLogOffCenterDivider;
    this.tvContent = tvContent;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogShowLogOffBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Checks run in field order, so the first missing id wins. For example, if tv_message were
    // absent, id holds R.id.tv_message at the break and tv_title is never checked.
    missingId: {
      id = R.id.activity_security_logoff_dialog_no;
      // findChildViewById is generic. A view found under this id but of another class fails the
      // implicit cast here with ClassCastException, and never reaches the null check.
      MaterialTextView activitySecurityLogoffDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityLogoffDialogNo == null) {
        break missingId;
      }

      id = R.id.activity_security_logoff_dialog_ok;
      MaterialTextView activitySecurityLogoffDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (activitySecurityLogoffDialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_show_log_off_bottom_divider;
      View dialogShowLogOffBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowLogOffBottomDivider == null) {
        break missingId;
      }

      id = R.id.dialog_show_log_off_center_content1_image;
      AppCompatImageView dialogShowLogOffCenterContent1Image = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowLogOffCenterContent1Image == null) {
        break missingId;
      }

      id = R.id.dialog_show_log_off_center_content1_text;
      MaterialTextView dialogShowLogOffCenterContent1Text = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowLogOffCenterContent1Text == null) {
        break missingId;
      }

      id = R.id.dialog_show_log_off_center_content_image;
      AppCompatImageView dialogShowLogOffCenterContentImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowLogOffCenterContentImage == null) {
        break missingId;
      }

      id = R.id.dialog_show_log_off_center_content_text;
      MaterialTextView dialogShowLogOffCenterContentText = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowLogOffCenterContentText == null) {
        break missingId;
      }

      id = R.id.dialog_show_log_off_center_divider;
      View dialogShowLogOffCenterDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowLogOffCenterDivider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShowLogOffBinding((ConstraintLayout) rootView,
          activitySecurityLogoffDialogNo, activitySecurityLogoffDialogOk,
          dialogShowLogOffBottomDivider, dialogShowLogOffCenterContent1Image,
          dialogShowLogOffCenterContent1Text, dialogShowLogOffCenterContentImage,
          dialogShowLogOffCenterContentText, dialogShowLogOffCenterDivider, tvContent, tvMessage,
          tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, ending in id/tv_message
    // in the example above, so the message names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
