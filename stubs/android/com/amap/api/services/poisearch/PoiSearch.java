// Stand-in for the AMap search SDK's place search, over a shipped data file.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Searches the places of assets/amap_stub_places.json ("places": name, address, type, lat, lng). A
 * place matches when its name or type contains the keyword and it lies within the bound's radius;
 * results are nearest first, paged.
 */
public class PoiSearch {
    /** Result code of a search that failed (the data file could not be read). */
    private static final int CODE_UNKNOWN_ERROR = 1900;

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                ArrayList<PoiItem> found = new ArrayList<>();
                int code = AMapException.CODE_AMAP_SUCCESS;
                try {
                    found = search();
                } catch (Exception e) {
                    code = CODE_UNKNOWN_ERROR;
                }
                listener.onPoiSearched(new PoiResult(found), code);
            }
        });
    }

    private ArrayList<PoiItem> search() throws Exception {
        JSONArray places = new JSONObject(readDataFile()).getJSONArray("places");
        ArrayList<PoiItem> matched = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            String name = place.getString("name");
            String type = place.optString("type");
            String keyword = query.keyword == null ? "" : query.keyword;
            if (!name.contains(keyword) && !type.contains(keyword)) {
                continue;
            }
            int distance = 0;
            if (bound != null) {
                distance = (int) Math.round(distanceMetres(bound.center.getLatitude(), bound.center.getLongitude(),
                        place.getDouble("lat"), place.getDouble("lng")));
                if (distance > bound.radiusInMeters) {
                    continue;
                }
            }
            matched.add(new PoiItem(name, place.getString("address"), distance));
        }
        Collections.sort(matched, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        // Pages are numbered from 1.
        int from = Math.min(Math.max(query.pageNum - 1, 0) * query.pageSize, matched.size());
        int to = Math.min(from + query.pageSize, matched.size());
        return new ArrayList<>(matched.subList(from, to));
    }

    private String readDataFile() throws Exception {
        try (InputStream in = context.getAssets().open("amap_stub_places.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Great-circle distance on a sphere of the Earth's mean radius.
     */
    private static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The type and city are not used: the data file holds the places of the fix's city.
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
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
