/*
 * Connects the item_search_address_content layout to typed fields, so callers reach its two text
 * views, two image views and root container without repeated lookups. Callers either inflate,
 * which builds the view tree and then delegates to bind, or call bind directly on a tree inflated
 * elsewhere. bind checks each required id in turn and throws on the first absent one, so a
 * returned object always has every field set. The root ConstraintLayout is exposed twice, through
 * getRoot and through the amapSearchAdapterAddressView field.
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

import com.prirarex.rainbowstone.R;

public final class ItemSearchAddressContentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; once bind succeeds it is the same object as
   * amapSearchAdapterAddressView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amapSearchAdapterAddressContent;

  @NonNull
  public final AppCompatTextView amapSearchAdapterAddressDwTitle;

  @NonNull
  public final AppCompatImageView amapSearchAdapterAddressDwTitleDwIcon;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout amapSearchAdapterAddressView;

  @NonNull
  public final AppCompatImageView icAmapSearchAdapterAddressRightIcon;

  private ItemSearchAddressContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amapSearchAdapterAddressContent,
      @NonNull AppCompatTextView amapSearchAdapterAddressDwTitle,
      @NonNull AppCompatImageView amapSearchAdapterAddressDwTitleDwIcon,
      @NonNull ConstraintLayout amapSearchAdapterAddressView,
      @NonNull AppCompatImageView icAmapSearchAdapterAddressRightIcon) {
    this.rootView = rootView;
    this.amapSearchAdapterAddressContent = amapSearchAdapterAddressContent;
    this.amapSearchAdapterAddressDwTitle = amapSearchAdapterAddressDwTitle;
    this.amapSearchAdapterAddressDwTitleDwIcon = amapSearchAdapterAddressDwTitleDwIcon;
    this.amapSearchAdapterAddressView = amapSearchAdapterAddressView;
    this.icAmapSearchAdapterAddressRightIcon = icAmapSearchAdapterAddressRightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the item root rather than the
    // parent; with a non-null parent the root still takes that parent's layout params. Attaching
    // happens afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_address_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking, so a break out of this labeled block leaves
    // id naming the first missing view; e.g. if the title view is absent, id equals
    // R.id.amap_search_adapter_address_dw_title and the right icon is never searched.
    missingId: {
      id = R.id.amap_search_adapter_address_content;
      AppCompatTextView amapSearchAdapterAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (amapSearchAdapterAddressContent == null) {
        break missingId;
      }

      id = R.id.amap_search_adapter_address_dw_title;
      AppCompatTextView amapSearchAdapterAddressDwTitle = ViewBindings.findChildViewById(rootView, id);
      if (amapSearchAdapterAddressDwTitle == null) {
        break missingId;
      }

      id = R.id.amap_search_adapter_address_dw_title_dw_icon;
      AppCompatImageView amapSearchAdapterAddressDwTitleDwIcon = ViewBindings.findChildViewById(rootView, id);
      if (amapSearchAdapterAddressDwTitleDwIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view exception.
      ConstraintLayout amapSearchAdapterAddressView = (ConstraintLayout) rootView;

      id = R.id.ic_amap_search_adapter_address_right_icon;
      AppCompatImageView icAmapSearchAdapterAddressRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (icAmapSearchAdapterAddressRightIcon == null) {
        break missingId;
      }

      return new ItemSearchAddressContentBinding((ConstraintLayout) rootView,
          amapSearchAdapterAddressContent, amapSearchAdapterAddressDwTitle,
          amapSearchAdapterAddressDwTitleDwIcon, amapSearchAdapterAddressView,
          icAmapSearchAdapterAddressRightIcon);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
