/*
 * Holds typed references to the views of the activity_nfc_manager layout: an add card with its
 * icon, a SlideRecyclerView list and an included title. inflate creates the layout and hands its
 * root to bind. bind looks up each required child by ID and constructs the binding only when all
 * four are found; otherwise it throws with the name of the first missing one.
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
import com.prirarex.rainbowstone.R;
import com.prirarex.rainbowstone.widgets.SlideRecyclerView;

public final class ActivityNfcManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddNfc;

  @NonNull
  public final MaterialCardView mcvAddNfc;

  /**
   * Custom list widget from the app's widgets package. If the view under rv_nfc is of another
   * class, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView rvNfc;

  @NonNull
  public final LayoutTitleBinding title;

  private ActivityNfcManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddNfc, @NonNull MaterialCardView mcvAddNfc,
      @NonNull SlideRecyclerView rvNfc, @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.ivAddNfc = ivAddNfc;
    this.mcvAddNfc = mcvAddNfc;
    this.rvNfc = rvNfc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root that bind expects. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_nfc_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still holding that view's ID, which the code after
    // the block turns into the exception message.
    missingId: {
      id = R.id.iv_add_nfc;
      AppCompatImageView ivAddNfc = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNfc == null) {
        break missingId;
      }

      id = R.id.mcv_add_nfc;
      MaterialCardView mcvAddNfc = ViewBindings.findChildViewById(rootView, id);
      if (mcvAddNfc == null) {
        break missingId;
      }

      id = R.id.rv_nfc;
      SlideRecyclerView rvNfc = ViewBindings.findChildViewById(rootView, id);
      if (rvNfc == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view becomes a nested LayoutTitleBinding.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      return new ActivityNfcManagerBinding((ConstraintLayout) rootView, ivAddNfc, mcvAddNfc, rvNfc,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
