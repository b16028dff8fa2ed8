// Stand-in for AMap's reverse-geocoded address (its city code).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String cityCode;

    public RegeocodeAddress(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
