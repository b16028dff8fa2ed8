/*
 * Wraps the inflated activity_bike_shared_user_info layout. It exposes the root ConstraintLayout,
 * fourteen required descendant views and one nested TitleBarBinding. The inflate overloads build
 * the view tree and pass it to bind. bind looks up each required id in a fixed order, casts each
 * view to its field type and hands them all to the constructor. The first id it cannot find stops
 * the lookup and is reported by resource name in a NullPointerException, so a caller gets a fully
 * populated binding or none at all.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirarex.rainbowstone.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentBody;

  @NonNull
  public final ConstraintLayout contentFooter;

  @NonNull
  public final ConstraintLayout contentHeader;

  @NonNull
  public final AppCompatImageView icAvtr;

  @NonNull
  public final AppCompatImageView icBadge;

  @NonNull
  public final MaterialCardView itemAddress;

  @NonNull
  public final MaterialCardView itemBio;

  @NonNull
  public final MaterialCardView itemStatus;

  @NonNull
  public final MaterialTextView txtAddressData;

  @NonNull
  public final MaterialTextView txtBioData;

  @NonNull
  public final MaterialTextView txtDataTitle;

  @NonNull
  public final MaterialTextView txtEmailData;

  @NonNull
  public final MaterialTextView txtPhoneData;

  @NonNull
  public final MaterialTextView txtStatusData;

  /**
   * Holds the binding that TitleBarBinding.bind built from the view under R.id.title, not that
   * view itself, so its inner views are reached through this object.
   */
  @NonNull
  public final TitleBarBinding txtTitleContainer;

  public DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentBody, @NonNull ConstraintLayout contentFooter,
      @NonNull ConstraintLayout contentHeader, @NonNull AppCompatImageView icAvtr,
      @NonNull AppCompatImageView icBadge, @NonNull MaterialCardView itemAddress,
      @NonNull MaterialCardView itemBio, @NonNull MaterialCardView itemStatus,
      @NonNull MaterialTextView txtAddressData, @NonNull MaterialTextView txtBioData,
      @NonNull MaterialTextView txtDataTitle, @NonNull MaterialTextView txtEmailData,
      @NonNull MaterialTextView txtPhoneData, @NonNull MaterialTextView txtStatusData,
      @NonNull TitleBarBinding txtTitleContainer) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.contentFooter = contentFooter;
    this.contentHeader = contentHeader;
    this.icAvtr = icAvtr;
    this.icBadge = icBadge;
    this.itemAddress = itemAddress;
    this.itemBio = itemBio;
    this.itemStatus = itemStatus;
    this.txtAddressData = txtAddressData;
    this.txtBioData = txtBioData;
    this.txtDataTitle = txtDataTitle;
    this.txtEmailData = txtEmailData;
    this.txtPhoneData = txtPhoneData;
    this.txtStatusData = txtStatusData;
    this.txtTitleContainer = txtTitleContainer;
  }

  /**
   * Satisfies ViewBinding with the top of the inflated tree, typed as ConstraintLayout rather than
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the layout's own root; with true, parent itself would come
    // back and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_bike_shared_user_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: it must be a ConstraintLayout, or the closing cast
   * throws ClassCastException, and every required id must lie beneath it.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so at a break it still holds the id that failed.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order, so if both cl_avatar and cl_name were absent, the block would
      // break at cl_avatar and only that name would appear in the message.
      id = R.id.cl_avatar;
      ConstraintLayout contentBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.cl_effective_time;
      ConstraintLayout contentFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFooter == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout contentHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.iv_into3;
      // A view found under the id but of another class makes this cast throw ClassCastException
      // instead of the missing-id error.
      AppCompatImageView icAvtr = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icAvtr == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView icBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBadge == null) {
        break missingId;
      }

      id = R.id.mc_cancel_share;
      MaterialCardView itemAddress = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.mc_effective_time;
      MaterialCardView itemBio = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (itemBio == null) {
        break missingId;
      }

      id = R.id.mc_user_info;
      MaterialCardView itemStatus = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.mtv_effective_time;
      MaterialTextView txtAddressData = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddressData == null) {
        break missingId;
      }

      id = R.id.mtv_name;
      MaterialTextView txtBioData = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBioData == null) {
        break missingId;
      }

      id = R.id.text_cancel_share;
      MaterialTextView txtDataTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDataTitle == null) {
        break missingId;
      }

      id = R.id.text_effective_time;
      MaterialTextView txtEmailData = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmailData == null) {
        break missingId;
      }

      id = R.id.text_head_portrait;
      MaterialTextView txtPhoneData = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneData == null) {
        break missingId;
      }

      id = R.id.text_name;
      MaterialTextView txtStatusData = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStatusData == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because it goes to TitleBarBinding.bind rather than into a field
      // directly.
      View txtTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleContainer == null) {
        break missingId;
      }
      TitleBarBinding binding_txtTitleContainer = TitleBarBinding.bind(txtTitleContainer);

      // Reached only when every lookup succeeded, so each argument is non-null.
      return new DashboardBinding((ConstraintLayout) rootView, contentBody, contentFooter,
          contentHeader, icAvtr, icBadge, itemAddress, itemBio, itemStatus, txtAddressData,
          txtBioData, txtDataTitle, txtEmailData, txtPhoneData, txtStatusData,
          binding_txtTitleContainer);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
