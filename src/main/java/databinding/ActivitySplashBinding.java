/*
 * View binding for the splash layout. The inflate overloads turn the layout into views, and bind
 * looks up the image and the two text views under the root and keeps them as final fields, so
 * callers reach them without further lookups. inflate never lets the inflater attach the view.
 * When asked, it adds the root to the parent itself, so both paths end in bind. bind stops at the
 * first view it cannot find and reports that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.prirarex.rainbowstone.R;

/** Binding of the splash screen (activity_splash). */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView ivSplashAppName;

  @NonNull
  public final MaterialTextView mtvVersionName;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull MaterialTextView ivSplashAppName, @NonNull MaterialTextView mtvVersionName) {
    this.rootView = rootView;
    this.image = image;
    this.ivSplashAppName = ivSplashAppName;
    this.mtvVersionName = mtvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the inflated root itself rather than the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent true the parent must not be null. The one-argument overload passes false
    // and never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup leave on its first null while id still holds the failing
    // id, which the message below turns into a resource name.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_splash_app_name;
      MaterialTextView ivSplashAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAppName == null) {
        break missingId;
      }

      id = R.id.mtv_version_name;
      MaterialTextView mtvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (mtvVersionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, image, ivSplashAppName, mtvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
