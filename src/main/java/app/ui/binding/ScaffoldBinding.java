/*
 * Binds the activity_main layout, a ConstraintLayout root holding a FragmentContainerView and a
 * BottomNavigationView. bind finds the container first and then the navigation bar, throwing a
 * NullPointerException that names whichever ID is absent first. The one-argument inflate yields a
 * detached tree, and the three-argument form can add the tree to a parent.
 */
package app.ui.binding;

import com.prirarex.rainbowstone.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ScaffoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up by nav_host_container and checked before bottomNav, so if both are missing only this
   * one is reported.
   */
  @NonNull
  public final FragmentContainerView navHostContainer;
  @NonNull
  public final BottomNavigationView bottomNav;

  public ScaffoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostContainer, @NonNull BottomNavigationView bottomNav) {
    this.root = rootView;
    this.navHostContainer = navHostContainer;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScaffoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and its layout_
    // attributes are not turned into layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast after them.
      return new ScaffoldBinding((ConstraintLayout) rootView, navHostContainer, bottomNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
