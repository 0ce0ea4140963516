// Data of the AMap search SDK stand-in: its search server can't be had here, so place search and input tips search this small place list (Guangzhou) by keyword, city and distance.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceTable {
    /** Result code of a successful search. */
    public static final int CODE_SUCCESS = AMapException.CODE_AMAP_SUCCESS;

    private static final Place[] PLACES = {
            new Place("B0FFG00001", "广园西路公交站", "交通设施服务", "广东省", "广州市", "越秀区", "广园西路", 23.15850, 113.27350),
            new Place("B0FFG00002", "矿泉街道社区服务中心", "政府机构及社会团体", "广东省", "广州市", "越秀区", "矿泉街12号", 23.15600, 113.27250),
            new Place("B0FFG00003", "三元里大道数码城", "购物服务", "广东省", "广州市", "白云区", "三元里大道200号", 23.16100, 113.27000),
            new Place("B0FFG00004", "瑶台大街市场", "购物服务", "广东省", "广州市", "越秀区", "瑶台大街38号", 23.15450, 113.26900),
            new Place("B0FFG00005", "广园酒店", "住宿服务", "广东省", "广州市", "越秀区", "广园西路121号", 23.15950, 113.27800),
            new Place("B0FFG00006", "机场路营业厅", "生活服务", "广东省", "广州市", "白云区", "机场路88号", 23.16400, 113.27500),
            new Place("B0FFG00007", "流花湖公园", "风景名胜", "广东省", "广州市", "越秀区", "东风西路100号", 23.14200, 113.26200),
            new Place("B0FFG00008", "广州火车站", "交通设施服务", "广东省", "广州市", "越秀区", "环市西路159号", 23.14900, 113.25770),
            new Place("B0FFG00009", "越秀公园", "风景名胜", "广东省", "广州市", "越秀区", "解放北路988号", 23.14000, 113.26800),
            new Place("B0FFG00010", "天河城", "购物服务", "广东省", "广州市", "天河区", "天河路208号", 23.13250, 113.32270),
    };

    private PlaceTable() {
    }

    public static final class Place {
        public final String id;
        public final String name;
        public final String type;
        public final String province;
        public final String city;
        public final String district;
        public final String address;
        public final LatLonPoint point;
        /** Metres from the search centre, or -1 when the search had none. */
        public int distance = -1;

        Place(String id, String name, String type, String province, String city, String district, String address,
              double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.province = province;
            this.city = city;
            this.district = district;
            this.address = address;
            this.point = new LatLonPoint(latitude, longitude);
        }

        private Place copy() {
            return new Place(id, name, type, province, city, district, address, point.getLatitude(), point.getLongitude());
        }
    }

    /**
     * Places whose name, address, type, district or city contains keyword (an empty keyword
     * matches all), in city when city is not empty, and within radius metres of center when
     * radius is positive; nearest first when a center is given.
     */
    public static List<Place> search(String keyword, String city, LatLonPoint center, int radius) {
        List<Place> result = new ArrayList<>();
        String key = keyword == null ? "" : keyword.trim();
        for (Place place : PLACES) {
            if (!key.isEmpty() && !(place.name.contains(key) || place.address.contains(key) || place.type.contains(key)
                    || place.district.contains(key) || place.city.contains(key))) {
                continue;
            }
            if (city != null && !city.isEmpty() && !place.city.startsWith(city)) {
                continue;
            }
            Place found = place.copy();
            if (center != null) {
                found.distance = (int) Math.round(distance(center, place.point));
                if (radius > 0 && found.distance > radius) {
                    continue;
                }
            }
            result.add(found);
        }
        if (center != null) {
            Collections.sort(result, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Integer.compare(a.distance, b.distance);
                }
            });
        }
        return result;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
