/*
 * Gives typed access to the views of the activity_account_setting layout: eighteen widgets plus
 * the included title, held as a nested LayoutTitleBinding. The inflate overloads build the view
 * tree and pass its root to bind. bind resolves each required id in turn, stopping at the first
 * one it cannot find, and on success feeds every result to the private constructor. Instances
 * therefore exist only when all nineteen lookups succeed, and no field is ever null.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, so it is also the top of the inflated tree
   * when inflate created it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvNickName;

  @NonNull
  public final AppCompatImageView ivAgeArrow;

  @NonNull
  public final AppCompatImageView ivNickNameArrow;

  @NonNull
  public final AppCompatImageView ivSexArrow;

  @NonNull
  public final AppCompatImageView ivTimeArrow;

  /**
   * Holds the binding of the included title layout rather than the included view itself.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final AppCompatTextView tvAgeTitle;

  @NonNull
  public final AppCompatTextView tvAgeValue;

  @NonNull
  public final ConstraintLayout tvAgeView;

  @NonNull
  public final AppCompatTextView tvNickNameTitle;

  @NonNull
  public final AppCompatTextView tvNickNameValue;

  @NonNull
  public final ConstraintLayout tvNickNameView;

  @NonNull
  public final AppCompatTextView tvSexTitle;

  @NonNull
  public final AppCompatTextView tvSexValue;

  @NonNull
  public final ConstraintLayout tvSexView;

  @NonNull
  public final AppCompatTextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTimeValue;

  @NonNull
  public final ConstraintLayout tvTimeView;

  @NonNull
  public final ConstraintLayout tvView;

  /**
   * Private, so bind is the only way to build an instance. Several adjacent parameters share a
   * type, such as the AppCompatTextView title and value pairs. A swapped argument in bind's
   * constructor call would still compile and silently bind the wrong view to a field.
   */
  private ActivityAccountSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvNickName, @NonNull AppCompatImageView ivAgeArrow,
      @NonNull AppCompatImageView ivNickNameArrow, @NonNull AppCompatImageView ivSexArrow,
      @NonNull AppCompatImageView ivTimeArrow, @NonNull LayoutTitleBinding title,
      @NonNull AppCompatTextView tvAgeTitle, @NonNull AppCompatTextView tvAgeValue,
      @NonNull ConstraintLayout tvAgeView, @NonNull AppCompatTextView tvNickNameTitle,
      @NonNull AppCompatTextView tvNickNameValue, @NonNull ConstraintLayout tvNickNameView,
      @NonNull AppCompatTextView tvSexTitle, @NonNull AppCompatTextView tvSexValue,
      @NonNull ConstraintLayout tvSexView, @NonNull AppCompatTextView tvTimeTitle,
      @NonNull AppCompatTextView tvTimeValue, @NonNull ConstraintLayout tvTimeView,
      @NonNull ConstraintLayout tvView) {
    this.rootView = rootView;
    this.cvNickName = cvNickName;
    this.ivAgeArrow = ivAgeArrow;
    this.ivNickNameArrow = ivNickNameArrow;
    this.ivSexArrow = ivSexArrow;
    this.ivTimeArrow = ivTimeArrow;
    this.title = title;
    this.tvAgeTitle = tvAgeTitle;
    this.tvAgeValue = tvAgeValue;
    this.tvAgeView = tvAgeView;
    this.tvNickNameTitle = tvNickNameTitle;
    this.tvNickNameValue = tvNickNameValue;
    this.tvNickNameView = tvNickNameView;
    this.tvSexTitle = tvSexTitle;
    this.tvSexValue = tvSexValue;
    this.tvSexView = tvSexView;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeValue = tvTimeValue;
    this.tvTimeView = tvTimeView;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attach on, it would return the parent rather than the
    // inflated root, and bind must see the inflated root.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, after inflation; a null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_nick_name;
      // Each generic lookup is cast to the declared variable type, so a view of a different class
      // under this id throws ClassCastException instead of reaching the missing-id branch.
      CardView cvNickName = ViewBindings.findChildViewById(rootView, id);
      if (cvNickName == null) {
        break missingId;
      }

      id = R.id.iv_age_arrow;
      AppCompatImageView ivAgeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_nick_name_arrow;
      AppCompatImageView ivNickNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNickNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex_arrow;
      AppCompatImageView ivSexArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSexArrow == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      AppCompatImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because the field keeps a binding built from it, not the view
      // itself.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view is known to exist, and before the remaining text views are
      // checked.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.tv_age_title;
      AppCompatTextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tv_age_value;
      AppCompatTextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_age_view;
      ConstraintLayout tvAgeView = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeView == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_title;
      AppCompatTextView tvNickNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_value;
      AppCompatTextView tvNickNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameValue == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_view;
      ConstraintLayout tvNickNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameView == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      AppCompatTextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      AppCompatTextView tvSexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_sex_view;
      ConstraintLayout tvSexView = ViewBindings.findChildViewById(rootView, id);
      if (tvSexView == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      AppCompatTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_time_view;
      ConstraintLayout tvTimeView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeView == null) {
        break missingId;
      }

      id = R.id.tv_view;
      ConstraintLayout tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout; any other root class throws
      // ClassCastException at this cast.
      return new ActivityAccountSettingBinding((ConstraintLayout) rootView, cvNickName, ivAgeArrow,
          ivNickNameArrow, ivSexArrow, ivTimeArrow, binding_title, tvAgeTitle, tvAgeValue,
          tvAgeView, tvNickNameTitle, tvNickNameValue, tvNickNameView, tvSexTitle, tvSexValue,
          tvSexView, tvTimeTitle, tvTimeValue, tvTimeView, tvView);
    }
    // Reached with id still set to the lookup that failed. tv_view is checked last, so it is
    // reported only when all eighteen earlier lookups succeeded, giving a name of the form
    // package:id/tv_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
