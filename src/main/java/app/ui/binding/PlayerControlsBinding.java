/*
 * Wraps the inflated dialog_add_device layout. It exposes the root ConstraintLayout and thirteen
 * required views: one image button, four image views, one circular progress indicator and seven
 * text views. inflate builds the tree against an optional parent and passes it to bind. bind
 * resolves the ids in a fixed order and casts each to its field type. It either returns a binding
 * with every field set or throws a NullPointerException naming the first missing id; it keeps no
 * other state and never returns a partial result.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnPlayPause;

  @NonNull
  public final AppCompatImageView controlCard;

  @NonNull
  public final AppCompatImageView controlPrev;

  @NonNull
  public final AppCompatImageView controlSkip;

  @NonNull
  public final AppCompatImageView deviceIcon;

  /**
   * Typed as CircularProgressIndicator, so the view under pb_progress must be that class or a
   * subclass for bind's cast to succeed.
   */
  @NonNull
  public final CircularProgressIndicator playerProgress;

  @NonNull
  public final AppCompatTextView playerTimeEnd;

  @NonNull
  public final AppCompatTextView playerTimeStart;

  @NonNull
  public final AppCompatTextView txtBigTitle;

  @NonNull
  public final AppCompatTextView txtDetailArtist;

  @NonNull
  public final AppCompatTextView txtDetailTrack;

  @NonNull
  public final AppCompatTextView txtDeviceServiceName;

  @NonNull
  public final AppCompatTextView txtDeviceTitle;

  /**
   * Only assigns the thirteen views and the root; no checks run here, so non-null values depend on
   * the caller, as bind ensures.
   */
  public PlayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnPlayPause, @NonNull AppCompatImageView controlCard,
      @NonNull AppCompatImageView controlPrev, @NonNull AppCompatImageView controlSkip,
      @NonNull AppCompatImageView deviceIcon,
      @NonNull CircularProgressIndicator playerProgress, @NonNull AppCompatTextView playerTimeEnd,
      @NonNull AppCompatTextView playerTimeStart, @NonNull AppCompatTextView txtBigTitle,
      @NonNull AppCompatTextView txtDetailArtist, @NonNull AppCompatTextView txtDetailTrack,
      @NonNull AppCompatTextView txtDeviceServiceName,
      @NonNull AppCompatTextView txtDeviceTitle) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.controlCard = controlCard;
    this.controlPrev = controlPrev;
    this.controlSkip = controlSkip;
    this.deviceIcon = deviceIcon;
    this.playerProgress = playerProgress;
    this.playerTimeEnd = playerTimeEnd;
    this.playerTimeStart = playerTimeStart;
    this.txtBigTitle = txtBigTitle;
    this.txtDetailArtist = txtDetailArtist;
    this.txtDetailTrack = txtDetailTrack;
    this.txtDeviceServiceName = txtDeviceServiceName;
    this.txtDeviceTitle = txtDeviceTitle;
  }

  /**
   * Satisfies ViewBinding with the inflated root, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here; a caller without a container passes null and false.
   */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all thirteen ids, or the cast or missing-id
   * check fails.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // ib_close is looked up first; if both ib_close and tv_verify are absent, the message names
      // ib_close and the rest are skipped.
      id = R.id.ib_close;
      AppCompatImageButton btnPlayPause = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView controlCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (controlCard == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      AppCompatImageView controlPrev = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (controlPrev == null) {
        break missingId;
      }

      id = R.id.iv_register;
      AppCompatImageView controlSkip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (controlSkip == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      AppCompatImageView deviceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // A view under pb_progress of another class raises ClassCastException here, not the
      // missing-id error.
      CircularProgressIndicator playerProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatTextView playerTimeEnd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (playerTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView playerTimeStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (playerTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView txtBigTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView txtDetailArtist = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetailArtist == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView txtDetailTrack = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTrack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView txtDeviceServiceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceServiceName == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView txtDeviceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so each argument is non-null.
      return new PlayerControlsBinding((ConstraintLayout) rootView, btnPlayPause, controlCard,
          controlPrev, controlSkip, deviceIcon, playerProgress, playerTimeEnd, playerTimeStart,
          txtBigTitle, txtDetailArtist, txtDetailTrack, txtDeviceServiceName, txtDeviceTitle);
    }
    // getResourceName turns the failed numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
