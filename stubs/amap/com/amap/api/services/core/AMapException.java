// Stand-in for AMap's search error (and its result codes).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The stand-in's code for a query it can't run (no keyword, no point). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
