// Stand-in for AMap navigation's parallel-road status; only named by listeners here.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
}
