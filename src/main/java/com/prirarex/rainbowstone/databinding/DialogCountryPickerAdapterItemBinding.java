/*
 * Wraps the view tree of R.layout.dialog_country_picker_adapter_item and keeps typed references to
 * a plain view and two text views inside it. inflate creates the tree and passes its root to bind.
 * bind checks that all three IDs exist beneath the root before it builds the instance. If any ID
 * is missing, bind throws, naming the first one it could not find.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class DialogCountryPickerAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so callers need their own cast before they can use any
   * more specific widget methods.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  private DialogCountryPickerAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivView, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryPickerAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryPickerAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's root, not parent, while
    // parent still supplies the layout params. Attaching the root to parent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_country_picker_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryPickerAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_view, tv_code, tv_name, and id keeps the value of the one being searched
    // at the moment of the break. If tv_code is absent, tv_name is never checked and the message
    // names tv_code.
    missingId: {
      id = R.id.iv_view;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; it runs only after all three lookups
      // have succeeded.
      return new DialogCountryPickerAdapterItemBinding((ConstraintLayout) rootView, ivView, tvCode,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
