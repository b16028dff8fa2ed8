// Stand-in for AMap's POI item (v2 search); only named by listeners here.
package com.amap.api.services.core;

public class PoiItemV2 {
}
