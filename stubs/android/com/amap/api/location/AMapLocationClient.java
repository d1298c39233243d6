// Stand-in for the AMap location SDK (not served by any registry): once started, reports the location held in its static settings (default: central Wuhan) to its listener on the main looper, once or every interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    // The device's location, as a test sets it. errorCode other than 0 makes every fix a failure.
    public static double latitude = 30.593099;
    public static double longitude = 114.305393;
    public static String country = "中国";
    public static String province = "湖北省";
    public static String city = "武汉市";
    public static String cityCode = "027";
    public static String district = "江岸区";
    public static String street = "沿江大道";
    public static String streetNum = "188号";
    public static String aoiName = "";
    public static String address = "湖北省武汉市江岸区沿江大道188号";
    public static int errorCode = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        location.errorCode = errorCode;
        if (errorCode != 0) {
            location.errorInfo = "location failed";
            return location;
        }
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy is fixed at 30 m in this stub, while the real SDK reports the accuracy measured
        // for each fix.
        location.setAccuracy(30f);
        // Address parts are filled in even when the option's needAddress is false, while the real
        // SDK returns them only when the address is asked for.
        location.country = country;
        location.province = province;
        location.city = city;
        location.cityCode = cityCode;
        location.district = district;
        location.street = street;
        location.streetNum = streetNum;
        location.aoiName = aoiName;
        location.address = address;
        return location;
    }
}
