// Stand-in for AMap's POI result (v2 search); only named by listeners here.
package com.amap.api.services.poisearch;

public class PoiResultV2 {
}
