/*
 * Gives typed access to the views of the activity_add_device layout: twenty-one widgets plus the
 * included title as a nested LayoutTitleBinding. The inflate overloads inflate that layout and
 * pass its root to bind. bind resolves the required ids in a fixed order and builds an instance
 * through the private constructor only when all of them are found. Otherwise it throws with the
 * resource name of the first missing id. All fields are public and final, set once, and never
 * null.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;
import com.prirarex.rainbowstone.widgets.SwitchButton;

public final class ActivityAddDeviceBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the ViewBinding interface requires; it is the root view bind was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewServiceHint;

  @NonNull
  public final ConstraintLayout clBluetooth;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clSearched;

  @NonNull
  public final ConstraintLayout clSearching;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ConstraintLayout clWifi;

  @NonNull
  public final AppCompatImageView ivSearching;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final MaterialButton mbSearch;

  @NonNull
  public final MaterialCardView mc2;

  @NonNull
  public final MaterialTextView mtvTips;

  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * SwitchButton is the app's own widget class, so the view under switch_bluetooth must be an
   * instance of it for bind to succeed.
   */
  @NonNull
  public final SwitchButton switchBluetooth;

  @NonNull
  public final SwitchButton switchLocation;

  @NonNull
  public final SwitchButton switchWifi;

  @NonNull
  public final MaterialTextView tipsTitle;

  /**
   * The binding of the included title layout, not a view; its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final MaterialTextView tvSearching;

  @NonNull
  public final AppCompatTextView tvServiceHint;

  @NonNull
  public final AppCompatTextView tvServiceSettingLink;

  /**
   * Private, so only bind creates instances. Many parameters in a row share a type, such as the
   * eight ConstraintLayout arguments, so the argument order in bind's constructor call must match
   * this list exactly.
   */
  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewServiceHint, @NonNull ConstraintLayout clBluetooth,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clSearched, @NonNull ConstraintLayout clSearching,
      @NonNull ConstraintLayout clTips, @NonNull ConstraintLayout clWifi,
      @NonNull AppCompatImageView ivSearching, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull MaterialButton mbSearch, @NonNull MaterialCardView mc2,
      @NonNull MaterialTextView mtvTips, @NonNull RecyclerView rvDeviceList,
      @NonNull SwitchButton switchBluetooth, @NonNull SwitchButton switchLocation,
      @NonNull SwitchButton switchWifi, @NonNull MaterialTextView tipsTitle,
      @NonNull LayoutTitleBinding title, @NonNull MaterialTextView tvSearching,
      @NonNull AppCompatTextView tvServiceHint, @NonNull AppCompatTextView tvServiceSettingLink) {
    this.rootView = rootView;
    this.cardViewServiceHint = cardViewServiceHint;
    this.clBluetooth = clBluetooth;
    this.clContent = clContent;
    this.clLocation = clLocation;
    this.clSearched = clSearched;
    this.clSearching = clSearching;
    this.clTips = clTips;
    this.clWifi = clWifi;
    this.ivSearching = ivSearching;
    this.layoutRefresh = layoutRefresh;
    this.mbSearch = mbSearch;
    this.mc2 = mc2;
    this.mtvTips = mtvTips;
    this.rvDeviceList = rvDeviceList;
    this.switchBluetooth = switchBluetooth;
    this.switchLocation = switchLocation;
    this.switchWifi = switchWifi;
    this.tipsTitle = tipsTitle;
    this.title = title;
    this.tvSearching = tvSearching;
    this.tvServiceHint = tvServiceHint;
    this.tvServiceSettingLink = tvServiceSettingLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off because the inflater would otherwise return the parent instead of
    // the inflated root that bind needs; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation; passing attachToParent true with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card_view_service_hint;
      // Lookups follow this fixed order, and the first failure ends the block. If
      // card_view_service_hint and cl_wifi are both absent, only card_view_service_hint is
      // reported.
      MaterialCardView cardViewServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (cardViewServiceHint == null) {
        break missingId;
      }

      id = R.id.cl_bluetooth;
      ConstraintLayout clBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (clBluetooth == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_searched;
      ConstraintLayout clSearched = ViewBindings.findChildViewById(rootView, id);
      if (clSearched == null) {
        break missingId;
      }

      id = R.id.cl_searching;
      ConstraintLayout clSearching = ViewBindings.findChildViewById(rootView, id);
      if (clSearching == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.cl_wifi;
      ConstraintLayout clWifi = ViewBindings.findChildViewById(rootView, id);
      if (clWifi == null) {
        break missingId;
      }

      id = R.id.iv_searching;
      AppCompatImageView ivSearching = ViewBindings.findChildViewById(rootView, id);
      if (ivSearching == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      // The generic lookup result is cast to SwipeRefreshLayout on assignment, so a view of
      // another class under layout_refresh throws ClassCastException instead of reporting a
      // missing id.
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.mb_search;
      MaterialButton mbSearch = ViewBindings.findChildViewById(rootView, id);
      if (mbSearch == null) {
        break missingId;
      }

      id = R.id.mc2;
      MaterialCardView mc2 = ViewBindings.findChildViewById(rootView, id);
      if (mc2 == null) {
        break missingId;
      }

      id = R.id.mtv_tips;
      MaterialTextView mtvTips = ViewBindings.findChildViewById(rootView, id);
      if (mtvTips == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.switch_bluetooth;
      // As with every lookup, the cast to the declared type happens here, so the switch ids must
      // resolve to SwitchButton views.
      SwitchButton switchBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchBluetooth == null) {
        break missingId;
      }

      id = R.id.switch_location;
      SwitchButton switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switch_wifi;
      SwitchButton switchWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchWifi == null) {
        break missingId;
      }

      id = R.id.tips_title;
      MaterialTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because only the binding built from it is stored.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only once the title view is known to exist; the lookups after it still run before
      // any instance is created.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.tv_searching;
      MaterialTextView tvSearching = ViewBindings.findChildViewById(rootView, id);
      if (tvSearching == null) {
        break missingId;
      }

      id = R.id.tv_service_hint;
      AppCompatTextView tvServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHint == null) {
        break missingId;
      }

      id = R.id.tv_service_setting_link;
      AppCompatTextView tvServiceSettingLink = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSettingLink == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // even when every child was found.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, cardViewServiceHint,
          clBluetooth, clContent, clLocation, clSearched, clSearching, clTips, clWifi, ivSearching,
          layoutRefresh, mbSearch, mc2, mtvTips, rvDeviceList, switchBluetooth, switchLocation,
          switchWifi, tipsTitle, binding_title, tvSearching, tvServiceHint, tvServiceSettingLink);
    }
    // id still holds the failed lookup. A missing tv_service_setting_link, checked last, is
    // reported only after all twenty-one earlier lookups succeed, as a name of the form
    // package:id/tv_service_setting_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
