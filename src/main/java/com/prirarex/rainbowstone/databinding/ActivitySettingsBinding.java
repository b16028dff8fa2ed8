/*
 * Gives typed access to the views of R.layout.activity_settings: its constraint layouts, image
 * views, cards, text labels, the voice switch and a nested title binding. inflate builds the tree
 * and hands its root to bind, and bind can also be called on a root inflated elsewhere. bind looks
 * up thirty-eight child ids one after another. It throws at the first one that is absent, and
 * otherwise passes every view to the private constructor. After that the object only exposes final
 * fields, and getRoot returns the outer ConstraintLayout.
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
import com.prirarex.rainbowstone.widgets.SwitchButton;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires. It is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor, so a binding always refers
   * to the views of the one tree it was bound to. A new tree needs a new call to bind.
   */
  @NonNull
  public final MaterialCardView cardPermission;

  /**
   * The cl-prefixed fields are ConstraintLayout references found under matching cl_ ids. Each of
   * those views must be a ConstraintLayout in the layout, or its assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clAccountSecurity;

  @NonNull
  public final ConstraintLayout clAutoBoot;

  @NonNull
  public final ConstraintLayout clBackgroundRunning;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clCleanCache;

  @NonNull
  public final ConstraintLayout clLocal;

  @NonNull
  public final ConstraintLayout clMessagePush;

  @NonNull
  public final ConstraintLayout clNetworkDiagnosis;

  @NonNull
  public final ConstraintLayout clNotificationPermission;

  @NonNull
  public final ConstraintLayout clPrivacySettings;

  @NonNull
  public final ConstraintLayout clPrivacySettingsManager;

  /**
   * Although it shares the cl prefix, this field is typed AppCompatImageView. The view under
   * cl_privacy_settings_manager_image must therefore be an image view, not a ConstraintLayout.
   */
  @NonNull
  public final AppCompatImageView clPrivacySettingsManagerImage;

  @NonNull
  public final ConstraintLayout clVoice;

  /**
   * The iv fields are AppCompatImageView references. bind requires each of their ids to be
   * present, so removing one from the layout also means removing its field, its constructor
   * parameter and its lookup here.
   */
  @NonNull
  public final AppCompatImageView ivAutoBoot;

  @NonNull
  public final AppCompatImageView ivBackgroundRunning;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivInto1;

  @NonNull
  public final AppCompatImageView ivInto3;

  @NonNull
  public final AppCompatImageView ivInto4;

  @NonNull
  public final AppCompatImageView ivInto5;

  @NonNull
  public final AppCompatImageView ivInto6;

  @NonNull
  public final AppCompatImageView ivInto7;

  @NonNull
  public final AppCompatImageView ivLocal;

  @NonNull
  public final AppCompatImageView ivNotificationPermission;

  /**
   * These MaterialCardView fields are checked in bind after all the image views, in the order they
   * are declared here.
   */
  @NonNull
  public final MaterialCardView mc2;

  @NonNull
  public final MaterialCardView mc3;

  @NonNull
  public final MaterialCardView mc4;

  @NonNull
  public final MaterialCardView mcAccountSecurity;

  @NonNull
  public final MaterialCardView mcLogout;

  /**
   * The mtv fields hold MaterialTextView labels. The binding only stores them, so any text they
   * show is set by whoever holds this object.
   */
  @NonNull
  public final MaterialTextView mtvAutoBootValue;

  @NonNull
  public final MaterialTextView mtvBatteryValue;

  @NonNull
  public final MaterialTextView mtvCacheSize;

  @NonNull
  public final MaterialTextView mtvLocalValue;

  @NonNull
  public final MaterialTextView mtvNotificationPermissionValue;

  /**
   * SwitchButton is a class from this app's widgets package, and the view under switch_voice must
   * be an instance of it.
   */
  @NonNull
  public final SwitchButton switchVoice;

  /**
   * Holds the binding returned by LayoutTitleBinding.bind for the view under the title id, not
   * that view itself.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Reached only from bind once all thirty-eight lookups have succeeded. The argument order in
   * bind must match this list exactly. Many parameters share a type, so a swapped pair would still
   * compile but would point fields at the wrong views.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPermission, @NonNull ConstraintLayout clAbout,
      @NonNull ConstraintLayout clAccountSecurity, @NonNull ConstraintLayout clAutoBoot,
      @NonNull ConstraintLayout clBackgroundRunning, @NonNull ConstraintLayout clBattery,
      @NonNull ConstraintLayout clCleanCache, @NonNull ConstraintLayout clLocal,
      @NonNull ConstraintLayout clMessagePush, @NonNull ConstraintLayout clNetworkDiagnosis,
      @NonNull ConstraintLayout clNotificationPermission,
      @NonNull ConstraintLayout clPrivacySettings,
      @NonNull ConstraintLayout clPrivacySettingsManager,
      @NonNull AppCompatImageView clPrivacySettingsManagerImage,
      @NonNull ConstraintLayout clVoice, @NonNull AppCompatImageView ivAutoBoot,
      @NonNull AppCompatImageView ivBackgroundRunning, @NonNull AppCompatImageView ivBattery,
      @NonNull AppCompatImageView ivInto1, @NonNull AppCompatImageView ivInto3,
      @NonNull AppCompatImageView ivInto4, @NonNull AppCompatImageView ivInto5,
      @NonNull AppCompatImageView ivInto6, @NonNull AppCompatImageView ivInto7,
      @NonNull AppCompatImageView ivLocal, @NonNull AppCompatImageView ivNotificationPermission,
      @NonNull MaterialCardView mc2, @NonNull MaterialCardView mc3, @NonNull MaterialCardView mc4,
      @NonNull MaterialCardView mcAccountSecurity, @NonNull MaterialCardView mcLogout,
      @NonNull MaterialTextView mtvAutoBootValue, @NonNull MaterialTextView mtvBatteryValue,
      @NonNull MaterialTextView mtvCacheSize, @NonNull MaterialTextView mtvLocalValue,
      @NonNull MaterialTextView mtvNotificationPermissionValue,
      @NonNull SwitchButton switchVoice, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.cardPermission = cardPermission;
    this.clAbout = clAbout;
    this.clAccountSecurity = clAccountSecurity;
    this.clAutoBoot = clAutoBoot;
    this.clBackgroundRunning = clBackgroundRunning;
    this.clBattery = clBattery;
    this.clCleanCache = clCleanCache;
    this.clLocal = clLocal;
    this.clMessagePush = clMessagePush;
    this.clNetworkDiagnosis = clNetworkDiagnosis;
    this.clNotificationPermission = clNotificationPermission;
    this.clPrivacySettings = clPrivacySettings;
    this.clPrivacySettingsManager = clPrivacySettingsManager;
    this.clPrivacySettingsManagerImage = clPrivacySettingsManagerImage;
    this.clVoice = clVoice;
    this.ivAutoBoot = ivAutoBoot;
    this.ivBackgroundRunning = ivBackgroundRunning;
    this.ivBattery = ivBattery;
    this.ivInto1 = ivInto1;
    this.ivInto3 = ivInto3;
    this.ivInto4 = ivInto4;
    this.ivInto5 = ivInto5;
    this.ivInto6 = ivInto6;
    this.ivInto7 = ivInto7;
    this.ivLocal = ivLocal;
    this.ivNotificationPermission = ivNotificationPermission;
    this.mc2 = mc2;
    this.mc3 = mc3;
    this.mc4 = mc4;
    this.mcAccountSecurity = mcAccountSecurity;
    this.mcLogout = mcLogout;
    this.mtvAutoBootValue = mtvAutoBootValue;
    this.mtvBatteryValue = mtvBatteryValue;
    this.mtvCacheSize = mtvCacheSize;
    this.mtvLocalValue = mtvLocalValue;
    this.mtvNotificationPermissionValue = mtvNotificationPermissionValue;
    this.switchVoice = switchVoice;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given. When the inflate path was used, that is the root it
    // created.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root and not
    // the parent, while the parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing id therefore throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id still holds
    // the view that failed. Lookups follow the order written: if cl_voice and mc_logout are both
    // absent, the exception names cl_voice.
    missingId: {
      id = R.id.card_permission;
      // The lookup's result is cast to the declared type on assignment. A view found under this id
      // but of another class therefore throws ClassCastException here instead of breaking out.
      MaterialCardView cardPermission = ViewBindings.findChildViewById(rootView, id);
      if (cardPermission == null) {
        break missingId;
      }

      id = R.id.cl_about;
      ConstraintLayout clAbout = ViewBindings.findChildViewById(rootView, id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_account_security;
      ConstraintLayout clAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (clAccountSecurity == null) {
        break missingId;
      }

      id = R.id.cl_auto_boot;
      ConstraintLayout clAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (clAutoBoot == null) {
        break missingId;
      }

      id = R.id.cl_background_running;
      ConstraintLayout clBackgroundRunning = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroundRunning == null) {
        break missingId;
      }

      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_clean_cache;
      ConstraintLayout clCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (clCleanCache == null) {
        break missingId;
      }

      id = R.id.cl_local;
      ConstraintLayout clLocal = ViewBindings.findChildViewById(rootView, id);
      if (clLocal == null) {
        break missingId;
      }

      id = R.id.cl_message_push;
      ConstraintLayout clMessagePush = ViewBindings.findChildViewById(rootView, id);
      if (clMessagePush == null) {
        break missingId;
      }

      id = R.id.cl_network_diagnosis;
      ConstraintLayout clNetworkDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (clNetworkDiagnosis == null) {
        break missingId;
      }

      id = R.id.cl_notification_permission;
      ConstraintLayout clNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationPermission == null) {
        break missingId;
      }

      id = R.id.cl_privacy_settings;
      ConstraintLayout clPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacySettings == null) {
        break missingId;
      }

      id = R.id.cl_privacy_settings_manager;
      ConstraintLayout clPrivacySettingsManager = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacySettingsManager == null) {
        break missingId;
      }

      id = R.id.cl_privacy_settings_manager_image;
      // The same cast rule applies here, with AppCompatImageView as the target type even though
      // the id starts with cl_.
      AppCompatImageView clPrivacySettingsManagerImage = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacySettingsManagerImage == null) {
        break missingId;
      }

      id = R.id.cl_voice;
      ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
      if (clVoice == null) {
        break missingId;
      }

      id = R.id.iv_auto_boot;
      AppCompatImageView ivAutoBoot = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoBoot == null) {
        break missingId;
      }

      id = R.id.iv_background_running;
      AppCompatImageView ivBackgroundRunning = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundRunning == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_into1;
      AppCompatImageView ivInto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto1 == null) {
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

      id = R.id.iv_into6;
      AppCompatImageView ivInto6 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto6 == null) {
        break missingId;
      }

      id = R.id.iv_into7;
      AppCompatImageView ivInto7 = ViewBindings.findChildViewById(rootView, id);
      if (ivInto7 == null) {
        break missingId;
      }

      id = R.id.iv_local;
      AppCompatImageView ivLocal = ViewBindings.findChildViewById(rootView, id);
      if (ivLocal == null) {
        break missingId;
      }

      id = R.id.iv_notification_permission;
      AppCompatImageView ivNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationPermission == null) {
        break missingId;
      }

      id = R.id.mc2;
      // From here on the card, label and switch lookups follow the same pattern. Any of them being
      // null ends the block with id set to that view's id.
      MaterialCardView mc2 = ViewBindings.findChildViewById(rootView, id);
      if (mc2 == null) {
        break missingId;
      }

      id = R.id.mc3;
      MaterialCardView mc3 = ViewBindings.findChildViewById(rootView, id);
      if (mc3 == null) {
        break missingId;
      }

      id = R.id.mc4;
      MaterialCardView mc4 = ViewBindings.findChildViewById(rootView, id);
      if (mc4 == null) {
        break missingId;
      }

      id = R.id.mc_account_security;
      MaterialCardView mcAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (mcAccountSecurity == null) {
        break missingId;
      }

      id = R.id.mc_logout;
      MaterialCardView mcLogout = ViewBindings.findChildViewById(rootView, id);
      if (mcLogout == null) {
        break missingId;
      }

      id = R.id.mtv_auto_boot_value;
      MaterialTextView mtvAutoBootValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvAutoBootValue == null) {
        break missingId;
      }

      id = R.id.mtv_battery_value;
      MaterialTextView mtvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvBatteryValue == null) {
        break missingId;
      }

      id = R.id.mtv_cache_size;
      MaterialTextView mtvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (mtvCacheSize == null) {
        break missingId;
      }

      id = R.id.mtv_local_value;
      MaterialTextView mtvLocalValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvLocalValue == null) {
        break missingId;
      }

      id = R.id.mtv_notification_permission_value;
      MaterialTextView mtvNotificationPermissionValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvNotificationPermissionValue == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      // Typed as SwitchButton, so a different switch class under switch_voice fails the assignment
      // with ClassCastException. It is not reported as missing.
      SwitchButton switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View, because only LayoutTitleBinding.bind needs its contents. That
      // call runs last, after every other required view has been found.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException. The
      // arguments follow the constructor's parameter order, not the order of views in the layout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, cardPermission, clAbout,
          clAccountSecurity, clAutoBoot, clBackgroundRunning, clBattery, clCleanCache, clLocal,
          clMessagePush, clNetworkDiagnosis, clNotificationPermission, clPrivacySettings,
          clPrivacySettingsManager, clPrivacySettingsManagerImage, clVoice, ivAutoBoot,
          ivBackgroundRunning, ivBattery, ivInto1, ivInto3, ivInto4, ivInto5, ivInto6, ivInto7,
          ivLocal, ivNotificationPermission, mc2, mc3, mc4, mcAccountSecurity, mcLogout,
          mtvAutoBootValue, mtvBatteryValue, mtvCacheSize, mtvLocalValue,
          mtvNotificationPermissionValue, switchVoice, binding_title);
    }
    // Reached only through a break. getResourceName converts id to its package:type/entry name, so
    // the message carries the view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
