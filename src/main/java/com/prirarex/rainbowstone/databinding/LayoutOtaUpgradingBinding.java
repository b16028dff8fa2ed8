/*
 * Gives callers typed references to the views of the layout_ota_upgrading layout, so they need no
 * lookups by ID of their own. Control runs from inflate to bind: the one-argument inflate
 * delegates to the three-argument one, which inflates the layout, attaches it to a parent if
 * asked, and hands the root to bind. bind resolves each required view in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first ID it could not
 * find. A built binding holds only final references and keeps no other state.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/**
 * A view binding for the {@code layout_ota_upgrading.xml} layout file.
 */
public final class LayoutOtaUpgradingBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind fills this and layoutOtaInfo from the same rootView, so they are
   * one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView deviceVersionHit;

  @NonNull
  public final AppCompatImageView deviceVersionIcon;

  @NonNull
  public final MaterialTextView deviceVersionText;

  @NonNull
  public final ConstraintLayout layoutNewVersion;

  @NonNull
  public final ConstraintLayout layoutNewest;

  /**
   * Not a looked-up child: bind casts the root view into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutOtaInfo;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final ConstraintLayout layoutUpgrading;

  @NonNull
  public final MaterialButton mbUpgrade;

  @NonNull
  public final MaterialTextView mtvModuleName;

  @NonNull
  public final MaterialTextView mtvNewVersion;

  @NonNull
  public final MaterialTextView mtvNewVersionContent;

  @NonNull
  public final MaterialTextView mtvNewVersionTitle;

  @NonNull
  public final MaterialTextView mtvNewVersionValue;

  @NonNull
  public final MaterialTextView mtvProgress;

  @NonNull
  public final MaterialTextView mtvUpgrading;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final ContentLoadingProgressBar pbProgress;

  private LayoutOtaUpgradingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView deviceVersionHit, @NonNull AppCompatImageView deviceVersionIcon,
      @NonNull MaterialTextView deviceVersionText, @NonNull ConstraintLayout layoutNewVersion,
      @NonNull ConstraintLayout layoutNewest, @NonNull ConstraintLayout layoutOtaInfo,
      @NonNull ConstraintLayout layoutTitle, @NonNull ConstraintLayout layoutUpgrading,
      @NonNull MaterialButton mbUpgrade, @NonNull MaterialTextView mtvModuleName,
      @NonNull MaterialTextView mtvNewVersion, @NonNull MaterialTextView mtvNewVersionContent,
      @NonNull MaterialTextView mtvNewVersionTitle, @NonNull MaterialTextView mtvNewVersionValue,
      @NonNull MaterialTextView mtvProgress, @NonNull MaterialTextView mtvUpgrading,
      @NonNull ContentLoadingProgressBar pbLoading,
      @NonNull ContentLoadingProgressBar pbProgress) {
    this.rootView = rootView;
    this.deviceVersionHit = deviceVersionHit;
    this.deviceVersionIcon = deviceVersionIcon;
    this.deviceVersionText = deviceVersionText;
    this.layoutNewVersion = layoutNewVersion;
    this.layoutNewest = layoutNewest;
    this.layoutOtaInfo = layoutOtaInfo;
    this.layoutTitle = layoutTitle;
    this.layoutUpgrading = layoutUpgrading;
    this.mbUpgrade = mbUpgrade;
    this.mtvModuleName = mtvModuleName;
    this.mtvNewVersion = mtvNewVersion;
    this.mtvNewVersionContent = mtvNewVersionContent;
    this.mtvNewVersionTitle = mtvNewVersionTitle;
    this.mtvNewVersionValue = mtvNewVersionValue;
    this.mtvProgress = mtvProgress;
    this.mtvUpgrading = mtvUpgrading;
    this.pbLoading = pbLoading;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; use the
   * three-argument form when the root will go into a ViewGroup.
   */
  @NonNull
  public static LayoutOtaUpgradingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutOtaUpgradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type while still returning the layout root. With attachToRoot true the inflater
    // would return the parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.layout_ota_upgrading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same checks whether or not it was attached.
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so when a lookup yields null the break leaves
   * id naming exactly that view. Example: if mb_upgrade is absent, the seven lookups before it
   * succeed, id is R.id.mb_upgrade at the break, and the exception names that ID.
   */
  @NonNull
  public static LayoutOtaUpgradingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the success path returns from inside it, so the code after the block runs
    // only after some break has fired.
    missingId: {
      id = R.id.device_version_hit;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the ID. Its result is cast to the declared type, so a view of another
      // class at this ID fails with ClassCastException rather than null.
      MaterialTextView deviceVersionHit = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionHit == null) {
        break missingId;
      }

      id = R.id.device_version_icon;
      AppCompatImageView deviceVersionIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionIcon == null) {
        break missingId;
      }

      id = R.id.device_version_text;
      MaterialTextView deviceVersionText = ViewBindings.findChildViewById(rootView, id);
      if (deviceVersionText == null) {
        break missingId;
      }

      id = R.id.layout_new_version;
      ConstraintLayout layoutNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewVersion == null) {
        break missingId;
      }

      id = R.id.layout_newest;
      ConstraintLayout layoutNewest = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewest == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the lookup only covers descendants. A
      // root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutOtaInfo = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_upgrading;
      ConstraintLayout layoutUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrading == null) {
        break missingId;
      }

      id = R.id.mb_upgrade;
      MaterialButton mbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (mbUpgrade == null) {
        break missingId;
      }

      id = R.id.mtv_module_name;
      MaterialTextView mtvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (mtvModuleName == null) {
        break missingId;
      }

      id = R.id.mtv_new_version;
      MaterialTextView mtvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (mtvNewVersion == null) {
        break missingId;
      }

      id = R.id.mtv_new_version_content;
      MaterialTextView mtvNewVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (mtvNewVersionContent == null) {
        break missingId;
      }

      id = R.id.mtv_new_version_title;
      MaterialTextView mtvNewVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvNewVersionTitle == null) {
        break missingId;
      }

      id = R.id.mtv_new_version_value;
      MaterialTextView mtvNewVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvNewVersionValue == null) {
        break missingId;
      }

      id = R.id.mtv_progress;
      MaterialTextView mtvProgress = ViewBindings.findChildViewById(rootView, id);
      if (mtvProgress == null) {
        break missingId;
      }

      id = R.id.mtv_upgrading;
      MaterialTextView mtvUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (mtvUpgrading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ContentLoadingProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new LayoutOtaUpgradingBinding((ConstraintLayout) rootView, deviceVersionHit,
          deviceVersionIcon, deviceVersionText, layoutNewVersion, layoutNewest, layoutOtaInfo,
          layoutTitle, layoutUpgrading, mbUpgrade, mtvModuleName, mtvNewVersion,
          mtvNewVersionContent, mtvNewVersionTitle, mtvNewVersionValue, mtvProgress, mtvUpgrading,
          pbLoading, pbProgress);
    }
    // getResourceName gives package:type/entry, e.g. "Missing required view with ID:
    // com.prirarex.rainbowstone:id/mb_upgrade".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view makes bind throw instead of returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
