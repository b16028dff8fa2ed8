/*
 * Gives typed access to the views of the fragment_mine layout: a ConstraintLayout root with
 * nineteen required children. These are eight ConstraintLayouts, five AppCompatImageViews, three
 * AppCompatTextViews, two MaterialTextViews and one MaterialCardView. Cwfk, Xxmd and Xxzx each
 * come as an image, a text and a ConstraintLayout container, bound as three separate fields.
 * inflate builds the tree and passes it to bind, which looks up all nineteen ids in declaration
 * order before the private constructor runs, so no instance exists with a field missing.
 * Containers are bound alongside their contents, so callers can set visibility or handlers at
 * either level.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cl_ fields are typed ConstraintLayout, so each of these ids must be a ConstraintLayout in
   * the XML for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final ConstraintLayout clScanning;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * clUserInfo and mcUserInfo are distinct ids, and both are required ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final AppCompatImageView icFragmentMineBack;

  /**
   * Each member of the Cwfk trio, like the Xxmd and Xxzx trios below, is looked up from rootView,
   * not from its container. Moving a child out of its container in XML therefore does not break
   * binding.
   */
  @NonNull
  public final AppCompatImageView icFragmentMineCwfk;

  /**
   * The trio text fields are AppCompatTextView, while mtvAccount and mtvNickname are
   * MaterialTextView. Each id must hold an instance of its field's class.
   */
  @NonNull
  public final AppCompatTextView icFragmentMineCwfkText;

  @NonNull
  public final ConstraintLayout icFragmentMineCwfkView;

  @NonNull
  public final AppCompatImageView icFragmentMineXxmd;

  @NonNull
  public final AppCompatTextView icFragmentMineXxmdText;

  @NonNull
  public final ConstraintLayout icFragmentMineXxmdView;

  @NonNull
  public final AppCompatImageView icFragmentMineXxzx;

  @NonNull
  public final AppCompatTextView icFragmentMineXxzxText;

  @NonNull
  public final ConstraintLayout icFragmentMineXxzxView;

  /**
   * Required like the rest. A layout variant without the avatar makes bind throw.
   */
  @NonNull
  public final AppCompatImageView ivUserAvatar;

  /**
   * The only MaterialCardView bound here.
   */
  @NonNull
  public final MaterialCardView mcAccountSecurity;

  /**
   * Typed ConstraintLayout despite sharing the mc prefix with mcAccountSecurity, which is a
   * MaterialCardView.
   */
  @NonNull
  public final ConstraintLayout mcUserInfo;

  @NonNull
  public final MaterialTextView mtvAccount;

  @NonNull
  public final MaterialTextView mtvNickname;

  /**
   * Only bind calls this, after all nineteen lookups succeeded; it stores each view in its final
   * field unchanged.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScanning, @NonNull ConstraintLayout clSetting,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clUserInfo,
      @NonNull AppCompatImageView icFragmentMineBack,
      @NonNull AppCompatImageView icFragmentMineCwfk,
      @NonNull AppCompatTextView icFragmentMineCwfkText,
      @NonNull ConstraintLayout icFragmentMineCwfkView,
      @NonNull AppCompatImageView icFragmentMineXxmd,
      @NonNull AppCompatTextView icFragmentMineXxmdText,
      @NonNull ConstraintLayout icFragmentMineXxmdView,
      @NonNull AppCompatImageView icFragmentMineXxzx,
      @NonNull AppCompatTextView icFragmentMineXxzxText,
      @NonNull ConstraintLayout icFragmentMineXxzxView, @NonNull AppCompatImageView ivUserAvatar,
      @NonNull MaterialCardView mcAccountSecurity, @NonNull ConstraintLayout mcUserInfo,
      @NonNull MaterialTextView mtvAccount, @NonNull MaterialTextView mtvNickname) {
    this.rootView = rootView;
    this.clScanning = clScanning;
    this.clSetting = clSetting;
    this.clTop = clTop;
    this.clUserInfo = clUserInfo;
    this.icFragmentMineBack = icFragmentMineBack;
    this.icFragmentMineCwfk = icFragmentMineCwfk;
    this.icFragmentMineCwfkText = icFragmentMineCwfkText;
    this.icFragmentMineCwfkView = icFragmentMineCwfkView;
    this.icFragmentMineXxmd = icFragmentMineXxmd;
    this.icFragmentMineXxmdText = icFragmentMineXxmdText;
    this.icFragmentMineXxmdView = icFragmentMineXxmdView;
    this.icFragmentMineXxzx = icFragmentMineXxzx;
    this.icFragmentMineXxzxText = icFragmentMineXxzxText;
    this.icFragmentMineXxzxView = icFragmentMineXxzxView;
    this.ivUserAvatar = ivUserAvatar;
    this.mcAccountSecurity = mcAccountSecurity;
    this.mcUserInfo = mcUserInfo;
    this.mtvAccount = mtvAccount;
    this.mtvNickname = mtvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params. addView attaches it when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before bind, so a failed lookup throws after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run from cl_scanning to mtv_nickname and stop at the first miss. For example, if
    // ic_fragment_mine_xxmd_text were absent, id names it and the remaining nine ids are never
    // checked.
    missingId: {
      id = R.id.cl_scanning;
      ConstraintLayout clScanning = ViewBindings.findChildViewById(rootView, id);
      if (clScanning == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_back;
      // findChildViewById returns null for an absent id. A view of an incompatible class instead
      // fails the implicit cast here with ClassCastException.
      AppCompatImageView icFragmentMineBack = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineBack == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_cwfk;
      AppCompatImageView icFragmentMineCwfk = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineCwfk == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_cwfk_text;
      AppCompatTextView icFragmentMineCwfkText = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineCwfkText == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_cwfk_view;
      ConstraintLayout icFragmentMineCwfkView = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineCwfkView == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxmd;
      AppCompatImageView icFragmentMineXxmd = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineXxmd == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxmd_text;
      AppCompatTextView icFragmentMineXxmdText = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineXxmdText == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxmd_view;
      ConstraintLayout icFragmentMineXxmdView = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineXxmdView == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxzx;
      AppCompatImageView icFragmentMineXxzx = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineXxzx == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxzx_text;
      AppCompatTextView icFragmentMineXxzxText = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineXxzxText == null) {
        break missingId;
      }

      id = R.id.ic_fragment_mine_xxzx_view;
      ConstraintLayout icFragmentMineXxzxView = ViewBindings.findChildViewById(rootView, id);
      if (icFragmentMineXxzxView == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.mc_account_security;
      // The XML element with this id must be a MaterialCardView or a subclass of it.
      MaterialCardView mcAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (mcAccountSecurity == null) {
        break missingId;
      }

      id = R.id.mc_user_info;
      ConstraintLayout mcUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcUserInfo == null) {
        break missingId;
      }

      id = R.id.mtv_account;
      MaterialTextView mtvAccount = ViewBindings.findChildViewById(rootView, id);
      if (mtvAccount == null) {
        break missingId;
      }

      id = R.id.mtv_nickname;
      MaterialTextView mtvNickname = ViewBindings.findChildViewById(rootView, id);
      if (mtvNickname == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as clSetting and clTop, still compiles but binds the wrong views. The cast needs a
      // ConstraintLayout root.
      return new FragmentMineBinding((ConstraintLayout) rootView, clScanning, clSetting, clTop,
          clUserInfo, icFragmentMineBack, icFragmentMineCwfk, icFragmentMineCwfkText,
          icFragmentMineCwfkView, icFragmentMineXxmd, icFragmentMineXxmdText, icFragmentMineXxmdView,
          icFragmentMineXxzx, icFragmentMineXxzxText, icFragmentMineXxzxView, ivUserAvatar,
          mcAccountSecurity, mcUserInfo, mtvAccount, mtvNickname);
    }
    // id still holds the failing lookup's value, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
