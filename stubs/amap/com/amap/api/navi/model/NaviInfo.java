// Stand-in for AMap navigation's progress info: metres left on the route, the next manoeuvre's icon and road.
package com.amap.api.navi.model;

public class NaviInfo {
    /** Icon types the stand-in sends (AMap's numbering). */
    public static final int ICON_LEFT = 2, ICON_RIGHT = 3, ICON_STRAIGHT = 9, ICON_ARRIVED_DESTINATION = 15;

    private final int pathRetainDistance;
    private final int iconType;
    private final String nextRoadName;

    public NaviInfo(int pathRetainDistance, int iconType, String nextRoadName) {
        this.pathRetainDistance = pathRetainDistance;
        this.iconType = iconType;
        this.nextRoadName = nextRoadName;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getIconType() {
        return iconType;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }
}
