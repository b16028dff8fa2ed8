// Stand-in for AMap's navigation view options.
package com.amap.api.navi;

public class AMapNaviViewOptions {
    boolean autoLockCar;
    long lockMapDelayed;
    boolean layoutVisible = true;

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public void setLockMapDelayed(long delayMs) {
        lockMapDelayed = delayMs;
    }

    public void setLayoutVisible(boolean visible) {
        layoutVisible = visible;
    }

    public boolean isLayoutVisible() {
        return layoutVisible;
    }
}
