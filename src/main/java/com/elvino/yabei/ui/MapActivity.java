/*
 * Lets the user pick a place on a map and returns it to the caller. The search centre comes from
 * one of four sources: the device location, a tapped point, a searched tip, or a fixed fallback
 * coordinate. Each of these runs searchNearby, which drops a marker there and starts an
 * asynchronous POI search around it. Results arrive in onPoiSearched, which refills the poiItems
 * list shown by the RecyclerView's PoiAdapter. Tapping a row hands that PoiItem back as the
 * "poiitem" extra with RESULT_OK and finishes the activity. The MapView depends on the activity
 * forwarding onCreate, onResume, onPause and onDestroy to it.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.PoiAdapter;
import app.util.PermissionRequester;

import java.util.ArrayList;
import java.util.List;

import printer.BannerCache;

public class MapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, PoiAdapter.OnPoiClickListener {
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.header)
    BlueHeaderView header;
    /**
     * Created in onCreate around poiItems; onPoiSearched relies on it being set before any result
     * arrives.
     */
    private PoiAdapter adapter = null;
    /**
     * Backing list for the adapter; it is only cleared and refilled, never reassigned, so it stays
     * the same instance the adapter was built with.
     */
    private List<PoiItem> poiItems = new ArrayList<PoiItem>();
    private AMap aMap = null;
    /**
     * Fires when the map reports the device location, which onGranted turns on, and turns that fix
     * into a nearby search.
     */
    private AMap.OnMyLocationChangeListener myLocationListener = location -> moveToLocation(location);

    private void moveToLocation(Location location) {
        searchNearby(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void onMapClicked(LatLng latLng) {
        searchNearby(latLng);
    }

    /**
     * Moves the camera to pos, then clears every overlay before adding one draggable marker, so
     * only the latest point stays marked.
     */
    public void markLocation(LatLng pos) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(pos);
        markerOptions.draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_location)));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(pos));
        aMap.clear();
        aMap.addMarker(markerOptions);
    }

    /**
     * An empty keyword asks for any POI near pos rather than a named one.
     */
    public void searchNearby(LatLng pos) {
        searchPois("", pos);
    }

    /**
     * Marks pos first, then queries page 0 for up to 10 results inside a radius of 1000 around
     * pos, with no type or city filter. Results come back through onPoiSearched because this
     * activity is registered as the listener. If building the search throws, the exception is
     * printed and the list keeps its previous contents.
     */
    public void searchPois(String keyword, LatLng pos) {
        markLocation(pos);
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");//keyWord表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示城市
        query.setPageSize(10);//设置每页最多返回10
        query.setPageNum(0);//设置查询页码

        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(pos.latitude, pos.longitude), 1000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {//poi返回的结果
        // A failed code or a missing result leaves the previous list on screen.
        if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        Log.d("HLD", poiResult.toString());
        // Clear plus addAll keeps the same list instance, so notifyDataSetChanged makes the
        // adapter redraw with the new rows.
        poiItems.clear();
        poiItems.addAll(poiResult.getPois());
        adapter.notifyDataSetChanged();
        // Logging only; it does not change what is shown.
        for (PoiItem poiItem : poiResult.getPois()) {
            String poiName = poiItem.getAdName();
            String content = poiItem.getSnippet();
            Log.d("HLD", "AdName:" + poiName + ", Snippet:" + content + ", " + (poiItem.getIndoorData() != null ? poiItem.getIndoorData().getFloorName() : ""));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int value) {//根据id搜索回调
    }

    @Override
    public void onPoiClick(PoiItem item) {
        // The caller reads the selected PoiItem from the "poiitem" extra.
        Intent intent = new Intent();
        intent.putExtra("poiitem", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the LocationSearchActivity launch in onClick; with RESULT_OK, the
        // point of the returned "tip" becomes the new search centre.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Bundle bundle = data.getExtras();
            Tip tip = (Tip) bundle.getParcelable("tip");
            searchNearby(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
        }
    }

    @OnClick({R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // The chosen tip comes back to onActivityResult under request code 1.
                startActivityForResult(new Intent(this, LocationSearchActivity.class), 1);
                break;
            case R.id.iv_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The map view gets onCreate with the saved state before getMap is called on it below.
        mMapView.onCreate(savedInstanceState);
        header.setTitle("所在位置");
        header.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_light_line));
        recycler.addItemDecoration(decoration);
        recycler.setAnimation(null);
        adapter = new PoiAdapter(poiItems, this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        aMap = mMapView.getMap();
        // Zoom 18 is set once here; later camera moves in markLocation change only the centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        aMap.setOnMapClickListener(this::onMapClicked);
        // Location is requested only on Android M or later and after privacy consent. Otherwise
        // nothing is searched until the user taps the map or picks a search result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && BannerCache.getInstance().isPrivacyAgreed()) {
            new PermissionRequester(this) {
                @Override
                public void onGranted() {
                    Log.d("HLD", "permissionSuccess");
                    MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                    // Zero alpha on both the edge and the fill makes the location accuracy circle
                    // invisible.
                    myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
                    myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
                    myLocationStyle.myLocationType(1);//只定位一次。
                    myLocationStyle.showMyLocation(false);//设置是否显示定位小蓝点
                    aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

                    // Registered before location is switched on, so the fix is delivered to
                    // moveToLocation and starts a nearby search.
                    aMap.setOnMyLocationChangeListener(myLocationListener);// 设置定位监听
                    aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
                    aMap.setMyLocationEnabled(true);//启动定位
                }

                @Override
                public void onDenied() {
                    super.onDenied();
                    // Without permission, the screen falls back to a fixed coordinate so the list
                    // still fills.
                    markLocation(new LatLng(23.15792, 113.27324));
                    searchNearby(new LatLng(23.15792, 113.27324));
                }
            }.requestIfNeeded(103);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
