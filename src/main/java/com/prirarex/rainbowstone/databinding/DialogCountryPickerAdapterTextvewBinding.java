/*
 * Wraps the view tree of R.layout.dialog_country_picker_adapter_textvew and keeps a typed
 * reference to its one text view. inflate builds the tree and hands the root to bind. bind finds
 * tx_country_adapter_text beneath that root and returns an instance. If that ID is not found, bind
 * throws, naming the missing ID.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class DialogCountryPickerAdapterTextvewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txCountryAdapterText;

  private DialogCountryPickerAdapterTextvewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txCountryAdapterText) {
    this.rootView = rootView;
    this.txCountryAdapterText = txCountryAdapterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryPickerAdapterTextvewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryPickerAdapterTextvewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root rather than parent, which is
    // the view bind expects. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_country_picker_adapter_textvew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryPickerAdapterTextvewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, leaving this block early can only mean tx_country_adapter_text was absent
    // beneath the root.
    missingId: {
      id = R.id.tx_country_adapter_text;
      AppCompatTextView txCountryAdapterText = ViewBindings.findChildViewById(rootView, id);
      if (txCountryAdapterText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogCountryPickerAdapterTextvewBinding((ConstraintLayout) rootView,
          txCountryAdapterText);
    }
    // The message carries the full resource name, for example
    // "com.prirarex.rainbowstone:id/tx_country_adapter_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
