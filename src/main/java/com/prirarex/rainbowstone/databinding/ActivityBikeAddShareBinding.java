/*
 * Inflates the activity_bike_add_share layout and holds nineteen of its views plus the included
 * title in final public fields. bind finds each view by id in field order, casts it to the
 * declared type and builds an instance only when every lookup succeeds. On the first missing id it
 * throws with that id's resource name. The inflate overloads differ only in whether a parent
 * supplies layout params and receives the root.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ActivityBikeAddShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOtherShare;

  @NonNull
  public final ConstraintLayout clShareCopy;

  @NonNull
  public final ConstraintLayout clShareMore;

  @NonNull
  public final ConstraintLayout clShareReceivedUser;

  @NonNull
  public final ConstraintLayout clShareShortMessage;

  @NonNull
  public final AppCompatImageView ivCopyIcon;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final AppCompatImageView ivMoreIcon;

  @NonNull
  public final AppCompatImageView ivShortMessageIcon;

  @NonNull
  public final MaterialCardView mcAccountShare;

  @NonNull
  public final MaterialCardView mcBikeInfo;

  @NonNull
  public final MaterialCardView mcOtherShare;

  @NonNull
  public final MaterialCardView mcShareReceivedUser;

  @NonNull
  public final MaterialTextView mtvCopyName;

  @NonNull
  public final MaterialTextView mtvDeviceName;

  @NonNull
  public final MaterialTextView mtvMoreName;

  @NonNull
  public final MaterialTextView mtvShareApp;

  @NonNull
  public final MaterialTextView mtvShortMessageName;

  @NonNull
  public final RecyclerView rvShareReceivedUser;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Twenty-one positional parameters, several sharing a type (five ConstraintLayout, four image
   * views, four cards, five text views). A reordered argument in bind would compile and bind the
   * wrong view to a field.
   */
  private ActivityBikeAddShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOtherShare, @NonNull ConstraintLayout clShareCopy,
      @NonNull ConstraintLayout clShareMore, @NonNull ConstraintLayout clShareReceivedUser,
      @NonNull ConstraintLayout clShareShortMessage, @NonNull AppCompatImageView ivCopyIcon,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull AppCompatImageView ivMoreIcon,
      @NonNull AppCompatImageView ivShortMessageIcon, @NonNull MaterialCardView mcAccountShare,
      @NonNull MaterialCardView mcBikeInfo, @NonNull MaterialCardView mcOtherShare,
      @NonNull MaterialCardView mcShareReceivedUser, @NonNull MaterialTextView mtvCopyName,
      @NonNull MaterialTextView mtvDeviceName, @NonNull MaterialTextView mtvMoreName,
      @NonNull MaterialTextView mtvShareApp, @NonNull MaterialTextView mtvShortMessageName,
      @NonNull RecyclerView rvShareReceivedUser, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.clOtherShare = clOtherShare;
    this.clShareCopy = clShareCopy;
    this.clShareMore = clShareMore;
    this.clShareReceivedUser = clShareReceivedUser;
    this.clShareShortMessage = clShareShortMessage;
    this.ivCopyIcon = ivCopyIcon;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivMoreIcon = ivMoreIcon;
    this.ivShortMessageIcon = ivShortMessageIcon;
    this.mcAccountShare = mcAccountShare;
    this.mcBikeInfo = mcBikeInfo;
    this.mcOtherShare = mcOtherShare;
    this.mcShareReceivedUser = mcShareReceivedUser;
    this.mtvCopyName = mtvCopyName;
    this.mtvDeviceName = mtvDeviceName;
    this.mtvMoreName = mtvMoreName;
    this.mtvShareApp = mtvShareApp;
    this.mtvShortMessageName = mtvShortMessageName;
    this.rvShareReceivedUser = rvShareReceivedUser;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top ConstraintLayout, the view to attach or pass on as this screen's
    // content.
    return rootView;
  }

  @NonNull
  public static ActivityBikeAddShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeAddShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root. With true it would return
    // the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_bike_add_share, parent, false);
    if (attachToParent) {
      // Manual attach. Passing true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBikeAddShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Break exits with id set to the failing lookup. For example, if the first eighteen succeed
    // and rv_share_received_user is absent, id holds R.id.rv_share_received_user and title is
    // never looked up.
    missingId: {
      id = R.id.cl_other_share;
      // A null result means no view with this id lies below rootView. A found view of another
      // class throws ClassCastException at this assignment instead of reaching the null check.
      ConstraintLayout clOtherShare = ViewBindings.findChildViewById(rootView, id);
      if (clOtherShare == null) {
        break missingId;
      }

      id = R.id.cl_share_copy;
      ConstraintLayout clShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (clShareCopy == null) {
        break missingId;
      }

      id = R.id.cl_share_more;
      ConstraintLayout clShareMore = ViewBindings.findChildViewById(rootView, id);
      if (clShareMore == null) {
        break missingId;
      }

      id = R.id.cl_share_received_user;
      ConstraintLayout clShareReceivedUser = ViewBindings.findChildViewById(rootView, id);
      if (clShareReceivedUser == null) {
        break missingId;
      }

      id = R.id.cl_share_short_message;
      ConstraintLayout clShareShortMessage = ViewBindings.findChildViewById(rootView, id);
      if (clShareShortMessage == null) {
        break missingId;
      }

      id = R.id.iv_copy_icon;
      AppCompatImageView ivCopyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_icon;
      AppCompatImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_short_message_icon;
      AppCompatImageView ivShortMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortMessageIcon == null) {
        break missingId;
      }

      id = R.id.mc_account_share;
      // The four card lookups require MaterialCardView at these ids. A plain CardView or other
      // class would fail the cast.
      MaterialCardView mcAccountShare = ViewBindings.findChildViewById(rootView, id);
      if (mcAccountShare == null) {
        break missingId;
      }

      id = R.id.mc_bike_info;
      MaterialCardView mcBikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcBikeInfo == null) {
        break missingId;
      }

      id = R.id.mc_other_share;
      MaterialCardView mcOtherShare = ViewBindings.findChildViewById(rootView, id);
      if (mcOtherShare == null) {
        break missingId;
      }

      id = R.id.mc_share_received_user;
      MaterialCardView mcShareReceivedUser = ViewBindings.findChildViewById(rootView, id);
      if (mcShareReceivedUser == null) {
        break missingId;
      }

      id = R.id.mtv_copy_name;
      MaterialTextView mtvCopyName = ViewBindings.findChildViewById(rootView, id);
      if (mtvCopyName == null) {
        break missingId;
      }

      id = R.id.mtv_device_name;
      MaterialTextView mtvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mtvDeviceName == null) {
        break missingId;
      }

      id = R.id.mtv_more_name;
      MaterialTextView mtvMoreName = ViewBindings.findChildViewById(rootView, id);
      if (mtvMoreName == null) {
        break missingId;
      }

      id = R.id.mtv_share_app;
      MaterialTextView mtvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (mtvShareApp == null) {
        break missingId;
      }

      id = R.id.mtv_short_message_name;
      MaterialTextView mtvShortMessageName = ViewBindings.findChildViewById(rootView, id);
      if (mtvShortMessageName == null) {
        break missingId;
      }

      id = R.id.rv_share_received_user;
      // Only finds the RecyclerView. bind sets no adapter or layout manager on it.
      RecyclerView rvShareReceivedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvShareReceivedUser == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and wrapped in its own binding on the next step, so the included
      // title is reached through one field.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // Assumes the layout's top element is a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityBikeAddShareBinding((ConstraintLayout) rootView, clOtherShare,
          clShareCopy, clShareMore, clShareReceivedUser, clShareShortMessage, ivCopyIcon,
          ivDeviceIcon, ivMoreIcon, ivShortMessageIcon, mcAccountShare, mcBikeInfo, mcOtherShare,
          mcShareReceivedUser, mtvCopyName, mtvDeviceName, mtvMoreName, mtvShareApp,
          mtvShortMessageName, rvShareReceivedUser, binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
