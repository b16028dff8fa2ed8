// Stand-in for AMap navigation's AMapServiceAreaInfo; only named by listeners here (the stand-in never sends one).
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
