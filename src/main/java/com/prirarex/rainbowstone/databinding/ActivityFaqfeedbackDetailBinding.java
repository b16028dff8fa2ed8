/*
 * Inflates the activity_faqfeedback_detail layout, or binds an existing tree, and exposes typed
 * references to its five required child views, one of them an included title layout held as a
 * LayoutTitleBinding. Instances come only from inflate or bind: inflate builds the tree and passes
 * its root to bind. bind finds each child by ID and throws a NullPointerException naming the first
 * ID it cannot find. The root must be a ConstraintLayout, since getRoot returns it with that type.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class ActivityFaqfeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLocation;

  /**
   * Holds a binding for the included title layout rather than a View, so the title's children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final AppCompatTextView tvFqafContent;

  @NonNull
  public final View tvFqafDividing;

  @NonNull
  public final AppCompatTextView tvFqafTitle;

  /**
   * Private, so every instance comes from bind after each lookup has returned non-null.
   */
  private ActivityFaqfeedbackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLocation, @NonNull LayoutTitleBinding title,
      @NonNull AppCompatTextView tvFqafContent, @NonNull View tvFqafDividing,
      @NonNull AppCompatTextView tvFqafTitle) {
    this.rootView = rootView;
    this.cvLocation = cvLocation;
    this.title = title;
    this.tvFqafContent = tvFqafContent;
    this.tvFqafDividing = tvFqafDividing;
    this.tvFqafTitle = tvFqafTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqfeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqfeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it, while the false flag makes
    // inflate return the layout's own root instead of parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_faqfeedback_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqfeedbackDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return, landing on the throw with id still
    // set to the ID being sought.
    missingId: {
      id = R.id.cv_location;
      CardView cvLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvLocation == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      id = R.id.tv_fqaf_content;
      AppCompatTextView tvFqafContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFqafContent == null) {
        break missingId;
      }

      id = R.id.tv_fqaf_dividing;
      View tvFqafDividing = ViewBindings.findChildViewById(rootView, id);
      if (tvFqafDividing == null) {
        break missingId;
      }

      id = R.id.tv_fqaf_title;
      AppCompatTextView tvFqafTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFqafTitle == null) {
        break missingId;
      }

      return new ActivityFaqfeedbackDetailBinding((ConstraintLayout) rootView, cvLocation,
          binding_title, tvFqafContent, tvFqafDividing, tvFqafTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
