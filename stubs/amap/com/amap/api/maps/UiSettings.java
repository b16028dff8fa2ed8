// Stand-in for AMap's map UI settings (the logo margin).
package com.amap.api.maps;

public final class UiSettings {
    int logoBottomMargin;

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
