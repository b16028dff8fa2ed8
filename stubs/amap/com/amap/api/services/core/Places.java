// Stand-in's own data (no AMap class): the places its input-tip, POI and geocode searches know.
package com.amap.api.services.core;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    /** id, name, address, city code, latitude, longitude. */
    public static final String[][] ALL = {
            {"P0571001", "西湖", "West Lake, Xihu District, Hangzhou", "0571", "30.2465", "120.1485"},
            {"P0571002", "雷峰塔", "Leifeng Pagoda, Xihu District, Hangzhou", "0571", "30.2310", "120.1490"},
            {"P0571003", "武林广场", "Wulin Square, Xiacheng District, Hangzhou", "0571", "30.2720", "120.1630"},
            {"P0571004", "杭州东站", "Hangzhou East Railway Station, Shangcheng District, Hangzhou", "0571", "30.2910", "120.2127"},
            {"P0571005", "西溪湿地", "Xixi Wetland, Xihu District, Hangzhou", "0571", "30.2700", "120.0630"},
            {"P0571006", "杭州萧山国际机场", "Xiaoshan International Airport, Xiaoshan District, Hangzhou", "0571", "30.2360", "120.4320"},
            {"P0210001", "外滩", "The Bund, Huangpu District, Shanghai", "021", "31.2400", "121.4900"},
            {"P0210002", "上海虹桥站", "Hongqiao Railway Station, Minhang District, Shanghai", "021", "31.1940", "121.3200"},
    };

    /** The places whose name or address holds the keyword (any case), within the city when one is given. */
    public static List<String[]> find(String keyword, String city) {
        List<String[]> found = new ArrayList<>();
        String kw = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        for (String[] p : ALL) {
            boolean inCity = city == null || city.isEmpty() || city.equals(p[3]);
            if (!kw.isEmpty() && inCity && (p[1].toLowerCase(Locale.ROOT).contains(kw) || p[2].toLowerCase(Locale.ROOT).contains(kw))) {
                found.add(p);
            }
        }
        return found;
    }

    public static LatLonPoint point(String[] place) {
        return new LatLonPoint(Double.parseDouble(place[4]), Double.parseDouble(place[5]));
    }

    /** Metres between two points. */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        float[] d = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, d);
        return d[0];
    }

    /** The city code of the place nearest to the point. */
    public static String cityNear(double lat, double lng) {
        String[] best = ALL[0];
        for (String[] p : ALL) {
            LatLonPoint a = point(p), b = point(best);
            if (distance(lat, lng, a.getLatitude(), a.getLongitude()) < distance(lat, lng, b.getLatitude(), b.getLongitude())) best = p;
        }
        return best[3];
    }
}
