/*
 * Binds the activity_faqfeedback screen to a text view, a RecyclerView and a nested binding for an
 * included title bar. Either inflate overload builds the tree and hands its root to bind. bind
 * checks three ids in order, wrapping the view under title with TitleBarBinding.bind, and builds
 * the instance only after all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitledListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final RecyclerView recyclerView;

  public final TitleBarBinding title;

  public TitledListBinding(ConstraintLayout rootView, AppCompatTextView titleText,
      RecyclerView recyclerView, TitleBarBinding title) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent and no attaching, so the addView branch below never
    // runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faqfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledListBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_feedback_text;
      // rv_feedback_text must hold an AppCompatTextView; another type throws ClassCastException at
      // this assignment.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rv_fqa_feedback;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include's root is looked up first so that its absence is reported here by name.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // An exception from TitleBarBinding.bind leaves this method directly, outside the missing-id
      // path.
      TitleBarBinding binding_title = TitleBarBinding.bind(title);

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new TitledListBinding((ConstraintLayout) rootView, titleText, recyclerView,
          binding_title);
    }
    // id still holds the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
