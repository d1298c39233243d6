// Stand-in for the AMap location SDK (not served by any registry): a location fix with its address parts and an error code (0 means the fix is good).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_TYPE_GPS = 1;

    int errorCode;
    String errorInfo = "success";
    String country = "";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String aoiName = "";
    String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Always GPS here; the SDK reports each fix's real source.
     */
    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return address;
    }
}
