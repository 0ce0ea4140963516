/*
 * Lets the user search for places by typing and returns the chosen place to the caller. A
 * LocationHelper is started in onResume and stopped in onPause. Its first successful fix stores
 * the location and city and then tears the helper down, so later keystrokes ask for tips near that
 * point and limited to that city. Every edit fires an asynchronous Inputtips request, and its
 * callback refills the tips list that TipAdapter displays. Tapping a tip sends it back as the
 * "tip" extra with RESULT_OK.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.elvino.yabei.R;
import com.elvino.yabei.custom.LocationHelper;

import app.adapter.TipAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

import resource.DrawableResolver;

public class LocationSearchActivity extends BaseActivity implements Inputtips.InputtipsListener, TextWatcher, TipAdapter.OnTipClickListener {


    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_search)
    EditText etSearch;
    private TipAdapter tipAdapter = null;
    /**
     * Passed to TipAdapter in onCreate; onGetInputtips refills this same instance before it
     * notifies the adapter.
     */
    private List<Tip> tips = new ArrayList<>();

    /**
     * Both stay null until a fix arrives with error code 0; afterTextChanged reads them on every
     * keystroke.
     */
    private AMapLocation location;
    private String city;

    LocationHelper locationHelper = null;

    /**
     * Only a fix with error code 0 is kept. After it the helper is destroyed and nulled, so the
     * lifecycle methods skip it and no later fix replaces the stored location. A failed fix is
     * only logged, and the helper keeps running.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    if (locationHelper != null) {
                        locationHelper.destroy();
                        locationHelper = null;
                    }
                    location = amapLocation;
                    city = amapLocation.getCity();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, deletions included, and each edit sends its own request. Before the
        // first fix, city is null and is replaced here so the query never gets null.
        InputtipsQuery input = new InputtipsQuery(s.toString(), city == null ? "" : city);
        input.setCityLimit(true);//限制在当前城市
        // Without a fix the query carries no location point and relies only on the text and city.
        if (location != null)
            input.setLocation(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        Inputtips inputTips = new Inputtips(LocationSearchActivity.this, input);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int resultCode) {
        // On any code other than success, the list and adapter are left alone, so the previous
        // tips stay on screen.
        if (resultCode != AMapException.CODE_AMAP_SUCCESS)
            return;
        // The removal loop walks the callback's list, not tips, so removing from tips does not
        // disturb the iteration. For example, with three tips where only the second has no address
        // and no district, two rows remain.
        tips.clear();
        tips.addAll(list);
        // drop tips that carry neither an address nor a district
        for (Tip tip : list) {
            if (TextUtils.isEmpty(tip.getAddress()) && TextUtils.isEmpty(tip.getDistrict()))
                tips.remove(tip);
        }
        tipAdapter.notifyDataSetChanged();
    }


    @Override
    public void onTipClick(Tip tip) {
        // The chosen tip goes into the result Intent, and the caller reads it back from the "tip"
        // extra.
        ToastUtil.show(this, tip.getName(), Toast.LENGTH_SHORT);
        Intent intent = new Intent();
        intent.putExtra("tip", tip);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_header_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);

        // Created here but started only in onResume, which runs after onCreate.
        locationHelper = new LocationHelper(this, locationListener);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(DrawableResolver.getDrawable(this, R.drawable.bg_light_line));
        recycler.addItemDecoration(decoration);

        recycler.setAnimation(null);


        // The adapter is set before the text watcher is added, so the first tips callback always
        // finds tipAdapter non-null.
        tipAdapter = new TipAdapter(tips, this);
        tipAdapter.setListener(this);
        recycler.setAdapter(tipAdapter);

        etSearch.addTextChangedListener(this);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                Log.d("HLD", event.getKeyCode() + "");
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper may already be null after a successful fix; onPause and onResume check for
        // this the same way.
        if (locationHelper != null) {
            locationHelper.destroy();
            locationHelper = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationHelper != null)
            locationHelper.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (locationHelper != null)
            locationHelper.start();
    }
}
