/*
 * Binds the dialog_device_name_edit layout: a ConstraintLayout root with a separator view, three
 * cards, a text input and three text views, all required. bind checks the eight IDs in a fixed
 * order and throws a NullPointerException naming the first one that is absent. Fields are set once
 * in the constructor, and every listed ID must be present in the tree for bind to return.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SearchCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as plain View, so a view of any class under the separator ID is accepted.
   */
  @NonNull
  public final View separator;
  @NonNull
  public final MaterialCardView cardOuter;
  /**
   * A plain androidx CardView, whereas cardOuter and cardFooter are MaterialCardViews; the view
   * under card_inner must be at least a CardView.
   */
  @NonNull
  public final CardView cardInner;
  @NonNull
  public final MaterialCardView cardFooter;
  @NonNull
  public final TextInputEditText searchInput;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final AppCompatTextView subtitleText;
  /**
   * Looked up in bind under the link_text ID.
   */
  @NonNull
  public final MaterialTextView countText;

  public SearchCardBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull MaterialCardView cardOuter, @NonNull CardView cardInner,
      @NonNull MaterialCardView cardFooter, @NonNull TextInputEditText searchInput,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull MaterialTextView countText) {
    this.root = rootView;
    this.separator = separator;
    this.cardOuter = cardOuter;
    this.cardInner = cardInner;
    this.cardFooter = cardFooter;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the tree comes back detached and the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_device_name_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The separator is checked first, so it is reported even when later cards are also missing.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.card_outer;
      MaterialCardView cardOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardOuter == null) {
        break missingId;
      }

      id = R.id.card_inner;
      CardView cardInner = ViewBindings.findChildViewById(rootView, id);
      if (cardInner == null) {
        break missingId;
      }

      id = R.id.card_footer;
      MaterialCardView cardFooter = ViewBindings.findChildViewById(rootView, id);
      if (cardFooter == null) {
        break missingId;
      }

      // The input is checked only after all three cards were found.
      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // link_text is the same ID name that FormBinding4 reads for its linkText; here the view
      // under it must be a MaterialTextView, or the assignment throws ClassCastException.
      id = R.id.link_text;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // All eight lookups passed; the root is cast to ConstraintLayout last.
      return new SearchCardBinding((ConstraintLayout) rootView, separator, cardOuter, cardInner,
          cardFooter, searchInput, titleText, subtitleText, countText);
    }
    // For example, if only search_input is absent, the four views before it are found, id still
    // holds search_input, and the message ends in id/search_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
