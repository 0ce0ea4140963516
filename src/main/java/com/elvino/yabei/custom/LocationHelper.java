/*
 * Runs a single location fix for an activity and delivers it to the listener given to the
 * constructor. start() requests location permission. Only after the grant does it build the
 * client, with one-shot, address-including options, and start it. stop() and destroy() act only
 * once a client exists, so calling them before a grant does nothing. locationClient and
 * locationOption are public fields that stay null until the first grant.
 */
package com.elvino.yabei.custom;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import printer.BannerCache;

import app.util.PermissionRequester;

public class LocationHelper {
    //声明定位回调监听器
    private AMapLocationListener locationListener;
    //声明AmapLocationClient类对象，定位发起端
    public AMapLocationClient locationClient = null;
    //声明mLocationOption对象，定位参数
    public AMapLocationClientOption locationOption = null;
    private Activity activity;

    /**
     * Only stores the two arguments; no client exists until start() leads to a granted permission.
     */
    public LocationHelper(Activity activity, AMapLocationListener locationListener) {
        this.locationListener = locationListener;
        this.activity = activity;
    }

    private void requestPermissionAndStart(Activity activity) {
        // Below SDK 23, or before privacy consent (isPrivacyAgreed() false), this does nothing: no
        // client is created and no location is started.
        if (Build.VERSION.SDK_INT >= 23 && BannerCache.getInstance().isPrivacyAgreed()) {
            PermissionRequester requester = new PermissionRequester(activity) {
                @Override
                public void onDenied() {
                    super.onDenied();
                }

                @Override
                public void onGranted() {
                    Log.d("HLD", "permissionSuccess");
                    // Builds the client and then starts it. If construction throws, locationClient
                    // keeps its old value (null the first time), and the null check skips the
                    // start.
                    initLocationClient();
                    if (locationClient != null) {
                        locationClient.startLocation();
                    }
                }
            };
            // 103 is the request code for this permission request.
            requester.requestIfNeeded(103);
        }
    }

    private void initLocationClient() {
        // Each call makes a new client and option and overwrites the fields; the client it
        // replaces is not destroyed here.
        try {
            //初始化定位
            locationClient = new AMapLocationClient(activity);
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //只定位一次
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            //设置返回地址信息
            locationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        } catch (Exception e) {
            // Failures are only logged. The caller continues and relies on its null check.
            Log.e("HLD", "initLocationClient failed", e);
        }

    }

    //销毁定位
    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    //启动定位
    public void start() {
        requestPermissionAndStart(activity);
    }

    //停止定位
    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

}
