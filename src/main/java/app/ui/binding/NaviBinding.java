/*
 * Gives typed, read-only access to every view of the activity_amap layout: an AMap navigation
 * view, an AMap map view, a nested title bar binding and many AppCompat and ConstraintLayout
 * widgets. inflate turns the layout into a view tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and throws as soon as one is absent or of the wrong class,
 * then hands all references to the constructor. After bind returns, callers read the public final
 * fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirarex.rainbowstone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the navigation layout with its navigation view, map view and title bar.
 */
public final class NaviBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Fields from here through buttonEnd are filled from ids that start with amap_location_bottom;
     * field names do not mirror those ids, so bind is the reference for which id feeds which
     * field.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageIcon;
    public final androidx.appcompat.widget.AppCompatTextView textTitle;
    public final androidx.appcompat.widget.AppCompatTextView textSubtitle;
    public final androidx.appcompat.widget.AppCompatImageView imageArrow;
    public final androidx.appcompat.widget.AppCompatTextView textDistance;
    public final androidx.appcompat.widget.AppCompatButton buttonStart;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    public final androidx.appcompat.widget.AppCompatButton buttonEnd;
    /**
     * imageCompass through layoutPanel are filled from ids that start with amap_location_top.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageCompass;
    public final androidx.appcompat.widget.AppCompatTextView textTime;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoute;
    public final androidx.appcompat.widget.AppCompatImageView imageZoomIn;
    public final androidx.appcompat.widget.AppCompatImageView imageZoomOut;
    public final androidx.appcompat.widget.AppCompatImageView imageLocate;
    public final androidx.appcompat.widget.AppCompatImageView imageVoice;
    public final androidx.appcompat.widget.AppCompatImageView imageClose;
    public final androidx.appcompat.widget.AppCompatTextView textRemaining;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSearch;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPanel;
    /**
     * layoutFooter through layoutOverlay are filled from ids that start with amap_searsh_bottom.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;
    public final androidx.appcompat.widget.AppCompatTextView textRoad;
    public final androidx.appcompat.widget.AppCompatTextView textLane;
    public final androidx.appcompat.widget.AppCompatTextView textSpeed;
    public final androidx.appcompat.widget.AppCompatImageView imageSpeedLimit;
    public final androidx.appcompat.widget.AppCompatTextView textEta;
    public final androidx.appcompat.widget.AppCompatTextView textTraffic;
    public final androidx.appcompat.widget.AppCompatTextView textCamera;
    public final androidx.appcompat.widget.AppCompatTextView textWarning;
    public final androidx.appcompat.widget.AppCompatTextView textReroute;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOverlay;
    /**
     * imageRoute, textHint, imageMyLocation and imageCancel use the same four id names that
     * SearchBinding binds from its own layout.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageRoute;
    public final androidx.appcompat.widget.AppCompatTextView textHint;
    public final androidx.appcompat.widget.AppCompatImageView imageMyLocation;
    public final androidx.appcompat.widget.AppCompatImageView imageCancel;
    /**
     * AMap SDK navigation view under map_navi_view; this class only holds the reference and calls
     * none of its lifecycle methods, which the SDK expects the host screen to forward.
     */
    public final com.amap.api.navi.AMapNaviView naviView;
    /**
     * AMap SDK map view under map_view; like naviView it receives no onCreate, onResume, onPause
     * or onDestroy call from this class, so the host must forward them.
     */
    public final com.amap.api.maps.MapView mapView;
    /**
     * Nested binding built from the child view under id title rather than a widget of its own.
     */
    public final TitleBarBinding titleBar;

    /**
     * Stores every reference as given and checks none of them; only bind guarantees they are
     * non-null, and the argument order must match bind's final call exactly, since many arguments
     * share a type and a swap would still compile.
     */
    public NaviBinding(androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                       androidx.appcompat.widget.AppCompatImageView imageIcon,
                       androidx.appcompat.widget.AppCompatTextView textTitle,
                       androidx.appcompat.widget.AppCompatTextView textSubtitle,
                       androidx.appcompat.widget.AppCompatImageView imageArrow,
                       androidx.appcompat.widget.AppCompatTextView textDistance,
                       androidx.appcompat.widget.AppCompatButton buttonStart,
                       androidx.constraintlayout.widget.ConstraintLayout layoutBottom,
                       androidx.appcompat.widget.AppCompatButton buttonEnd,
                       androidx.appcompat.widget.AppCompatImageView imageCompass,
                       androidx.appcompat.widget.AppCompatTextView textTime,
                       androidx.constraintlayout.widget.ConstraintLayout layoutRoute,
                       androidx.appcompat.widget.AppCompatImageView imageZoomIn,
                       androidx.appcompat.widget.AppCompatImageView imageZoomOut,
                       androidx.appcompat.widget.AppCompatImageView imageLocate,
                       androidx.appcompat.widget.AppCompatImageView imageVoice,
                       androidx.appcompat.widget.AppCompatImageView imageClose,
                       androidx.appcompat.widget.AppCompatTextView textRemaining,
                       androidx.constraintlayout.widget.ConstraintLayout layoutTop,
                       androidx.constraintlayout.widget.ConstraintLayout layoutSearch,
                       androidx.constraintlayout.widget.ConstraintLayout layoutPanel,
                       androidx.constraintlayout.widget.ConstraintLayout layoutFooter,
                       androidx.appcompat.widget.AppCompatTextView textRoad,
                       androidx.appcompat.widget.AppCompatTextView textLane,
                       androidx.appcompat.widget.AppCompatTextView textSpeed,
                       androidx.appcompat.widget.AppCompatImageView imageSpeedLimit,
                       androidx.appcompat.widget.AppCompatTextView textEta,
                       androidx.appcompat.widget.AppCompatTextView textTraffic,
                       androidx.appcompat.widget.AppCompatTextView textCamera,
                       androidx.appcompat.widget.AppCompatTextView textWarning,
                       androidx.appcompat.widget.AppCompatTextView textReroute,
                       androidx.constraintlayout.widget.ConstraintLayout layoutOverlay,
                       androidx.appcompat.widget.AppCompatImageView imageRoute,
                       androidx.appcompat.widget.AppCompatTextView textHint,
                       androidx.appcompat.widget.AppCompatImageView imageMyLocation,
                       androidx.appcompat.widget.AppCompatImageView imageCancel,
                       com.amap.api.navi.AMapNaviView naviView,
                       com.amap.api.maps.MapView mapView,
                       TitleBarBinding titleBar) {
        this.rootLayout = rootLayout;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.imageArrow = imageArrow;
        this.textDistance = textDistance;
        this.buttonStart = buttonStart;
        this.layoutBottom = layoutBottom;
        this.buttonEnd = buttonEnd;
        this.imageCompass = imageCompass;
        this.textTime = textTime;
        this.layoutRoute = layoutRoute;
        this.imageZoomIn = imageZoomIn;
        this.imageZoomOut = imageZoomOut;
        this.imageLocate = imageLocate;
        this.imageVoice = imageVoice;
        this.imageClose = imageClose;
        this.textRemaining = textRemaining;
        this.layoutTop = layoutTop;
        this.layoutSearch = layoutSearch;
        this.layoutPanel = layoutPanel;
        this.layoutFooter = layoutFooter;
        this.textRoad = textRoad;
        this.textLane = textLane;
        this.textSpeed = textSpeed;
        this.imageSpeedLimit = imageSpeedLimit;
        this.textEta = textEta;
        this.textTraffic = textTraffic;
        this.textCamera = textCamera;
        this.textWarning = textWarning;
        this.textReroute = textReroute;
        this.layoutOverlay = layoutOverlay;
        this.imageRoute = imageRoute;
        this.textHint = textHint;
        this.imageMyLocation = imageMyLocation;
        this.imageCancel = imageCancel;
        this.naviView = naviView;
        this.mapView = mapView;
        this.titleBar = titleBar;
    }

    /**
     * Standalone overload: with a null parent and false, no parent layout parameters are applied
     * to the root and nothing is attached.
     */
    public static NaviBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the tree detached and attaches only when asked, so the same bind call works on both
     * paths; attachToParent true with a null parent fails at addView.
     */
    public static NaviBinding inflate(LayoutInflater inflater,
                                      ViewGroup parent,
                                      boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.activity_amap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children one by one; each lookup reuses id, so when a view is absent the
     * NullPointerException names that id's full resource name, and the ids after it are never
     * checked.
     */
    public static NaviBinding bind(View rootView) {
        int id;
        // Lookups run in alphabetical order of the id names, not in field order; the order only
        // decides which missing id is reported first.
        id = R.id.amap_location_bottom_dw;
        androidx.appcompat.widget.AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
        // The resource name is read only on failure, so a successful bind does no string work.
        if (imageIcon == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_bottom_navigation_cancel;
        androidx.appcompat.widget.AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
        if (textTitle == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_bottom_navigation_dw_content;
        androidx.appcompat.widget.AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (textSubtitle == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_bottom_navigation_dw_icon;
        androidx.appcompat.widget.AppCompatImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
        if (imageArrow == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_bottom_navigation_dw_title;
        androidx.appcompat.widget.AppCompatTextView textDistance = ViewBindings.findChildViewById(rootView, id);
        if (textDistance == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_bottom_navigation_start;
        // A view found here that is not an AppCompatButton throws ClassCastException at this
        // assignment rather than the NullPointerException below.
        androidx.appcompat.widget.AppCompatButton buttonStart = ViewBindings.findChildViewById(rootView, id);
        if (buttonStart == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_bottom_navigation_view;
        androidx.constraintlayout.widget.ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
        if (layoutBottom == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_bottom_start;
        androidx.appcompat.widget.AppCompatButton buttonEnd = ViewBindings.findChildViewById(rootView, id);
        if (buttonEnd == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_battery;
        androidx.appcompat.widget.AppCompatImageView imageCompass = ViewBindings.findChildViewById(rootView, id);
        if (imageCompass == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_battery_power;
        androidx.appcompat.widget.AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
        if (textTime == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_battery_view;
        androidx.constraintlayout.widget.ConstraintLayout layoutRoute = ViewBindings.findChildViewById(rootView, id);
        if (layoutRoute == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // gps1 to gps5 fill imageZoomIn, imageZoomOut, imageLocate, imageVoice and imageClose in
        // that order; all five share one class, so swapping two ids here would bind without error
        // and only point the fields at the wrong views.
        id = R.id.amap_location_top_gps1;
        androidx.appcompat.widget.AppCompatImageView imageZoomIn = ViewBindings.findChildViewById(rootView, id);
        if (imageZoomIn == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_gps2;
        androidx.appcompat.widget.AppCompatImageView imageZoomOut = ViewBindings.findChildViewById(rootView, id);
        if (imageZoomOut == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_gps3;
        androidx.appcompat.widget.AppCompatImageView imageLocate = ViewBindings.findChildViewById(rootView, id);
        if (imageLocate == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_gps4;
        androidx.appcompat.widget.AppCompatImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
        if (imageVoice == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_gps5;
        androidx.appcompat.widget.AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
        if (imageClose == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_gps_text;
        androidx.appcompat.widget.AppCompatTextView textRemaining = ViewBindings.findChildViewById(rootView, id);
        if (textRemaining == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_gps_view;
        androidx.constraintlayout.widget.ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
        if (layoutTop == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_search_view;
        androidx.constraintlayout.widget.ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
        if (layoutSearch == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_location_top_view;
        androidx.constraintlayout.widget.ConstraintLayout layoutPanel = ViewBindings.findChildViewById(rootView, id);
        if (layoutPanel == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom;
        androidx.constraintlayout.widget.ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
        if (layoutFooter == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // From here to riding_time_text every lookup is an AppCompatTextView, so an id swapped
        // between them still binds cleanly and shows up only as text in the wrong place.
        id = R.id.amap_searsh_bottom_average_speed;
        androidx.appcompat.widget.AppCompatTextView textRoad = ViewBindings.findChildViewById(rootView, id);
        if (textRoad == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_average_speed_text;
        androidx.appcompat.widget.AppCompatTextView textLane = ViewBindings.findChildViewById(rootView, id);
        if (textLane == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_current_speed;
        androidx.appcompat.widget.AppCompatTextView textSpeed = ViewBindings.findChildViewById(rootView, id);
        if (textSpeed == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // The only image among the amap_searsh_bottom lookups; its id name must be written exactly
        // as declared in R for this line to compile.
        id = R.id.amap_searsh_bottom_current_speed_iamge;
        androidx.appcompat.widget.AppCompatImageView imageSpeedLimit = ViewBindings.findChildViewById(rootView, id);
        if (imageSpeedLimit == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_current_text;
        androidx.appcompat.widget.AppCompatTextView textEta = ViewBindings.findChildViewById(rootView, id);
        if (textEta == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_mileage;
        androidx.appcompat.widget.AppCompatTextView textTraffic = ViewBindings.findChildViewById(rootView, id);
        if (textTraffic == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_mileage_text;
        androidx.appcompat.widget.AppCompatTextView textCamera = ViewBindings.findChildViewById(rootView, id);
        if (textCamera == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_riding_time;
        androidx.appcompat.widget.AppCompatTextView textWarning = ViewBindings.findChildViewById(rootView, id);
        if (textWarning == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_riding_time_text;
        androidx.appcompat.widget.AppCompatTextView textReroute = ViewBindings.findChildViewById(rootView, id);
        if (textReroute == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.amap_searsh_bottom_view;
        androidx.constraintlayout.widget.ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
        if (layoutOverlay == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // SearchBinding reads these same four id names from its own layout, where
        // ic_amap_searsh_center_text must be an AppCompatEditText; here it must be an
        // AppCompatTextView, so each layout has to supply the class its binding expects.
        id = R.id.bg_amap_top_search;
        androidx.appcompat.widget.AppCompatImageView imageRoute = ViewBindings.findChildViewById(rootView, id);
        if (imageRoute == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.ic_amap_searsh_center_text;
        androidx.appcompat.widget.AppCompatTextView textHint = ViewBindings.findChildViewById(rootView, id);
        if (textHint == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.ic_amap_searsh_left;
        androidx.appcompat.widget.AppCompatImageView imageMyLocation = ViewBindings.findChildViewById(rootView, id);
        if (imageMyLocation == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.ic_amap_searsh_right_image;
        androidx.appcompat.widget.AppCompatImageView imageCancel = ViewBindings.findChildViewById(rootView, id);
        if (imageCancel == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // Both AMap SDK views are found like any other child; bind only locates them and sets
        // nothing on them.
        id = R.id.map_navi_view;
        com.amap.api.navi.AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
        if (naviView == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        id = R.id.map_view;
        com.amap.api.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
        if (mapView == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        // The title child is fetched as a plain View, so any class passes this check; building the
        // nested binding from it is left to TitleBarBinding.bind.
        id = R.id.title;
        View _titleBar = ViewBindings.findChildViewById(rootView, id);
        if (_titleBar == null) { throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))); }
        TitleBarBinding titleBar = TitleBarBinding.bind(_titleBar);
        // The root is cast to ConstraintLayout only after every child lookup has passed, so a
        // layout whose root is another class fails with ClassCastException here.
        return new NaviBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageIcon, textTitle, textSubtitle, imageArrow, textDistance, buttonStart, layoutBottom, buttonEnd, imageCompass, textTime, layoutRoute, imageZoomIn, imageZoomOut, imageLocate, imageVoice, imageClose, textRemaining, layoutTop, layoutSearch, layoutPanel, layoutFooter, textRoad, textLane, textSpeed, imageSpeedLimit, textEta, textTraffic, textCamera, textWarning, textReroute, layoutOverlay, imageRoute, textHint, imageMyLocation, imageCancel, naviView, mapView, titleBar);
    }

    /**
     * Returns the root stored at construction, the same view that was inflated or passed to bind.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() { return rootLayout; }
}
