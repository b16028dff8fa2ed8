/*
 * Binds the dialog_bottom_add_nfc layout: two inner ConstraintLayouts, a back button, an image
 * view and two Material text views, all under a ConstraintLayout root. inflate builds the tree
 * from the layout and then calls bind. bind finds the six children in a fixed order and throws on
 * the first one missing, so a returned binding holds no nulls.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogBottomAddNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The inner layouts clBack and title are exposed as raw ConstraintLayout views, not nested
   * bindings, so their children are not reachable through this class.
   */
  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivGif;

  @NonNull
  public final MaterialTextView mtvCountdown;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final ConstraintLayout title;

  private DialogBottomAddNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBack, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatImageView ivGif, @NonNull MaterialTextView mtvCountdown,
      @NonNull MaterialTextView mtvTitle, @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.clBack = clBack;
    this.ivBack = ivBack;
    this.ivGif = ivGif;
    this.mtvCountdown = mtvCountdown;
    this.mtvTitle = mtvTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAddNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAddNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches by hand below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_add_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAddNfcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its search, so a break leaves the first missing one. For
    // example, if cl_back, iv_back and iv_gif are present but mtv_countdown is not, the error
    // names mtv_countdown and mtv_title and title are never searched.
    missingId: {
      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      AppCompatImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.mtv_countdown;
      MaterialTextView mtvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (mtvCountdown == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // The title ID here resolves to a ConstraintLayout, so a view of another class with that ID
      // fails the cast at this assignment.
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogBottomAddNfcBinding((ConstraintLayout) rootView, clBack, ivBack, ivGif,
          mtvCountdown, mtvTitle, title);
    }
    // getResourceName gives the full resource name of the ID left in id, so the message names the
    // absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
