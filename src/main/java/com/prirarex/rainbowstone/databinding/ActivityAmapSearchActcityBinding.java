/*
 * Inflates the activity_amap_search_actcity layout and holds typed references to six of its views
 * plus the included title, so callers reach them through fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind looks each view up by id in a fixed order and builds an
 * instance only when every one is present. Every field is final and set once in the private
 * constructor, so a binding always points at the view tree it was bound to.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class ActivityAmapSearchActcityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView amapSearchRecyclerView;

  @NonNull
  public final ConstraintLayout amapSearchView;

  @NonNull
  public final AppCompatImageView bgAmapTopSearch;

  @NonNull
  public final AppCompatEditText icAmapSearshCenterText;

  @NonNull
  public final AppCompatImageView icAmapSearshLeft;

  @NonNull
  public final AppCompatImageView icAmapSearshRightImage;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityAmapSearchActcityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView amapSearchRecyclerView, @NonNull ConstraintLayout amapSearchView,
      @NonNull AppCompatImageView bgAmapTopSearch,
      @NonNull AppCompatEditText icAmapSearshCenterText,
      @NonNull AppCompatImageView icAmapSearshLeft,
      @NonNull AppCompatImageView icAmapSearshRightImage, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.amapSearchRecyclerView = amapSearchRecyclerView;
    this.amapSearchView = amapSearchView;
    this.bgAmapTopSearch = bgAmapTopSearch;
    this.icAmapSearshCenterText = icAmapSearshCenterText;
    this.icAmapSearshLeft = icAmapSearshLeft;
    this.icAmapSearshRightImage = icAmapSearshRightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmapSearchActcityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not added to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmapSearchActcityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater.inflate returns the
    // parent instead of the layout's root, and bind needs the root. The parent still supplies
    // layout params. Attaching is done by hand below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_amap_search_actcity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmapSearchActcityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the one that failed.
    // Checks run in field order: if both bg_amap_top_search and title are absent, the error names
    // bg_amap_top_search.
    missingId: {
      id = R.id.amap_search_recyclerView;
      // findChildViewById returns null when no match exists. Its result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException instead of
      // reaching the null check.
      RecyclerView amapSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (amapSearchRecyclerView == null) {
        break missingId;
      }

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

      id = R.id.ic_amap_searsh_center_text;
      AppCompatEditText icAmapSearshCenterText = ViewBindings.findChildViewById(rootView, id);
      if (icAmapSearshCenterText == null) {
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

      id = R.id.title;
      // Fetched as a plain View because it is wrapped below in its own binding by
      // LayoutTitleBinding.bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // Assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAmapSearchActcityBinding((ConstraintLayout) rootView,
          amapSearchRecyclerView, amapSearchView, bgAmapTopSearch, icAmapSearshCenterText,
          icAmapSearshLeft, icAmapSearshRightImage, binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing title yields the message prefix followed by the full
    // name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
