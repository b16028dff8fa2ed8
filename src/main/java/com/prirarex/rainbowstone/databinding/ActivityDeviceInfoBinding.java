/*
 * Binds the activity_device_info layout. The inflate methods build the tree and pass its root to
 * bind, which resolves thirteen plain views and the included title layout by id and stores them in
 * final fields through the private constructor. A binding is returned only when all of them are
 * found; otherwise bind throws, naming the first absent id. getRoot returns the ConstraintLayout
 * that bind was given.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clId;

  @NonNull
  public final ConstraintLayout clMac;

  @NonNull
  public final ConstraintLayout clSn;

  @NonNull
  public final ConstraintLayout clTimezone;

  @NonNull
  public final MaterialTextView mtvCopyId;

  @NonNull
  public final MaterialTextView mtvId;

  @NonNull
  public final MaterialTextView mtvIdTitle;

  @NonNull
  public final MaterialTextView mtvMac;

  @NonNull
  public final MaterialTextView mtvMacTitle;

  @NonNull
  public final MaterialTextView mtvNTitle;

  @NonNull
  public final MaterialTextView mtvSn;

  @NonNull
  public final MaterialTextView mtvTimezone;

  @NonNull
  public final MaterialTextView mtvTimezoneTitle;

  /**
   * Nested binding for the included title layout, built from the view found under R.id.title.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clId, @NonNull ConstraintLayout clMac,
      @NonNull ConstraintLayout clSn, @NonNull ConstraintLayout clTimezone,
      @NonNull MaterialTextView mtvCopyId, @NonNull MaterialTextView mtvId,
      @NonNull MaterialTextView mtvIdTitle, @NonNull MaterialTextView mtvMac,
      @NonNull MaterialTextView mtvMacTitle, @NonNull MaterialTextView mtvNTitle,
      @NonNull MaterialTextView mtvSn, @NonNull MaterialTextView mtvTimezone,
      @NonNull MaterialTextView mtvTimezoneTitle, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.clId = clId;
    this.clMac = clMac;
    this.clSn = clSn;
    this.clTimezone = clTimezone;
    this.mtvCopyId = mtvCopyId;
    this.mtvId = mtvId;
    this.mtvIdTitle = mtvIdTitle;
    this.mtvMac = mtvMac;
    this.mtvMacTitle = mtvMacTitle;
    this.mtvNTitle = mtvNTitle;
    this.mtvSn = mtvSn;
    this.mtvTimezone = mtvTimezone;
    this.mtvTimezoneTitle = mtvTimezoneTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not the parent,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // Needs a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on the inflate output or on any tree holding these ids. The root must be a
   * ConstraintLayout or the cast in the return fails.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; only a complete set of
    // views reaches the return inside.
    missingId: {
      // Assigning id before every lookup keeps the failing id available after the break, for the
      // error message.
      id = R.id.cl_id;
      // findChildViewById skips rootView itself and returns null when no descendant has the id. A
      // view of a different class under this id fails with ClassCastException at this assignment
      // instead.
      ConstraintLayout clId = ViewBindings.findChildViewById(rootView, id);
      if (clId == null) {
        break missingId;
      }

      id = R.id.cl_mac;
      ConstraintLayout clMac = ViewBindings.findChildViewById(rootView, id);
      if (clMac == null) {
        break missingId;
      }

      id = R.id.cl_sn;
      ConstraintLayout clSn = ViewBindings.findChildViewById(rootView, id);
      if (clSn == null) {
        break missingId;
      }

      id = R.id.cl_timezone;
      ConstraintLayout clTimezone = ViewBindings.findChildViewById(rootView, id);
      if (clTimezone == null) {
        break missingId;
      }

      id = R.id.mtv_copy_id;
      MaterialTextView mtvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (mtvCopyId == null) {
        break missingId;
      }

      id = R.id.mtv_id;
      MaterialTextView mtvId = ViewBindings.findChildViewById(rootView, id);
      if (mtvId == null) {
        break missingId;
      }

      id = R.id.mtv_id_title;
      MaterialTextView mtvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvIdTitle == null) {
        break missingId;
      }

      id = R.id.mtv_mac;
      MaterialTextView mtvMac = ViewBindings.findChildViewById(rootView, id);
      if (mtvMac == null) {
        break missingId;
      }

      id = R.id.mtv_mac_title;
      MaterialTextView mtvMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvMacTitle == null) {
        break missingId;
      }

      id = R.id.mtv_n_title;
      MaterialTextView mtvNTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvNTitle == null) {
        break missingId;
      }

      id = R.id.mtv_sn;
      MaterialTextView mtvSn = ViewBindings.findChildViewById(rootView, id);
      if (mtvSn == null) {
        break missingId;
      }

      id = R.id.mtv_timezone;
      MaterialTextView mtvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (mtvTimezone == null) {
        break missingId;
      }

      id = R.id.mtv_timezone_title;
      MaterialTextView mtvTimezoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTimezoneTitle == null) {
        break missingId;
      }

      // Found as a plain View only to root the nested LayoutTitleBinding, which runs after the
      // null check.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast of rootView is the last thing that can fail. A non-ConstraintLayout root throws
      // here even though all fourteen lookups succeeded.
      return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, clId, clMac, clSn,
          clTimezone, mtvCopyId, mtvId, mtvIdTitle, mtvMac, mtvMacTitle, mtvNTitle, mtvSn,
          mtvTimezone, mtvTimezoneTitle, binding_title);
    }
    // Example: if mtv_mac is absent, the first seven lookups succeed, id still equals
    // R.id.mtv_mac, and the message ends with its full resource name, in package:id/mtv_mac form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
