// Stand-in for the AMap search SDK's Inputtips: suggests places from the stand-in place list (core.PlaceTable) and answers on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Places containing the keyword (none for an empty keyword), limited to the query's city when
     * it asks for that, nearest first when it has a location.
     */
    public List<Tip> requestInputtips() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        if (keyword.isEmpty()) {
            return tips;
        }
        for (PlaceTable.Place place : PlaceTable.search(keyword, query.getCityLimit() ? query.getCity() : null,
                query.getLocation(), 0)) {
            Tip tip = new Tip();
            tip.setID(place.id);
            tip.setName(place.name);
            tip.setDistrict(place.province + place.city + place.district);
            tip.setAddress(place.address);
            tip.setPostion(place.point);
            tips.add(tip);
        }
        return tips;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Tip> tips = requestInputtips();
            if (listener != null) {
                listener.onGetInputtips(tips, PlaceTable.CODE_SUCCESS);
            }
        });
    }
}
