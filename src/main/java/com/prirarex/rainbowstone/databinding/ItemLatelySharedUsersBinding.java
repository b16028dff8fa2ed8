/*
 * Binds a user-list row layout: a root ConstraintLayout holding a short-message container, an
 * avatar image and a name text. inflate creates the views, optionally adds the root to a parent,
 * and passes it to bind. bind looks up the three children in a fixed order and constructs the
 * object only when all are present. Otherwise it throws NullPointerException naming the first id
 * it could not find.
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

public final class ItemLatelySharedUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareShortMessage;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final MaterialTextView mtvUserName;

  private ItemLatelySharedUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareShortMessage, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull MaterialTextView mtvUserName) {
    this.rootView = rootView;
    this.clShareShortMessage = clShareShortMessage;
    this.ivUserAvatar = ivUserAvatar;
    this.mtvUserName = mtvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatelySharedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatelySharedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent is used only for layout params, and
    // addView below does the attaching when asked, which fails with a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_lately_shared_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatelySharedUsersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cl_share_short_message, iv_user_avatar, mtv_user_name. If both the
    // avatar and the name are missing, only R.id.iv_user_avatar is reported, because the break
    // happens at the first failure.
    missingId: {
      id = R.id.cl_share_short_message;
      ConstraintLayout clShareShortMessage = ViewBindings.findChildViewById(rootView, id);
      if (clShareShortMessage == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.mtv_user_name;
      MaterialTextView mtvUserName = ViewBindings.findChildViewById(rootView, id);
      if (mtvUserName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is checked last, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new ItemLatelySharedUsersBinding((ConstraintLayout) rootView, clShareShortMessage,
          ivUserAvatar, mtvUserName);
    }
    // Turns the id left by the break into its resource name; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
