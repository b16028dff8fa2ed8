/*
 * Gives typed access to the views of the layout_ota_newest layout, expecting the same view ids and
 * types that LayoutOtaNewVersionBinding binds. The inflate methods create the view tree and pass
 * its root to bind. bind resolves seventeen child views by id in a fixed order and passes them,
 * with the root, to the private constructor, so no binding is created while a required view is
 * missing. The root also fills layoutOtaInfo, and all fields are final once set.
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

public final class LayoutOtaNewestBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind passes the same root here and to layoutOtaInfo,
   * so both always point to one view.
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
   * Filled from the root view itself rather than by an id lookup, so it is identical to what
   * getRoot returns.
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

  /**
   * Private, so instances come only from bind. It performs no checks and depends on bind having
   * found every view, which is why each field can be marked NonNull.
   */
  private LayoutOtaNewestBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout return type, sparing
   * callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's layout_ attributes have no container to produce
   * layout params from, and nothing is attached. The caller adds getRoot() to the hierarchy.
   */
  @NonNull
  public static LayoutOtaNewestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since parent.addView below would throw
   * NullPointerException on null.
   */
  @NonNull
  public static LayoutOtaNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here even when the caller asked for it: with attachToRoot true,
    // inflate returns the parent, whereas bind needs this layout's root. The parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.layout_ota_newest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw, and if attachToParent was true the root is already inside
    // parent at that point.
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout, since the casts below throw
   * ClassCastException for other view types.
   */
  @NonNull
  public static LayoutOtaNewestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first null ends the search, so the error names only the earliest missing view in this
    // order, even when more are absent.
    missingId: {
      id = R.id.device_version_hit;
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

      // No id lookup is done because the root is used as layout_ota_info. The cast comes after
      // five successful lookups, so a wrong-typed root with one of those views missing fails with
      // the NullPointerException below instead of a ClassCastException.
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

      // Only reached once all seventeen lookups returned a view. Casting the root again for
      // rootView makes it the same object as layoutOtaInfo.
      return new LayoutOtaNewestBinding((ConstraintLayout) rootView, deviceVersionHit,
          deviceVersionIcon, deviceVersionText, layoutNewVersion, layoutNewest, layoutOtaInfo,
          layoutTitle, layoutUpgrading, mbUpgrade, mtvModuleName, mtvNewVersion,
          mtvNewVersionContent, mtvNewVersionTitle, mtvNewVersionValue, mtvProgress, mtvUpgrading,
          pbLoading, pbProgress);
    }
    // The id is the one whose lookup failed. For example, a layout without pb_progress yields
    // "Missing required view with ID: com.prirarex.rainbowstone:id/pb_progress".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised before any binding is built, so callers never receive an instance
    // with some views unresolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
