// Stand-in for AMap's POI search: keyword over the stand-in's place list (Places), within the bound, one page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        int pageSize = 20;
        int pageNum;

        /**
         * Type and city are dropped in this stub, so a search spans every fixed place whatever
         * city is passed.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        /**
         * The distance-sort flag is ignored: matches keep the fixed list's order instead of being
         * sorted by distance from the centre.
         */
        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Delivers the page on the main looper, with the success code (an empty page when nothing matches). */
    public void searchPOIAsyn() {
        List<PoiItem> all = new ArrayList<>();
        for (String[] p : Places.find(query.keyword, null)) {
            LatLonPoint at = Places.point(p);
            if (bound == null || bound.center == null || Places.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                    at.getLatitude(), at.getLongitude()) <= bound.radius) {
                all.add(new PoiItem(p[1], at));
            }
        }
        int from = Math.min(all.size(), Math.max(0, query.pageNum - 1) * query.pageSize); // pages 0 and 1 are both the first
        PoiResult result = new PoiResult(new ArrayList<>(all.subList(from, Math.min(all.size(), from + query.pageSize))));
        OnPoiSearchListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }
}
