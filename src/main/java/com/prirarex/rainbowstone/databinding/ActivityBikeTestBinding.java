/*
 * Gives typed, final references to every view that the activity_bike_test layout must contain, so
 * callers read fields instead of searching the tree again. Both inflate methods build the view
 * tree and pass its root to bind, which can also be called directly on a tree inflated elsewhere.
 * bind looks up each required id in a fixed order, wraps the two included layouts in their own
 * binding classes, and passes everything to the private constructor. If any id is absent it throws
 * rather than returning a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prirarex.rainbowstone.R;
import com.prirarex.rainbowstone.widgets.FlowLayoutView;

public final class ActivityBikeTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activityBikeAction;

  @NonNull
  public final FlowLayoutView activityBikeFlowlayout;

  /**
   * Holds the binding of an included layout rather than a view, so the views inside it are reached
   * through this object, not by id on the root.
   */
  @NonNull
  public final LayoutCurrencyListEmptyBinding activityBikeNoData;

  @NonNull
  public final ConstraintLayout activityBikeNoDataView;

  @NonNull
  public final ConstraintLayout activityBikeResult;

  @NonNull
  public final MaterialButton activityBikeResultAction;

  @NonNull
  public final AppCompatTextView activityBikeResultActionText;

  @NonNull
  public final ConstraintLayout activityBikeResultActionView;

  @NonNull
  public final AppCompatImageView activityBikeResultImege;

  @NonNull
  public final AppCompatTextView activityBikeResultStatus;

  @NonNull
  public final AppCompatTextView activityBikeResultStatusName;

  @NonNull
  public final AppCompatTextView activityBikeResultTime;

  @NonNull
  public final AppCompatTextView activityBikeResultTimeName;

  @NonNull
  public final MaterialCardView activityBikeResultView;

  @NonNull
  public final AppCompatImageView activityBikeTestRecordImage;

  @NonNull
  public final AppCompatTextView activityBikeTestRecordText;

  @NonNull
  public final ConstraintLayout activityBikeTestRecordView;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and none is null.
   */
  private ActivityBikeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activityBikeAction, @NonNull FlowLayoutView activityBikeFlowlayout,
      @NonNull LayoutCurrencyListEmptyBinding activityBikeNoData,
      @NonNull ConstraintLayout activityBikeNoDataView,
      @NonNull ConstraintLayout activityBikeResult,
      @NonNull MaterialButton activityBikeResultAction,
      @NonNull AppCompatTextView activityBikeResultActionText,
      @NonNull ConstraintLayout activityBikeResultActionView,
      @NonNull AppCompatImageView activityBikeResultImege,
      @NonNull AppCompatTextView activityBikeResultStatus,
      @NonNull AppCompatTextView activityBikeResultStatusName,
      @NonNull AppCompatTextView activityBikeResultTime,
      @NonNull AppCompatTextView activityBikeResultTimeName,
      @NonNull MaterialCardView activityBikeResultView,
      @NonNull AppCompatImageView activityBikeTestRecordImage,
      @NonNull AppCompatTextView activityBikeTestRecordText,
      @NonNull ConstraintLayout activityBikeTestRecordView, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.activityBikeAction = activityBikeAction;
    this.activityBikeFlowlayout = activityBikeFlowlayout;
    this.activityBikeNoData = activityBikeNoData;
    this.activityBikeNoDataView = activityBikeNoDataView;
    this.activityBikeResult = activityBikeResult;
    this.activityBikeResultAction = activityBikeResultAction;
    this.activityBikeResultActionText = activityBikeResultActionText;
    this.activityBikeResultActionView = activityBikeResultActionView;
    this.activityBikeResultImege = activityBikeResultImege;
    this.activityBikeResultStatus = activityBikeResultStatus;
    this.activityBikeResultStatusName = activityBikeResultStatusName;
    this.activityBikeResultTime = activityBikeResultTime;
    this.activityBikeResultTimeName = activityBikeResultTimeName;
    this.activityBikeResultView = activityBikeResultView;
    this.activityBikeTestRecordImage = activityBikeTestRecordImage;
    this.activityBikeTestRecordText = activityBikeTestRecordText;
    this.activityBikeTestRecordView = activityBikeTestRecordView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBikeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout parameters and nothing is attached; the
    // caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBikeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // call returns the layout's own root rather than the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_bike_test, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids. rootView must also be a
   * ConstraintLayout, because it is cast before the constructor runs.
   */
  @NonNull
  public static ActivityBikeTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // single throw below; success returns from inside the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.activity_bike_action;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches. Its generic result is assigned to MaterialButton, so a view of
      // another class under this id causes a ClassCastException instead of the missing-id error.
      MaterialButton activityBikeAction = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeAction == null) {
        break missingId;
      }

      id = R.id.activity_bike_flowlayout;
      FlowLayoutView activityBikeFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeFlowlayout == null) {
        break missingId;
      }

      id = R.id.activity_bike_no_data;
      // Fetched as a plain View because it is not stored itself; it only serves as the root handed
      // to the nested bind.
      View activityBikeNoData = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeNoData == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding never gets a null root; anything it
      // throws leaves this method unchanged, as no try surrounds it.
      LayoutCurrencyListEmptyBinding binding_activityBikeNoData = LayoutCurrencyListEmptyBinding.bind(activityBikeNoData);

      id = R.id.activity_bike_no_data_view;
      ConstraintLayout activityBikeNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeNoDataView == null) {
        break missingId;
      }

      id = R.id.activity_bike_result;
      ConstraintLayout activityBikeResult = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResult == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_action;
      MaterialButton activityBikeResultAction = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultAction == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_action_text;
      AppCompatTextView activityBikeResultActionText = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultActionText == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_action_view;
      ConstraintLayout activityBikeResultActionView = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultActionView == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_imege;
      AppCompatImageView activityBikeResultImege = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultImege == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_status;
      AppCompatTextView activityBikeResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultStatus == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_status_name;
      AppCompatTextView activityBikeResultStatusName = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultStatusName == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_time;
      AppCompatTextView activityBikeResultTime = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultTime == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_time_name;
      AppCompatTextView activityBikeResultTimeName = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultTimeName == null) {
        break missingId;
      }

      id = R.id.activity_bike_result_view;
      MaterialCardView activityBikeResultView = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeResultView == null) {
        break missingId;
      }

      id = R.id.activity_bike_test_record_image;
      AppCompatImageView activityBikeTestRecordImage = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeTestRecordImage == null) {
        break missingId;
      }

      id = R.id.activity_bike_test_record_text;
      AppCompatTextView activityBikeTestRecordText = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeTestRecordText == null) {
        break missingId;
      }

      id = R.id.activity_bike_test_record_view;
      ConstraintLayout activityBikeTestRecordView = ViewBindings.findChildViewById(rootView, id);
      if (activityBikeTestRecordView == null) {
        break missingId;
      }

      // This is the last lookup. When several ids are missing, only the first in this order
      // appears in the message.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // lookup succeeded.
      return new ActivityBikeTestBinding((ConstraintLayout) rootView, activityBikeAction,
          activityBikeFlowlayout, binding_activityBikeNoData, activityBikeNoDataView,
          activityBikeResult, activityBikeResultAction, activityBikeResultActionText,
          activityBikeResultActionView, activityBikeResultImege, activityBikeResultStatus,
          activityBikeResultStatusName, activityBikeResultTime, activityBikeResultTimeName,
          activityBikeResultView, activityBikeTestRecordImage, activityBikeTestRecordText,
          activityBikeTestRecordView, binding_title);
    }
    // Reached only through a break. For example, if activity_bike_result_time is missing, the
    // eleven lookups before it succeed and id still holds R.id.activity_bike_result_time.
    // getResourceName then returns its full name in package:type/entry form, ending in
    // id/activity_bike_result_time.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used even though nothing was dereferenced, so callers catch a
    // missing layout view as that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
