// Stand-in for the AMap location SDK's AMapLocationClient: no positioning service here, so it reports the position last given to setLocation (by the start or a test), else a default in Guangzhou.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static double latitude = 23.15792;
    private static double longitude = 113.27324;
    private static String province = "广东省";
    private static String city = "广州市";
    private static String district = "越秀区";
    private static String address = "广东省广州市越秀区广园西路121号";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            if (option.isNeedAddress()) {
                location.setProvince(province);
                location.setCity(city);
                location.setDistrict(district);
                location.setAddress(address);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
    }

    /** Sets the position every client reports from now on; address is the full address (province, city, district and street). */
    public static void setLocation(double latitude, double longitude, String province, String city, String district, String address) {
        AMapLocationClient.latitude = latitude;
        AMapLocationClient.longitude = longitude;
        AMapLocationClient.province = province;
        AMapLocationClient.city = city;
        AMapLocationClient.district = district;
        AMapLocationClient.address = address;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The first fix arrives on the main thread after this call returns. */
    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
