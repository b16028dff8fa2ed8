/*
 * Binds the activity_privacy_settings layout to typed fields so callers can reach its views
 * without their own lookups. inflate builds the view tree from the layout resource, can add it to
 * a parent, and then hands the tree to bind. bind looks up each required id in a fixed order and
 * throws at the first one it cannot find. When every view is found, bind passes them all to the
 * private constructor, wrapping the view at R.id.title in a LayoutTitleBinding on the way.
 * Instances hold only final view references and keep no other state.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/**
 * Every field is final and set once in the constructor, so a binding always reflects the one view
 * tree it was built from; inflating the layout again needs a new binding object.
 */
public final class ActivityPrivacySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image views ivInto1 to ivInto5 come from ids iv_into1 to iv_into5, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivInto1;

  @NonNull
  public final AppCompatImageView ivInto2;

  @NonNull
  public final AppCompatImageView ivInto3;

  @NonNull
  public final AppCompatImageView ivInto4;

  @NonNull
  public final AppCompatImageView ivInto5;

  /**
   * The camear, microphone, address and file store rows each have a ConstraintLayout, a
   * MaterialCardView and three MaterialTextView fields ending in Name, Content and Status; field
   * names keep the layout ids' spelling, e.g. privacy_setting_camear becomes privacySettingCamear.
   */
  @NonNull
  public final ConstraintLayout privacySettingCamear;

  @NonNull
  public final MaterialTextView privacySettingCamearContent;

  @NonNull
  public final MaterialTextView privacySettingCamearName;

  @NonNull
  public final MaterialTextView privacySettingCamearStatus;

  @NonNull
  public final MaterialCardView privacySettingCamearView;

  /**
   * Its id uses the prefix privacy_setting_, while the other file store fields use
   * privacy_settings_. bind looks up each id exactly as written, so renaming an id in the layout
   * means changing its lookup in bind as well.
   */
  @NonNull
  public final MaterialCardView privacySettingFileStoreView;

  @NonNull
  public final ConstraintLayout privacySettingMicrophone;

  @NonNull
  public final MaterialTextView privacySettingMicrophoneContent;

  @NonNull
  public final MaterialTextView privacySettingMicrophoneName;

  @NonNull
  public final MaterialTextView privacySettingMicrophoneStatus;

  @NonNull
  public final MaterialCardView privacySettingMicrophoneView;

  /**
   * A single ConstraintLayout bound from the privacy_settings id, even though every row field
   * shares its prefix.
   */
  @NonNull
  public final ConstraintLayout privacySettings;

  @NonNull
  public final ConstraintLayout privacySettingsAddress;

  @NonNull
  public final MaterialTextView privacySettingsAddressContent;

  @NonNull
  public final MaterialTextView privacySettingsAddressName;

  @NonNull
  public final MaterialTextView privacySettingsAddressStatus;

  @NonNull
  public final MaterialCardView privacySettingsAddressView;

  /**
   * The blue group has only three text views plus the privacySettingsPrivacyBlue card; unlike the
   * other rows it has no ConstraintLayout field.
   */
  @NonNull
  public final MaterialTextView privacySettingsBlueContent;

  @NonNull
  public final MaterialTextView privacySettingsBlueName;

  @NonNull
  public final MaterialTextView privacySettingsBlueStatus;

  @NonNull
  public final ConstraintLayout privacySettingsFileStore;

  @NonNull
  public final MaterialTextView privacySettingsFileStoreContent;

  @NonNull
  public final MaterialTextView privacySettingsFileStoreName;

  @NonNull
  public final MaterialTextView privacySettingsFileStoreStatus;

  @NonNull
  public final MaterialCardView privacySettingsPrivacyBlue;

  /**
   * Holds a nested binding rather than a raw view; bind builds it by passing the view found at
   * R.id.title to LayoutTitleBinding.bind.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Private, so instances come only from bind (directly or through inflate), which null-checks
   * every argument before construction; the parameters follow the field order one to one.
   */
  private ActivityPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInto1, @NonNull AppCompatImageView ivInto2,
      @NonNull AppCompatImageView ivInto3, @NonNull AppCompatImageView ivInto4,
      @NonNull AppCompatImageView ivInto5, @NonNull ConstraintLayout privacySettingCamear,
      @NonNull MaterialTextView privacySettingCamearContent,
      @NonNull MaterialTextView privacySettingCamearName,
      @NonNull MaterialTextView privacySettingCamearStatus,
      @NonNull MaterialCardView privacySettingCamearView,
      @NonNull MaterialCardView privacySettingFileStoreView,
      @NonNull ConstraintLayout privacySettingMicrophone,
      @NonNull MaterialTextView privacySettingMicrophoneContent,
      @NonNull MaterialTextView privacySettingMicrophoneName,
      @NonNull MaterialTextView privacySettingMicrophoneStatus,
      @NonNull MaterialCardView privacySettingMicrophoneView,
      @NonNull ConstraintLayout privacySettings,
      @NonNull ConstraintLayout privacySettingsAddress,
      @NonNull MaterialTextView privacySettingsAddressContent,
      @NonNull MaterialTextView privacySettingsAddressName,
      @NonNull MaterialTextView privacySettingsAddressStatus,
      @NonNull MaterialCardView privacySettingsAddressView,
      @NonNull MaterialTextView privacySettingsBlueContent,
      @NonNull MaterialTextView privacySettingsBlueName,
      @NonNull MaterialTextView privacySettingsBlueStatus,
      @NonNull ConstraintLayout privacySettingsFileStore,
      @NonNull MaterialTextView privacySettingsFileStoreContent,
      @NonNull MaterialTextView privacySettingsFileStoreName,
      @NonNull MaterialTextView privacySettingsFileStoreStatus,
      @NonNull MaterialCardView privacySettingsPrivacyBlue, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.ivInto1 = ivInto1;
    this.ivInto2 = ivInto2;
    this.ivInto3 = ivInto3;
    this.ivInto4 = ivInto4;
    this.ivInto5 = ivInto5;
    this.privacySettingCamear = privacySettingCamear;
    this.privacySettingCamearContent = privacySettingCamearContent;
    this.privacySettingCamearName = privacySettingCamearName;
    this.privacySettingCamearStatus = privacySettingCamearStatus;
    this.privacySettingCamearView = privacySettingCamearView;
    this.privacySettingFileStoreView = privacySettingFileStoreView;
    this.privacySettingMicrophone = privacySettingMicrophone;
    this.privacySettingMicrophoneContent = privacySettingMicrophoneContent;
    this.privacySettingMicrophoneName = privacySettingMicrophoneName;
    this.privacySettingMicrophoneStatus = privacySettingMicrophoneStatus;
    this.privacySettingMicrophoneView = privacySettingMicrophoneView;
    this.privacySettings = privacySettings;
    this.privacySettingsAddress = privacySettingsAddress;
    this.privacySettingsAddressContent = privacySettingsAddressContent;
    this.privacySettingsAddressName = privacySettingsAddressName;
    this.privacySettingsAddressStatus = privacySettingsAddressStatus;
    this.privacySettingsAddressView = privacySettingsAddressView;
    this.privacySettingsBlueContent = privacySettingsBlueContent;
    this.privacySettingsBlueName = privacySettingsBlueName;
    this.privacySettingsBlueStatus = privacySettingsBlueStatus;
    this.privacySettingsFileStore = privacySettingsFileStore;
    this.privacySettingsFileStoreContent = privacySettingsFileStoreContent;
    this.privacySettingsFileStoreName = privacySettingsFileStoreName;
    this.privacySettingsFileStoreStatus = privacySettingsFileStoreStatus;
    this.privacySettingsPrivacyBlue = privacySettingsPrivacyBlue;
    this.title = title;
  }

  /**
   * Satisfies ViewBinding by returning the top of the bound tree: the view inflate created, or the
   * one given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: the same as inflate(inflater, null, false), so the root gets
   * no layout params from any parent.
   */
  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls
   * parent.addView.
   */
  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. parent is still passed so the inflater
    // can build layout params for root from the layout's attributes. With attachToRoot true,
    // inflate would return parent instead of root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing, root has already been added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the required ids, whether it was inflated here or came from
   * elsewhere. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labelled block lets each failed lookup jump past the return while id still holds the
    // failing resource id. Checks run in field order, so only the first missing view is reported;
    // for example, if both iv_into2 and title are missing, the message names iv_into2.
    missingId: {
      id = R.id.iv_into1;
      AppCompatImageView ivInto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto1 == null) {
        break missingId;
      }

      id = R.id.iv_into2;
      AppCompatImageView ivInto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto2 == null) {
        break missingId;
      }

      id = R.id.iv_into3;
      AppCompatImageView ivInto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto3 == null) {
        break missingId;
      }

      id = R.id.iv_into4;
      AppCompatImageView ivInto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto4 == null) {
        break missingId;
      }

      id = R.id.iv_into5;
      AppCompatImageView ivInto5 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto5 == null) {
        break missingId;
      }

      id = R.id.privacy_setting_camear;
      ConstraintLayout privacySettingCamear = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingCamear == null) {
        break missingId;
      }

      id = R.id.privacy_setting_camear_content;
      MaterialTextView privacySettingCamearContent = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingCamearContent == null) {
        break missingId;
      }

      id = R.id.privacy_setting_camear_name;
      MaterialTextView privacySettingCamearName = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingCamearName == null) {
        break missingId;
      }

      id = R.id.privacy_setting_camear_status;
      MaterialTextView privacySettingCamearStatus = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingCamearStatus == null) {
        break missingId;
      }

      id = R.id.privacy_setting_camear_view;
      MaterialCardView privacySettingCamearView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingCamearView == null) {
        break missingId;
      }

      id = R.id.privacy_setting_file_store_view;
      MaterialCardView privacySettingFileStoreView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingFileStoreView == null) {
        break missingId;
      }

      id = R.id.privacy_setting_microphone;
      ConstraintLayout privacySettingMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingMicrophone == null) {
        break missingId;
      }

      id = R.id.privacy_setting_microphone_content;
      MaterialTextView privacySettingMicrophoneContent = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingMicrophoneContent == null) {
        break missingId;
      }

      id = R.id.privacy_setting_microphone_name;
      MaterialTextView privacySettingMicrophoneName = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingMicrophoneName == null) {
        break missingId;
      }

      id = R.id.privacy_setting_microphone_status;
      MaterialTextView privacySettingMicrophoneStatus = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingMicrophoneStatus == null) {
        break missingId;
      }

      id = R.id.privacy_setting_microphone_view;
      MaterialCardView privacySettingMicrophoneView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingMicrophoneView == null) {
        break missingId;
      }

      id = R.id.privacy_settings;
      ConstraintLayout privacySettings = ViewBindings.findChildViewById(rootView, id);
      if (privacySettings == null) {
        break missingId;
      }

      id = R.id.privacy_settings_address;
      ConstraintLayout privacySettingsAddress = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAddress == null) {
        break missingId;
      }

      id = R.id.privacy_settings_address_content;
      MaterialTextView privacySettingsAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAddressContent == null) {
        break missingId;
      }

      id = R.id.privacy_settings_address_name;
      MaterialTextView privacySettingsAddressName = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAddressName == null) {
        break missingId;
      }

      id = R.id.privacy_settings_address_status;
      MaterialTextView privacySettingsAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAddressStatus == null) {
        break missingId;
      }

      id = R.id.privacy_settings_address_view;
      MaterialCardView privacySettingsAddressView = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsAddressView == null) {
        break missingId;
      }

      id = R.id.privacy_settings_blue_content;
      MaterialTextView privacySettingsBlueContent = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsBlueContent == null) {
        break missingId;
      }

      id = R.id.privacy_settings_blue_name;
      MaterialTextView privacySettingsBlueName = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsBlueName == null) {
        break missingId;
      }

      id = R.id.privacy_settings_blue_status;
      MaterialTextView privacySettingsBlueStatus = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsBlueStatus == null) {
        break missingId;
      }

      id = R.id.privacy_settings_file_store;
      ConstraintLayout privacySettingsFileStore = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsFileStore == null) {
        break missingId;
      }

      id = R.id.privacy_settings_file_store_content;
      MaterialTextView privacySettingsFileStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsFileStoreContent == null) {
        break missingId;
      }

      id = R.id.privacy_settings_file_store_name;
      MaterialTextView privacySettingsFileStoreName = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsFileStoreName == null) {
        break missingId;
      }

      id = R.id.privacy_settings_file_store_status;
      MaterialTextView privacySettingsFileStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsFileStoreStatus == null) {
        break missingId;
      }

      id = R.id.privacy_settings_privacy_blue;
      MaterialCardView privacySettingsPrivacyBlue = ViewBindings.findChildViewById(rootView, id);
      if (privacySettingsPrivacyBlue == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only LayoutTitleBinding.bind needs it; a missing title
      // breaks out here before that nested bind is called.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // If LayoutTitleBinding.bind throws, the exception leaves this method directly and skips the
      // missing-view message below.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast assumes the layout's root is a ConstraintLayout; it runs only after every lookup
      // above has succeeded.
      return new ActivityPrivacySettingsBinding((ConstraintLayout) rootView, ivInto1, ivInto2,
          ivInto3, ivInto4, ivInto5, privacySettingCamear, privacySettingCamearContent,
          privacySettingCamearName, privacySettingCamearStatus, privacySettingCamearView,
          privacySettingFileStoreView, privacySettingMicrophone, privacySettingMicrophoneContent,
          privacySettingMicrophoneName, privacySettingMicrophoneStatus,
          privacySettingMicrophoneView, privacySettings, privacySettingsAddress,
          privacySettingsAddressContent, privacySettingsAddressName, privacySettingsAddressStatus,
          privacySettingsAddressView, privacySettingsBlueContent, privacySettingsBlueName,
          privacySettingsBlueStatus, privacySettingsFileStore, privacySettingsFileStoreContent,
          privacySettingsFileStoreName, privacySettingsFileStoreStatus,
          privacySettingsPrivacyBlue, binding_title);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if iv_into3 is
    // absent, the message ends with "com.prirarex.rainbowstone:id/iv_into3".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException; nothing here catches it, so callers of
    // inflate or bind receive it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
