/*
 * Binds the dialog_add_device layout to typed fields: a close button, image and text views that
 * share suffixes such as check, connect, register and verify, a circular progress indicator with
 * its text, a tip and a title, all under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind. bind looks up all thirteen child views in a fixed order and throws on the
 * first one missing, so every field of a returned binding is non-null. The binding pairs views
 * only by name and keeps no state beyond these final references.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prirarex.rainbowstone.R;

public final class DialogAddDeviceBinding implements ViewBinding {
  /**
   * Root of the dialog tree, returned by getRoot. Every public field below is a view found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibClose;

  /**
   * The four AppCompatImageView fields share their suffixes with the text views below (ivCheck
   * with tvCheck, and so on). Nothing in this class links them beyond those names.
   */
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivConnect;

  @NonNull
  public final AppCompatImageView ivRegister;

  @NonNull
  public final AppCompatImageView ivVerify;

  /**
   * Material progress indicator. tvProgress is a separate text view, and this class does nothing
   * to keep the two in step.
   */
  @NonNull
  public final CircularProgressIndicator pbProgress;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * Receives the thirteen child views in the same order bind finds them. Only bind calls it, after
   * all lookups succeed, so no argument is null.
   */
  private DialogAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibClose, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivConnect, @NonNull AppCompatImageView ivRegister,
      @NonNull AppCompatImageView ivVerify, @NonNull CircularProgressIndicator pbProgress,
      @NonNull AppCompatTextView tvCheck, @NonNull AppCompatTextView tvConnect,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvRegister,
      @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.ivCheck = ivCheck;
    this.ivConnect = ivConnect;
    this.ivRegister = ivRegister;
    this.ivVerify = ivVerify;
    this.pbProgress = pbProgress;
    this.tvCheck = tvCheck;
    this.tvConnect = tvConnect;
    this.tvProgress = tvProgress;
    this.tvRegister = tvRegister;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches by hand below, so the returned binding always
    // wraps the layout's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the thirteen lookups writes its ID to id before searching, so a break leaves id
    // naming the first view not found. For example, if every view except tv_verify is present, the
    // twelve earlier searches succeed, id ends as R.id.tv_verify, and the error names that entry.
    missingId: {
      id = R.id.ib_close;
      AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      AppCompatImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_register;
      AppCompatImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      AppCompatImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // The generic lookup is cast to the declared type at this assignment. A view with this ID
      // but another class throws ClassCastException here instead of taking the missing-ID path.
      CircularProgressIndicator pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogAddDeviceBinding((ConstraintLayout) rootView, ibClose, ivCheck, ivConnect,
          ivRegister, ivVerify, pbProgress, tvCheck, tvConnect, tvProgress, tvRegister, tvTip,
          tvTitle, tvVerify);
    }
    // getResourceName gives the full package:id/entry name of the ID left in id, so the message
    // names the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
