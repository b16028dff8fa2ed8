/*
 * Wraps the inflated bottom_sheet_request_permissions layout. It exposes the root ConstraintLayout
 * and eight required descendant views: six MaterialTextViews, one MaterialButton and one
 * MaterialCardView. inflate builds the tree and delegates to bind. bind resolves each id in a
 * fixed order and builds the binding only when all eight are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dCardName;

  @NonNull
  public final MaterialTextView dCardSubtitle;

  @NonNull
  public final MaterialButton dCardTgl;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final MaterialTextView dataA;

  @NonNull
  public final MaterialTextView dataB;

  @NonNull
  public final MaterialTextView dataC;

  @NonNull
  public final MaterialTextView dataD;

  /**
   * Stores the references without checking them; bind is the path that guarantees they are
   * non-null.
   */
  public DetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView dCardName,
      @NonNull MaterialTextView dCardSubtitle, @NonNull MaterialButton dCardTgl,
      @NonNull MaterialCardView detailsCard, @NonNull MaterialTextView dataA,
      @NonNull MaterialTextView dataB, @NonNull MaterialTextView dataC,
      @NonNull MaterialTextView dataD) {
    this.rootView = rootView;
    this.dCardName = dCardName;
    this.dCardSubtitle = dCardSubtitle;
    this.dCardTgl = dCardTgl;
    this.detailsCard = detailsCard;
    this.dataA = dataA;
    this.dataB = dataB;
    this.dataC = dataC;
    this.dataD = dataD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here, so a caller without a container passes null and false.
   */
  @NonNull
  public static DetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches inside the inflater, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_request_permissions, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the id the error reports.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // The ids are checked in this sequence, so when several are missing, the earliest one in the
      // sequence is named.
      id = R.id.id_7f0900a9;
      MaterialTextView dCardName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dCardName == null) {
        break missingId;
      }

      id = R.id.id_7f0900aa;
      MaterialTextView dCardSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dCardSubtitle == null) {
        break missingId;
      }

      id = R.id.id_7f090220;
      MaterialButton dCardTgl = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dCardTgl == null) {
        break missingId;
      }

      id = R.id.id_7f09023a;
      MaterialCardView detailsCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.id_7f090270;
      MaterialTextView dataA = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dataA == null) {
        break missingId;
      }

      id = R.id.id_7f090292;
      MaterialTextView dataB = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dataB == null) {
        break missingId;
      }

      // A view that exists under this id but is not a MaterialTextView raises ClassCastException
      // rather than the missing-id error.
      id = R.id.mtv_permission_detail_content;
      MaterialTextView dataC = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dataC == null) {
        break missingId;
      }

      id = R.id.mtv_permission_detail_title;
      MaterialTextView dataD = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dataD == null) {
        break missingId;
      }

      return new DetailCardBinding((ConstraintLayout) rootView, dCardName, dCardSubtitle, dCardTgl,
          detailsCard, dataA, dataB, dataC, dataD);
    }
    // Reached only by a break; the failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
