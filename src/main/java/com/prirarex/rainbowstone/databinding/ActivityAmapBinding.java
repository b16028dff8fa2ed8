/*
 * Gathers every view of the activity_amap layout into one object, with a final field per view, so
 * callers reach each view without repeated lookups. inflate builds the view tree from that layout
 * resource and passes its root to bind. bind finds each required id under the root in a fixed
 * order and stops at the first one absent, throwing with that id's resource name. The title entry
 * is bound again through LayoutTitleBinding, so that layout's own bind runs as part of this one.
 * Once built, the object holds only view references; the one root is returned by getRoot.
 */
package com.prirarex.rainbowstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNaviView;
import com.prirarex.rainbowstone.R;

/**
 * Every field is final and set once by the private constructor, so an instance never switches to
 * another view tree. A caller wanting a fresh tree inflates or binds again and gets a new object.
 */
public final class ActivityAmapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Typed ConstraintLayout because bind casts the
   * root it receives to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView amapLocationBottomDw;

  @NonNull
  public final AppCompatTextView amapLocationBottomNavigationCancel;

  @NonNull
  public final AppCompatTextView amapLocationBottomNavigationDwContent;

  @NonNull
  public final AppCompatImageView amapLocationBottomNavigationDwIcon;

  @NonNull
  public final AppCompatTextView amapLocationBottomNavigationDwTitle;

  @NonNull
  public final AppCompatButton amapLocationBottomNavigationStart;

  @NonNull
  public final ConstraintLayout amapLocationBottomNavigationView;

  @NonNull
  public final AppCompatButton amapLocationBottomStart;

  @NonNull
  public final AppCompatImageView amapLocationTopBattery;

  @NonNull
  public final AppCompatTextView amapLocationTopBatteryPower;

  @NonNull
  public final ConstraintLayout amapLocationTopBatteryView;

  /**
   * The five Gps image fields share one type and differ only by suffix, so their order in the
   * constructor call is what keeps each field tied to its own id.
   */
  @NonNull
  public final AppCompatImageView amapLocationTopGps1;

  @NonNull
  public final AppCompatImageView amapLocationTopGps2;

  @NonNull
  public final AppCompatImageView amapLocationTopGps3;

  @NonNull
  public final AppCompatImageView amapLocationTopGps4;

  @NonNull
  public final AppCompatImageView amapLocationTopGps5;

  @NonNull
  public final AppCompatTextView amapLocationTopGpsText;

  @NonNull
  public final ConstraintLayout amapLocationTopGpsView;

  @NonNull
  public final ConstraintLayout amapLocationTopSearchView;

  @NonNull
  public final ConstraintLayout amapLocationTopView;

  @NonNull
  public final ConstraintLayout amapSearshBottom;

  @NonNull
  public final AppCompatTextView amapSearshBottomAverageSpeed;

  @NonNull
  public final AppCompatTextView amapSearshBottomAverageSpeedText;

  @NonNull
  public final AppCompatTextView amapSearshBottomCurrentSpeed;

  @NonNull
  public final AppCompatImageView amapSearshBottomCurrentSpeedIamge;

  @NonNull
  public final AppCompatTextView amapSearshBottomCurrentText;

  @NonNull
  public final AppCompatTextView amapSearshBottomMileage;

  @NonNull
  public final AppCompatTextView amapSearshBottomMileageText;

  @NonNull
  public final AppCompatTextView amapSearshBottomRidingTime;

  @NonNull
  public final AppCompatTextView amapSearshBottomRidingTimeText;

  @NonNull
  public final ConstraintLayout amapSearshBottomView;

  @NonNull
  public final AppCompatImageView bgAmapTopSearch;

  @NonNull
  public final AppCompatTextView icAmapSearshCenterText;

  @NonNull
  public final AppCompatImageView icAmapSearshLeft;

  @NonNull
  public final AppCompatImageView icAmapSearshRightImage;

  /**
   * The navigation view and the plain map view below are both required: bind throws before
   * constructing if either id is absent, so these fields are never null on a built instance.
   */
  @NonNull
  public final AMapNaviView mapNaviView;

  @NonNull
  public final MapView mapView;

  /**
   * Holds a nested binding rather than a View. The title's child views are reached through this
   * object's fields, and its root is the view bind found under the title id.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned non-null. Parameters of equal type, such as the five Gps images, must keep
   * the same order as bind's argument list; a swap would still compile but store the wrong views.
   */
  private ActivityAmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView amapLocationBottomDw,
      @NonNull AppCompatTextView amapLocationBottomNavigationCancel,
      @NonNull AppCompatTextView amapLocationBottomNavigationDwContent,
      @NonNull AppCompatImageView amapLocationBottomNavigationDwIcon,
      @NonNull AppCompatTextView amapLocationBottomNavigationDwTitle,
      @NonNull AppCompatButton amapLocationBottomNavigationStart,
      @NonNull ConstraintLayout amapLocationBottomNavigationView,
      @NonNull AppCompatButton amapLocationBottomStart,
      @NonNull AppCompatImageView amapLocationTopBattery,
      @NonNull AppCompatTextView amapLocationTopBatteryPower,
      @NonNull ConstraintLayout amapLocationTopBatteryView,
      @NonNull AppCompatImageView amapLocationTopGps1,
      @NonNull AppCompatImageView amapLocationTopGps2,
      @NonNull AppCompatImageView amapLocationTopGps3,
      @NonNull AppCompatImageView amapLocationTopGps4,
      @NonNull AppCompatImageView amapLocationTopGps5,
      @NonNull AppCompatTextView amapLocationTopGpsText,
      @NonNull ConstraintLayout amapLocationTopGpsView,
      @NonNull ConstraintLayout amapLocationTopSearchView,
      @NonNull ConstraintLayout amapLocationTopView, @NonNull ConstraintLayout amapSearshBottom,
      @NonNull AppCompatTextView amapSearshBottomAverageSpeed,
      @NonNull AppCompatTextView amapSearshBottomAverageSpeedText,
      @NonNull AppCompatTextView amapSearshBottomCurrentSpeed,
      @NonNull AppCompatImageView amapSearshBottomCurrentSpeedIamge,
      @NonNull AppCompatTextView amapSearshBottomCurrentText,
      @NonNull AppCompatTextView amapSearshBottomMileage,
      @NonNull AppCompatTextView amapSearshBottomMileageText,
      @NonNull AppCompatTextView amapSearshBottomRidingTime,
      @NonNull AppCompatTextView amapSearshBottomRidingTimeText,
      @NonNull ConstraintLayout amapSearshBottomView, @NonNull AppCompatImageView bgAmapTopSearch,
      @NonNull AppCompatTextView icAmapSearshCenterText,
      @NonNull AppCompatImageView icAmapSearshLeft,
      @NonNull AppCompatImageView icAmapSearshRightImage, @NonNull AMapNaviView mapNaviView,
      @NonNull MapView mapView, @NonNull LayoutTitleBinding title) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having tested each
    // argument before this call.
    this.rootView = rootView;
    this.amapLocationBottomDw = amapLocationBottomDw;
    this.amapLocationBottomNavigationCancel = amapLocationBottomNavigationCancel;
    this.amapLocationBottomNavigationDwContent = amapLocationBottomNavigationDwContent;
    this.amapLocationBottomNavigationDwIcon = amapLocationBottomNavigationDwIcon;
    this.amapLocationBottomNavigationDwTitle = amapLocationBottomNavigationDwTitle;
    this.amapLocationBottomNavigationStart = amapLocationBottomNavigationStart;
    this.amapLocationBottomNavigationView = amapLocationBottomNavigationView;
    this.amapLocationBottomStart = amapLocationBottomStart;
    this.amapLocationTopBattery = amapLocationTopBattery;
    this.amapLocationTopBatteryPower = amapLocationTopBatteryPower;
    this.amapLocationTopBatteryView = amapLocationTopBatteryView;
    this.amapLocationTopGps1 = amapLocationTopGps1;
    this.amapLocationTopGps2 = amapLocationTopGps2;
    this.amapLocationTopGps3 = amapLocationTopGps3;
    this.amapLocationTopGps4 = amapLocationTopGps4;
    this.amapLocationTopGps5 = amapLocationTopGps5;
    this.amapLocationTopGpsText = amapLocationTopGpsText;
    this.amapLocationTopGpsView = amapLocationTopGpsView;
    this.amapLocationTopSearchView = amapLocationTopSearchView;
    this.amapLocationTopView = amapLocationTopView;
    this.amapSearshBottom = amapSearshBottom;
    this.amapSearshBottomAverageSpeed = amapSearshBottomAverageSpeed;
    this.amapSearshBottomAverageSpeedText = amapSearshBottomAverageSpeedText;
    this.amapSearshBottomCurrentSpeed = amapSearshBottomCurrentSpeed;
    this.amapSearshBottomCurrentSpeedIamge = amapSearshBottomCurrentSpeedIamge;
    this.amapSearshBottomCurrentText = amapSearshBottomCurrentText;
    this.amapSearshBottomMileage = amapSearshBottomMileage;
    this.amapSearshBottomMileageText = amapSearshBottomMileageText;
    this.amapSearshBottomRidingTime = amapSearshBottomRidingTime;
    this.amapSearshBottomRidingTimeText = amapSearshBottomRidingTimeText;
    this.amapSearshBottomView = amapSearshBottomView;
    this.bgAmapTopSearch = bgAmapTopSearch;
    this.icAmapSearshCenterText = icAmapSearshCenterText;
    this.icAmapSearshLeft = icAmapSearshLeft;
    this.icAmapSearshRightImage = icAmapSearshRightImage;
    this.mapNaviView = mapNaviView;
    this.mapView = mapView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was given to bind, cast once, so identity comparisons
    // against the inflated root hold.
    return rootView;
  }

  @NonNull
  public static ActivityAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater cannot build layout params
    // for the XML root from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true,
    // LayoutInflater.inflate would return the parent instead of the layout root, and bind would
    // search from the wrong view. Passing the parent still lets the inflater build layout params
    // for the root from it.
    View root = inflater.inflate(R.layout.activity_amap, parent, false);
    // Attaching is done by hand so that root stays the inflated layout root. attachToParent true
    // requires a non-null parent, since parent is dereferenced here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding is built the same way whether or not the root was
    // added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAmapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below reports.
    int id;
    // Each failed lookup breaks out of this block, and the success path returns from inside it. So
    // the statements after the block run only when some required view is missing.
    missingId: {
      // Lookups run top to bottom and the first missing view wins. For example, if both
      // amap_location_top_gps3 and map_view were absent, id would still be gps3's id when the
      // break happens, and only that name appears in the message.
      id = R.id.amap_location_bottom_dw;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself.
      // Its generic result is cast on assignment, so a view found under this id but of another
      // class fails here with a ClassCastException, not with the missing-id message.
      AppCompatImageView amapLocationBottomDw = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomDw == null) {
        break missingId;
      }

      id = R.id.amap_location_bottom_navigation_cancel;
      AppCompatTextView amapLocationBottomNavigationCancel = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomNavigationCancel == null) {
        break missingId;
      }

      id = R.id.amap_location_bottom_navigation_dw_content;
      AppCompatTextView amapLocationBottomNavigationDwContent = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomNavigationDwContent == null) {
        break missingId;
      }

      id = R.id.amap_location_bottom_navigation_dw_icon;
      AppCompatImageView amapLocationBottomNavigationDwIcon = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomNavigationDwIcon == null) {
        break missingId;
      }

      id = R.id.amap_location_bottom_navigation_dw_title;
      AppCompatTextView amapLocationBottomNavigationDwTitle = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomNavigationDwTitle == null) {
        break missingId;
      }

      id = R.id.amap_location_bottom_navigation_start;
      AppCompatButton amapLocationBottomNavigationStart = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomNavigationStart == null) {
        break missingId;
      }

      id = R.id.amap_location_bottom_navigation_view;
      ConstraintLayout amapLocationBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.amap_location_bottom_start;
      AppCompatButton amapLocationBottomStart = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationBottomStart == null) {
        break missingId;
      }

      id = R.id.amap_location_top_battery;
      AppCompatImageView amapLocationTopBattery = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopBattery == null) {
        break missingId;
      }

      id = R.id.amap_location_top_battery_power;
      AppCompatTextView amapLocationTopBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopBatteryPower == null) {
        break missingId;
      }

      id = R.id.amap_location_top_battery_view;
      ConstraintLayout amapLocationTopBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopBatteryView == null) {
        break missingId;
      }

      // The five Gps images are each looked up and required separately; one absent image aborts
      // the whole bind even if the other four exist.
      id = R.id.amap_location_top_gps1;
      AppCompatImageView amapLocationTopGps1 = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopGps1 == null) {
        break missingId;
      }

      id = R.id.amap_location_top_gps2;
      AppCompatImageView amapLocationTopGps2 = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopGps2 == null) {
        break missingId;
      }

      id = R.id.amap_location_top_gps3;
      AppCompatImageView amapLocationTopGps3 = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopGps3 == null) {
        break missingId;
      }

      id = R.id.amap_location_top_gps4;
      AppCompatImageView amapLocationTopGps4 = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopGps4 == null) {
        break missingId;
      }

      id = R.id.amap_location_top_gps5;
      AppCompatImageView amapLocationTopGps5 = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopGps5 == null) {
        break missingId;
      }

      id = R.id.amap_location_top_gps_text;
      AppCompatTextView amapLocationTopGpsText = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopGpsText == null) {
        break missingId;
      }

      id = R.id.amap_location_top_gps_view;
      ConstraintLayout amapLocationTopGpsView = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopGpsView == null) {
        break missingId;
      }

      id = R.id.amap_location_top_search_view;
      ConstraintLayout amapLocationTopSearchView = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopSearchView == null) {
        break missingId;
      }

      id = R.id.amap_location_top_view;
      ConstraintLayout amapLocationTopView = ViewBindings.findChildViewById(rootView, id);
      if (amapLocationTopView == null) {
        break missingId;
      }

      // From here the ids spell searsh, and one below spells iamge. Lookups must use these
      // resource names exactly as declared, or the id constant will not resolve.
      id = R.id.amap_searsh_bottom;
      ConstraintLayout amapSearshBottom = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottom == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_average_speed;
      AppCompatTextView amapSearshBottomAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomAverageSpeed == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_average_speed_text;
      AppCompatTextView amapSearshBottomAverageSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomAverageSpeedText == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_current_speed;
      AppCompatTextView amapSearshBottomCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_current_speed_iamge;
      AppCompatImageView amapSearshBottomCurrentSpeedIamge = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomCurrentSpeedIamge == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_current_text;
      AppCompatTextView amapSearshBottomCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomCurrentText == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_mileage;
      AppCompatTextView amapSearshBottomMileage = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomMileage == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_mileage_text;
      AppCompatTextView amapSearshBottomMileageText = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomMileageText == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_riding_time;
      AppCompatTextView amapSearshBottomRidingTime = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomRidingTime == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_riding_time_text;
      AppCompatTextView amapSearshBottomRidingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomRidingTimeText == null) {
        break missingId;
      }

      id = R.id.amap_searsh_bottom_view;
      ConstraintLayout amapSearshBottomView = ViewBindings.findChildViewById(rootView, id);
      if (amapSearshBottomView == null) {
        break missingId;
      }

      id = R.id.bg_amap_top_search;
      AppCompatImageView bgAmapTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgAmapTopSearch == null) {
        break missingId;
      }

      id = R.id.ic_amap_searsh_center_text;
      AppCompatTextView icAmapSearshCenterText = ViewBindings.findChildViewById(rootView, id);
      if (icAmapSearshCenterText == null) {
        break missingId;
      }

      id = R.id.ic_amap_searsh_left;
      AppCompatImageView icAmapSearshLeft = ViewBindings.findChildViewById(rootView, id);
      if (icAmapSearshLeft == null) {
        break missingId;
      }

      id = R.id.ic_amap_searsh_right_image;
      AppCompatImageView icAmapSearshRightImage = ViewBindings.findChildViewById(rootView, id);
      if (icAmapSearshRightImage == null) {
        break missingId;
      }

      // Found under the root like any other child; this method only collects the reference and
      // sets no state on the navigation or map view.
      id = R.id.map_navi_view;
      AMapNaviView mapNaviView = ViewBindings.findChildViewById(rootView, id);
      if (mapNaviView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The title id is fetched as a plain View because a nested binding, not this method, checks
      // the contents of that included layout.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only runs once the title view was found. Any exception thrown inside
      // LayoutTitleBinding.bind propagates out of this call unchanged, so it is not turned into
      // this method's missing-id message.
      LayoutTitleBinding titleBinding = LayoutTitleBinding.bind(title);

      // The root cast happens only after every child was found, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException. The argument order must match the
      // constructor's parameter order one for one.
      return new ActivityAmapBinding((ConstraintLayout) rootView, amapLocationBottomDw,
          amapLocationBottomNavigationCancel, amapLocationBottomNavigationDwContent,
          amapLocationBottomNavigationDwIcon, amapLocationBottomNavigationDwTitle,
          amapLocationBottomNavigationStart, amapLocationBottomNavigationView,
          amapLocationBottomStart, amapLocationTopBattery, amapLocationTopBatteryPower,
          amapLocationTopBatteryView, amapLocationTopGps1, amapLocationTopGps2, amapLocationTopGps3,
          amapLocationTopGps4, amapLocationTopGps5, amapLocationTopGpsText, amapLocationTopGpsView,
          amapLocationTopSearchView, amapLocationTopView, amapSearshBottom,
          amapSearshBottomAverageSpeed, amapSearshBottomAverageSpeedText,
          amapSearshBottomCurrentSpeed, amapSearshBottomCurrentSpeedIamge,
          amapSearshBottomCurrentText, amapSearshBottomMileage, amapSearshBottomMileageText,
          amapSearshBottomRidingTime, amapSearshBottomRidingTimeText, amapSearshBottomView,
          bgAmapTopSearch, icAmapSearshCenterText, icAmapSearshLeft, icAmapSearshRightImage,
          mapNaviView, mapView, titleBinding);
    }
    // Reached only after a break, so id is always one of the ids assigned above. getResourceName
    // yields the package-qualified type/entry name of that id, which reads more clearly in a crash
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a missing required view
    // stops the bind at once rather than leaving a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
