/*
 * Wraps the view tree of R.layout.dialog_country_picker and keeps typed references to eight views
 * inside it, among them a nested ConstraintLayout, three image views, an edit text, an image
 * button, a text view and a recycler. The inflate overloads build the tree and pass its root to
 * bind. bind searches for the eight IDs one after another. It builds an instance only when all of
 * them are present. If any is missing, it throws with the resource name of the first one not
 * found. The fields are final and public, so an instance always exposes the same views it was
 * built with.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class DialogCountryPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID beneath the root, separate from the root ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout amapSearchView;

  @NonNull
  public final AppCompatImageView bgAmapTopSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView icAmapSearshLeft;

  @NonNull
  public final AppCompatImageView icAmapSearshRightImage;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final RecyclerView rvCountry;

  /**
   * Three parameters are AppCompatImageView: bgAmapTopSearch, icAmapSearshLeft and
   * icAmapSearshRightImage. Swapping them between each other still compiles, so the argument order
   * in bind must follow this parameter order exactly.
   */
  private DialogCountryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amapSearchView, @NonNull AppCompatImageView bgAmapTopSearch,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView icAmapSearshLeft,
      @NonNull AppCompatImageView icAmapSearshRightImage, @NonNull AppCompatImageButton ivBack,
      @NonNull MaterialTextView mtvTitle, @NonNull RecyclerView rvCountry) {
    this.rootView = rootView;
    this.amapSearchView = amapSearchView;
    this.bgAmapTopSearch = bgAmapTopSearch;
    this.etSearch = etSearch;
    this.icAmapSearshLeft = icAmapSearshLeft;
    this.icAmapSearshRightImage = icAmapSearshRightImage;
    this.ivBack = ivBack;
    this.mtvTitle = mtvTitle;
    this.rvCountry = rvCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root while parent supplies its
    // layout params. Attaching is done next, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // The order is amap_search_view, bg_amap_top_search, et_search, ic_amap_searsh_left,
    // ic_amap_searsh_right_image, iv_back, mtv_title, rv_country. Each step assigns id before it
    // searches, so a break leaves id at the first absent view. If et_search and rv_country are
    // both missing, the message names et_search, and the five lookups after it never run.
    missingId: {
      id = R.id.amap_search_view;
      ConstraintLayout amapSearchView = ViewBindings.findChildViewById(rootView, id);
      if (amapSearchView == null) {
        break missingId;
      }

      id = R.id.bg_amap_top_search;
      AppCompatImageView bgAmapTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgAmapTopSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ic_amap_searsh_left;
      AppCompatImageView icAmapSearshLeft = ViewBindings.findChildViewById(rootView, id);
      if (icAmapSearshLeft == null) {
        break missingId;
      }

      id = R.id.ic_amap_searsh_right_image;
      AppCompatImageView icAmapSearshRightImage = ViewBindings.findChildViewById(rootView, id);
      if (icAmapSearshRightImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      // This is reached only when all eight lookups have returned non-null. The root must also be
      // a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogCountryPickerBinding((ConstraintLayout) rootView, amapSearchView,
          bgAmapTopSearch, etSearch, icAmapSearshLeft, icAmapSearshRightImage, ivBack, mtvTitle,
          rvCountry);
    }
    // getResourceName converts the int in id to its full resource name, so the exception text
    // shows which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
