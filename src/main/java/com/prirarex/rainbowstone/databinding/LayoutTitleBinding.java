/*
 * Provides typed access to the views of the layout_title layout. The one-argument inflate forwards
 * to the three-argument one, which inflates the layout, adds it to a parent when requested, and
 * passes the layout root to bind. bind searches the root's descendants for eight IDs in a fixed
 * order, takes the root itself as titleContent, and then calls the private constructor. If any ID
 * is missing, it throws and names that ID.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/**
 * A view binding for the {@code layout_title.xml} layout file.
 */
public final class LayoutTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills it and titleContent from the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clMoreText;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final MaterialTextView mtvText;

  @NonNull
  public final MaterialTextView mtvTitle;

  /**
   * Declared as android.widget.Space, so the view at status_bar must be a Space or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Space statusBar;

  /**
   * Not looked up: it is the root view cast to ConstraintLayout, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout titleContent;

  /**
   * Private; bind calls it only after all eight lookups are non-null, which keeps every field
   * non-null.
   */
  private LayoutTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clMore, @NonNull ConstraintLayout clMoreText,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull MaterialTextView mtvText, @NonNull MaterialTextView mtvTitle,
      @NonNull Space statusBar, @NonNull ConstraintLayout titleContent) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.clMore = clMore;
    this.clMoreText = clMoreText;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.mtvText = mtvText;
    this.mtvTitle = mtvTitle;
    this.statusBar = statusBar;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root, not the parent, before bind
    // casts it; when attachToParent is true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID being searched for, so a failed lookup breaks out with that ID ready
   * for the message. Example: with mtv_title absent, cl_back through mtv_text are found, and the
   * exception names mtv_title.
   */
  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_back;
      // Looks only among the descendants of rootView and returns null when nothing has this ID.
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.cl_more_text;
      ConstraintLayout clMoreText = ViewBindings.findChildViewById(rootView, id);
      if (clMoreText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mtv_text;
      MaterialTextView mtvText = ViewBindings.findChildViewById(rootView, id);
      if (mtvText == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.status_bar;
      Space statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Taken after all lookups; because the search skips the root itself, the root is cast rather
      // than searched for, and a non-ConstraintLayout root throws here.
      ConstraintLayout titleContent = (ConstraintLayout) rootView;

      // Both the first argument and titleContent are the same rootView.
      return new LayoutTitleBinding((ConstraintLayout) rootView, clBack, clMore, clMoreText, ivBack,
          ivMore, mtvText, mtvTitle, statusBar, titleContent);
    }
    // For example, "Missing required view with ID: com.prirarex.rainbowstone:id/status_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a binding with a null view, so callers can rely on each field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
