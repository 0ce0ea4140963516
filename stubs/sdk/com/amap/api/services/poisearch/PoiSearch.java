// Stand-in for the AMap search SDK's PoiSearch: searches the stand-in place list (core.PlaceTable) and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        /** Pages count from 1; 0 is taken as the first page too. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Keyword and city filter the list; a bound keeps the places inside it, nearest first. */
    public PoiResult searchPOI() {
        // The query's category is ignored and nothing is thrown, while the real search filters by
        // category and throws AMapException when the request fails.
        List<PlaceTable.Place> places = PlaceTable.search(query.getQueryString(),
                bound == null ? query.getCity() : null,
                bound == null ? null : bound.getCenter(), bound == null ? 0 : bound.getRange());
        int size = Math.max(query.getPageSize(), 1);
        int from = (Math.max(query.getPageNum(), 1) - 1) * size;
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = from; i < places.size() && i < from + size; i++) {
            PlaceTable.Place place = places.get(i);
            PoiItem item = new PoiItem(place.id, place.point, place.name, place.address);
            item.setTypeDes(place.type);
            item.setProvinceName(place.province);
            item.setCityName(place.city);
            item.setAdName(place.district);
            item.setDistance(place.distance);
            pois.add(item);
        }
        return new PoiResult(query, bound, pois, (places.size() + size - 1) / size);
    }

    public void searchPOIAsyn() {
        // The search runs on the main thread here, while the real one queries its server off that
        // thread and only calls back there.
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = searchPOI();
            if (listener != null) {
                // rCode is always the success code, while the real search reports failures with
                // other codes.
                listener.onPoiSearched(result, PlaceTable.CODE_SUCCESS);
            }
        });
    }
}
