/*
 * Binds the activity_faqfeedback_detail screen to typed fields, including a nested binding for an
 * included title bar. Either inflate overload builds the tree and passes its root to bind. bind
 * checks five ids in order and wraps the view under title with TitleBarBinding.bind before going
 * on. Any missing id here ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitledCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView card;

  public final AppCompatTextView subtitleText;

  public final View divider;

  public final AppCompatTextView footerText;

  public final TitleBarBinding titleInclude;

  /**
   * The parameter order puts titleInclude second, unlike the field declarations, so callers must
   * follow this signature and not the field list.
   */
  public TitledCardBinding(ConstraintLayout rootView, CardView card,
      TitleBarBinding titleInclude, AppCompatTextView subtitleText, View divider,
      AppCompatTextView footerText) {
    this.rootView = rootView;
    this.card = card;
    this.titleInclude = titleInclude;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent for layout parameters, and false keeps addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faqfeedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_location;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.title;
      // The include is first found here as a plain View, so a missing title is reported by this
      // method's own message.
      View titleInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleInclude == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside TitleBarBinding.bind
      // leaves this method from here, and the later ids are not checked.
      TitleBarBinding binding_titleInclude = TitleBarBinding.bind(titleInclude);

      id = R.id.tv_fqaf_content;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_fqaf_dividing;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_fqaf_title;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The nested binding goes in place of the raw view; the root must be a ConstraintLayout or
      // this cast throws.
      return new TitledCardBinding((ConstraintLayout) rootView, card, binding_titleInclude,
          subtitleText, divider, footerText);
    }
    // id holds the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
