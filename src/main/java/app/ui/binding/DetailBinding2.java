/*
 * Wraps the view tree inflated from the dialog_home_device_swipe layout and exposes its required
 * children as non-null final fields. inflate produces the tree and hands it to bind. bind finds
 * each child by ID and either returns a fully populated binding or throws a NullPointerException
 * naming the first absent ID. Fields are set once in the constructor and never reassigned, so a
 * binding stays tied to the one tree it was built from.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailBinding2 implements ViewBinding {
  /**
   * Root of the bound tree; bind also passes this same object as contentLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Not a separate child: bind casts the root view and stores it here as well, so contentLayout
   * and root are the same object for bindings made by bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final MaterialTextView titleText;
  @NonNull
  public final MaterialTextView subtitleText;
  @NonNull
  public final MaterialTextView footerText;
  @NonNull
  public final RecyclerView itemList;

  public DetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView footerText, @NonNull RecyclerView itemList) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent given lets the parent turn the root's
    // layout_ attributes into layout params, while attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_home_device_swipe, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both creation paths end in bind, so inflate and bind share one lookup-and-validate path.
    return bind(root);
  }

  @NonNull
  public static DetailBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root view itself also serves as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.action_button;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and
      // returns null when nothing matches.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detail_title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detail_subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new DetailBinding2((ConstraintLayout) rootView, contentLayout, actionButton, titleText,
          subtitleText, footerText, itemList);
    }
    // id still holds the last ID tried, which is the one that failed; getResourceName turns it
    // into a package:type/name string, so a missing item_list yields a message ending in
    // id/item_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
