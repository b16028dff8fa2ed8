/*
 * Binds the activity_nfc_manager layout: an add card holding an image, a sliding list and a nested
 * title bar. Both inflate overloads end in bind. bind checks four ids in order, wraps the title
 * child in TitleBarBinding, and returns an instance or throws naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirarex.rainbowstone.R;
import com.google.android.material.card.MaterialCardView;
import com.prirarex.rainbowstone.widgets.SlideRecyclerView;

public final class SlideListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Requires rv_nfc to be a SlideRecyclerView from the app's widgets package; any other type fails
   * when the lookup result is assigned.
   */
  @NonNull
  public final SlideRecyclerView slideList;

  @NonNull
  public final TitleBarBinding titleBinding;

  public SlideListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialCardView cardView,
      @NonNull SlideRecyclerView slideList, @NonNull TitleBarBinding titleBinding) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.slideList = slideList;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the returned root, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; false makes the inflater return the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.activity_nfc_manager, parent, false);
    // parent is dereferenced only on this branch, so null is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On a break, id holds the failing child. A missing mcv_add_nfc reports R.id.mcv_add_nfc,
    // after iv_add_nfc was found and before rv_nfc is tried.
    missingId: {
      id = R.id.iv_add_nfc;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.mcv_add_nfc;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.rv_nfc;
      SlideRecyclerView slideList = ViewBindings.findChildViewById(rootView, id);
      if (slideList == null) {
        break missingId;
      }

      id = R.id.title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // Runs only after the title view was found, so any failure at this step is not the
      // missing-id exception below.
      TitleBarBinding binding_titleBinding = TitleBarBinding.bind(titleBinding);

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new SlideListBinding((ConstraintLayout) rootView, iconImage, cardView, slideList,
          binding_titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
