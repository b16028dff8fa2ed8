// Stand-in for AMap's map/navigation error.
package com.amap.api.maps;

public class AMapException extends Exception {
}
