/*
 * Wraps R.layout.dialog_country_picker_adapter_recyclerview, whose root view is itself the
 * RecyclerView. bind does no child lookups. It checks that the root is non-null and casts it. The
 * instance it returns holds that one object in both rootView and txCountryAdapterRecyclerview.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirarex.rainbowstone.R;

public final class DialogCountryPickerAdapterRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView txCountryAdapterRecyclerview;

  private DialogCountryPickerAdapterRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView txCountryAdapterRecyclerview) {
    this.rootView = rootView;
    this.txCountryAdapterRecyclerview = txCountryAdapterRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryPickerAdapterRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryPickerAdapterRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated RecyclerView itself, which bind then
    // casts. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_country_picker_adapter_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryPickerAdapterRecyclerviewBinding bind(@NonNull View rootView) {
    // This check runs because no ID lookup follows that would catch a null root. It throws with
    // the text "rootView" instead of letting the casts below pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The field refers to the root itself, not to a child, so a root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView txCountryAdapterRecyclerview = (RecyclerView) rootView;

    return new DialogCountryPickerAdapterRecyclerviewBinding((RecyclerView) rootView,
        txCountryAdapterRecyclerview);
  }
}
