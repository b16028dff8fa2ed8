// Stand-in for AMap navigation's AimLessModeCongestionInfo; only named by listeners here (the stand-in never sends one).
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
