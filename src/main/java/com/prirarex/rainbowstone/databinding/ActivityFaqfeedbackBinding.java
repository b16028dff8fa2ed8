/*
 * Binds the activity_faqfeedback layout: a text view, a RecyclerView and the included title
 * layout, all found by id under the root. The inflate methods build the tree and pass it to bind,
 * which returns a binding only when all three are present and throws naming the first missing id
 * otherwise.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;

public final class ActivityFaqfeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rvFeedbackText;

  /**
   * The list itself only; its adapter and layout manager are not set here and must be assigned by
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvFqaFeedback;

  @NonNull
  public final LayoutTitleBinding title;

  private ActivityFaqfeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rvFeedbackText, @NonNull RecyclerView rvFqaFeedback,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.rvFeedbackText = rvFeedbackText;
    this.rvFqaFeedback = rvFqaFeedback;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_faqfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqfeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order rv_feedback_text, rv_fqa_feedback, title. Any null breaks out to
    // the throw below, so if rv_fqa_feedback is missing, title is never examined.
    missingId: {
      id = R.id.rv_feedback_text;
      AppCompatTextView rvFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackText == null) {
        break missingId;
      }

      id = R.id.rv_fqa_feedback;
      RecyclerView rvFqaFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFqaFeedback == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // Throws ClassCastException if the root is not a ConstraintLayout, after all three lookups
      // have succeeded.
      return new ActivityFaqfeedbackBinding((ConstraintLayout) rootView, rvFeedbackText,
          rvFqaFeedback, binding_title);
    }
    // id still holds the failed lookup here; getResourceName turns it into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
