/*
 * Binds the image_item layout: a ShapeableImageView and two text views under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, which looks up label, picture and
 * imageTitle in that order. bind either returns an instance or throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ShapeableImageView picture;

  /**
   * Holds the view with id imageTitle; no id named title is looked up.
   */
  @NonNull
  public final MaterialTextView title;

  public ImageItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialTextView label, @NonNull final ShapeableImageView picture,
      @NonNull final MaterialTextView title) {
    this.rootView = rootView;
    this.label = label;
    this.picture = picture;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back rather than parent. parent still
    // supplies layout params, and attaching is done separately below.
    final View root = inflater.inflate(R.layout.image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.label;
      final MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.picture;
      final ShapeableImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      final MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView itself has to be a ConstraintLayout
      // for the cast.
      return new ImageItemBinding((ConstraintLayout) rootView, label, picture, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/entry resource name, so it
    // names label, picture or imageTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
