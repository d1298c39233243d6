/*
 * Gets one AMap location fix for a presenter. start shows the view's progress dialog, builds a
 * client in high-accuracy, once-only mode with address lookup, and starts it. The listener later
 * does one of two things: it stores the fix in ConstantInfo.lat/lng and hands it to located, or it
 * hides the progress dialog, logs the error and shows a toast. On success the progress dialog
 * stays up, so located, or the request it starts, has to hide it. view() is read both when start
 * runs and again inside the callback.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 单次定位，MessagePresenter、QZSignPresenter共用：定位成功后记下经纬度交给located，
 * 失败时隐藏进度框并提示
 */
abstract class OnceLocation {
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    private AMapLocationListener mLocationListener;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    //当前界面(进度框)
    abstract BaseView view();

    //定位成功，经纬度已写入ConstantInfo
    abstract void located(AMapLocation amapLocation);

    void start(Context context) {
        view().showProgress();
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null callback argument is ignored and leaves the progress dialog showing.
                if (null != amapLocation) {
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (amapLocation.getErrorCode() == 0) {
                        // The coordinates are written before located runs so that located can read
                        // them back from ConstantInfo, as QZSignPresenter does.
                        ConstantInfo.lat = amapLocation.getLatitude();
                        ConstantInfo.lng = amapLocation.getLongitude();
                        located(amapLocation);
                    } else {
                        view().hideProgress();
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        ToastUtil.showToast("定位失败，请稍后重试！");
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //单次定位
        mLocationOption.setOnceLocation(true);
        // Options have to be set before startLocation. setOnceLocation(true) makes the client
        // deliver a single result rather than repeated updates.
        mLocationClient.setLocationOption(mLocationOption);
        //开启定位
        mLocationClient.startLocation();
    }
}
