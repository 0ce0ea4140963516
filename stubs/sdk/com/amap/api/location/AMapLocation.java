// Stand-in for the AMap location SDK's AMapLocation: a position with its province, city, district and full address.
package com.amap.api.location;

import android.location.Location;

/**
 * Keeps only province, city, district, address and error code and info; the SDK's AMapLocation
 * also has street, city code, ad code.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;

    private String province;
    private String city;
    private String district;
    private String address;
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
