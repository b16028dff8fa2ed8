// Stand-in for AMap's navigation engine: ride routes of two straight legs (north/south, then east/west) followed at the emulator speed.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * A route runs from the start along its meridian to the destination's latitude (the corner), then along
 * that parallel to the destination. Once started, every second it moves on by the emulator speed and tells
 * the listeners where it is (onLocationChange) and what is left (onNaviInfoUpdate); the voice texts are
 * "go straight" at the start, the turn 100 m before the corner, and the arrival, after which it stops.
 * Everything reaches the listeners on the main looper.
 */
public class AMapNavi {
    /** The stand-in's code for a route it can't calculate (a missing point). */
    public static final int ERROR_INVALID_POINT = 2;
    static final int TEXT_TYPE = 1;
    static final int TURN_NOTICE_METRES = 100;

    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Runnable tick = this::tick;
    private boolean innerVoice;
    private boolean textCallback = true;
    private int speedKmh = 60;
    private NaviLatLng start, corner, end;
    private float firstLeg, total, travelled;
    private boolean navigating, turnAnnounced;
    private int naviType;

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    /** Stops navigation and lets the engine go; the next getInstance makes a new one. */
    public static synchronized void destroy() {
        if (instance != null) instance.stopNavi();
        instance = null;
    }

    /** The listener hears that the engine is ready. */
    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
        main.post(listener::onInitNaviSuccess);
    }

    /** The stand-in's routes have no parallel roads, so this listener hears nothing. */
    public void addParallelRoadListener(ParallelRoadListener listener) {
    }

    /** With the inner voice on, texts still reach onGetNavigationText when callBackText is true. */
    public void setUseInnerVoice(boolean isUseInnerVoice, boolean callBackText) {
        innerVoice = isUseInnerVoice;
        textCallback = callBackText;
    }

    public void setEmulatorNaviSpeed(int kmh) {
        speedKmh = kmh;
    }

    /** The stand-in's strategy number: one bit per preference, in argument order. */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean hightSpeed, boolean multipleRoute) {
        return (congestion ? 1 : 0) | (avoidSpeed ? 2 : 0) | (cost ? 4 : 0) | (hightSpeed ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            AMapCalcRouteResult failure = new AMapCalcRouteResult(ERROR_INVALID_POINT, "start or destination missing");
            emit(l -> l.onCalculateRouteFailure(failure));
            return false;
        }
        stopNavi();
        start = from;
        corner = new NaviLatLng(to.getLatitude(), from.getLongitude());
        end = to;
        firstLeg = metres(start, corner);
        total = firstLeg + metres(corner, end);
        AMapCalcRouteResult success = new AMapCalcRouteResult(0, null);
        emit(l -> l.onCalculateRouteSuccess(success));
        return true;
    }

    public boolean startNavi(int type) {
        if (start == null) return false;
        naviType = type;
        travelled = 0;
        navigating = true;
        turnAnnounced = false;
        emit(l -> l.onStartNavi(type));
        say("沿当前道路直行");
        main.post(tick);
        return true;
    }

    public void stopNavi() {
        navigating = false;
        main.removeCallbacks(tick);
    }

    /** Sends the progress again while navigating. */
    public void refreshNaviInfo() {
        if (navigating) emitProgress();
    }

    private void tick() {
        if (!navigating) return;
        if (!turnAnnounced && turns() && firstLeg - travelled <= TURN_NOTICE_METRES) {
            turnAnnounced = true;
            say(rightTurn() ? "前方100米右转" : "前方100米左转");
        }
        emitProgress();
        if (travelled >= total) {
            stopNavi();
            say("到达目的地，本次导航结束");
            emit(AMapNaviListener::onArriveDestination);
            if (naviType == NaviType.EMULATOR) emit(AMapNaviListener::onEndEmulatorNavi);
            return;
        }
        travelled = Math.min(total, travelled + speedKmh / 3.6f);
        main.postDelayed(tick, 1000);
    }

    private void emitProgress() {
        boolean beforeCorner = turns() && travelled < firstLeg;
        int icon = beforeCorner ? (rightTurn() ? NaviInfo.ICON_RIGHT : NaviInfo.ICON_LEFT)
                : travelled < total ? NaviInfo.ICON_STRAIGHT : NaviInfo.ICON_ARRIVED_DESTINATION;
        String nextRoad = beforeCorner ? (end.getLongitude() > start.getLongitude() ? "eastbound road" : "westbound road") : "destination";
        NaviInfo info = new NaviInfo(Math.round(total - travelled), icon, nextRoad);
        AMapNaviLocation location = new AMapNaviLocation(position(), speedKmh);
        emit(l -> l.onLocationChange(location));
        emit(l -> l.onNaviInfoUpdate(info));
    }

    /** Where the rider is after travelled metres. */
    private NaviLatLng position() {
        NaviLatLng a = travelled < firstLeg ? start : corner, b = travelled < firstLeg ? corner : end;
        float leg = metres(a, b);
        float f = leg == 0 ? 1 : Math.min(1, (travelled < firstLeg ? travelled : travelled - firstLeg) / leg);
        return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f, a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
    }

    private boolean turns() {
        return firstLeg > 0 && metres(corner, end) > 0;
    }

    /** Heading north then east, or south then west, is a right turn. */
    private boolean rightTurn() {
        return (end.getLatitude() > start.getLatitude()) == (end.getLongitude() > start.getLongitude());
    }

    private void say(String text) {
        if (!innerVoice || textCallback) emit(l -> l.onGetNavigationText(TEXT_TYPE, text));
    }

    private void emit(Event event) {
        for (AMapNaviListener l : new ArrayList<>(listeners)) main.post(() -> event.send(l));
    }

    private static float metres(NaviLatLng a, NaviLatLng b) {
        return Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private interface Event {
        void send(AMapNaviListener listener);
    }
}
