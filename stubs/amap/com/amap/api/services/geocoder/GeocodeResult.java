// Stand-in for AMap's geocode result; only named by listeners here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
