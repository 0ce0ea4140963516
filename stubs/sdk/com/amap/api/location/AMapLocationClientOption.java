// Stand-in for the AMap location SDK's AMapLocationClientOption: one fix or a fix every interval.
package com.amap.api.location;

/**
 * The interval is fixed at 2000 ms with no setter, while the real option lets setInterval change
 * it.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean needAddress = true;
    private final long interval = 2000;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
