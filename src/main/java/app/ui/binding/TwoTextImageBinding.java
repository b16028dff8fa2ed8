/*
 * Binds the item_search_address_content row: two texts, two images, and the root layout exposed a
 * second time as innerLayout. inflate creates the row and passes its root to bind. bind checks
 * four child ids and either returns the binding or throws with the name of the first missing id.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatImageView secondImage;

  public TwoTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatImageView firstImage, @NonNull ConstraintLayout innerLayout,
      @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstImage = firstImage;
    this.innerLayout = innerLayout;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root; attaching, when asked, is done below.
    View root = inflater.inflate(R.layout.item_search_address_content, parent, false);
    // parent must be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On a break, id names the failed lookup. If the second text is missing, id holds its id and
    // neither image lookup runs.
    missingId: {
      id = R.id.amap_search_adapter_address_content;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.amap_search_adapter_address_dw_title;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.amap_search_adapter_address_dw_title_dw_icon;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // The root view itself also serves as the inner layout.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      // This runs after innerLayout is assigned. That assignment performs no lookup and cannot
      // break the block, so the failure order stays text, text, image, image.
      id = R.id.ic_amap_search_adapter_address_right_icon;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as innerLayout; both arguments need
      // the same ConstraintLayout cast.
      return new TwoTextImageBinding((ConstraintLayout) rootView, firstText, secondText, firstImage,
          innerLayout, secondImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
