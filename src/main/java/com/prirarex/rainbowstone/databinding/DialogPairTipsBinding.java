/*
 * Holds typed references to the root ConstraintLayout and seven children of the dialog_pair_tips
 * layout. Both inflate overloads create the view tree and delegate to bind. bind resolves each
 * child by ID, in the order the fields are declared, and either builds the object or throws,
 * naming the first ID that has no matching view.
 */
package com.prirarex.rainbowstone.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogPairTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final AppCompatImageButton ivBack;

  /**
   * Declared as MaterialTextView despite its name; bind casts whatever has ID iv_more to that
   * type.
   */
  @NonNull
  public final MaterialTextView ivMore;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * A ConstraintLayout child with ID title, separate from the root.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final AppCompatTextView tvLoading;

  /**
   * Private: the only caller is bind, after all seven views have been found.
   */
  private DialogPairTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clMore,
      @NonNull AppCompatImageButton ivBack, @NonNull MaterialTextView ivMore,
      @NonNull MaterialTextView mtvTitle, @NonNull ConstraintLayout title,
      @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clMore = clMore;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.mtvTitle = mtvTitle;
    this.title = title;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPairTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPairTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only provides layout params. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_pair_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPairTipsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies the missing view, for example
    // R.id.cl_more.
    int id;
    missingId: {
      id = R.id.cl_back;
      // The result is cast on assignment, so a view with this ID but another class throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      MaterialTextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for the cast
      // to pass.
      return new DialogPairTipsBinding((ConstraintLayout) rootView, clBack, clMore, ivBack, ivMore,
          mtvTitle, title, tvLoading);
    }
    // Gives the failing ID its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
