/*
 * Gives typed access to the views of the layout_ota_new_version layout. Either inflate method
 * builds the view tree and passes its root to bind. bind looks up seventeen child views by id in a
 * fixed order and hands them, with the root, to the private constructor. A binding therefore
 * exists only once every required view has been found. The root is stored twice, as rootView and
 * as layoutOtaInfo, and every field is final, so an instance never changes after construction.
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

public final class LayoutOtaNewVersionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind passes the same root object here and to
   * layoutOtaInfo, so the two always refer to one view.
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
   * Not looked up by id: bind casts the root view to this type, so this is the same
   * ConstraintLayout that getRoot returns.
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
   * Private, so bind is the only way to get an instance. It does no checks of its own and relies
   * on bind having found each view first, which is what makes the NonNull annotations hold.
   */
  private LayoutOtaNewVersionBinding(@NonNull ConstraintLayout rootView,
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
   * Returns the root typed as ConstraintLayout rather than the plain View the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to build layout params from,
   * and the view is not attached. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutOtaNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the addView
   * call below would otherwise throw NullPointerException.
   */
  @NonNull
  public static LayoutOtaNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attaching is left
    // off and done by addView instead. With attachToRoot true, inflate would return the parent,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_ota_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required view, bind throws here, and when attachToParent was true the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, since the casts below throw
   * ClassCastException for any other type.
   */
  @NonNull
  public static LayoutOtaNewVersionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so only one missing view is reported even when several are
    // absent, and it is the earliest in this order.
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

      // The root serves as layout_ota_info, so no lookup is needed. This cast runs only after the
      // first five lookups succeed, so a root of the wrong type with one of those views absent
      // reports the missing view rather than a ClassCastException.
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

      // Reached only when all seventeen lookups succeeded. The root is cast again for the rootView
      // argument, giving the same object as layoutOtaInfo.
      return new LayoutOtaNewVersionBinding((ConstraintLayout) rootView, deviceVersionHit,
          deviceVersionIcon, deviceVersionText, layoutNewVersion, layoutNewest, layoutOtaInfo,
          layoutTitle, layoutUpgrading, mbUpgrade, mtvModuleName, mtvNewVersion,
          mtvNewVersionContent, mtvNewVersionTitle, mtvNewVersionValue, mtvProgress, mtvUpgrading,
          pbLoading, pbProgress);
    }
    // The id still holds the lookup that failed. getResourceName gives the full name, such as
    // "com.prirarex.rainbowstone:id/mb_upgrade" when mb_upgrade is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a layout missing a view never yields a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
