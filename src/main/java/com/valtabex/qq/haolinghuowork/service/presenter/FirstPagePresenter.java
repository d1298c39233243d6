/*
 * Drives the job-listing home screen. It takes one location fix from the AMap client and stores
 * its coordinates and city in ConstantInfo's static fields. It then reports the position to the
 * server and loads the job list for that city. It also fetches search suggestions, advertisement
 * data, home-page configuration, signup results, a message and version data. Every request follows
 * one pattern: DataManager returns an Observable that runs on the io scheduler and is delivered on
 * the main thread, the Disposable is added to compositeDisposable, onNext keeps the emitted value
 * in a field, and onComplete reports to firstPageView, treating code 1000 as success.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the first page. The Activity is passed in the constructor, and onCreate must run
 * before any request, because every request goes through dataManager. onStop disposes the
 * requests still in flight and then releases the view.
 */
public class FirstPagePresenter implements BasePresenter {
    /**
     * Kept as an Activity rather than a plain Context because openGPSDialog calls
     * startActivityForResult and finish on it.
     */
    private Activity mContext;
    private FirstPageView firstPageView;
    /**
     * Holds the last list result between onNext and onComplete; it is not reset per call, so a
     * later request that completes without emitting still sees the previous bean.
     */
    private JZListBean mJzListBean;
    private DataManager dataManager;
    /**
     * One container for every request's Disposable, so onStop can cancel them together; clear()
     * leaves it usable, so requests started after onStop are still tracked.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    
    /**
     * Only stores the Activity; the DataManager is built in onCreate.
     */
    public FirstPagePresenter(Activity context) {
        mContext = context;
    }
    
    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Requests still in flight are disposed first, so none calls back into the null view.
        compositeDisposable.clear();
        firstPageView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast requires the view to implement FirstPageView, otherwise a ClassCastException is
        // thrown here.
        firstPageView = (FirstPageView) view;
    }

    /**
     * Each startLocation call replaces the client, option and listener in these public fields with
     * new instances.
     */
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationListener mLocationListener;

    /**
     * 开始定位
     *
     */
    public void startLocation(
                              final TextView tvLocation,
                              final TextView tvLocationTop,
                              final int locationType,
                              final int type,
                              final int sort,
                              final String city,
                              final String region,
                              final String street,
                              final String longitude,
                              final String latitude,
                              final int partJobTypeId,
                              final int settlementType,
                              final String sex,
                              final int pageNo,
                              final String searchName
                              ) {
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(mContext);
        //声明定位回调监听器
        mLocationListener = new AMapLocationListener() {

            // Called with each fix the client delivers. A null location is ignored, and only error
            // code 0 is handled as a successful fix.
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息

                        // The fix is written to ConstantInfo before the network calls, so the
                        // position update and the list query below both read the same values.
                        ConstantInfo.lat = amapLocation.getLatitude();
                        ConstantInfo.lng = amapLocation.getLongitude();
                        Log.i("current", ConstantInfo.lat + "--" + ConstantInfo.lng);
                        // updateUserPosition takes latitude first; getJZListData below takes
                        // longitude before latitude, and both calls follow their signatures.
                        updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);//定位时间
                        amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        // The city from the fix replaces the city argument of startLocation and is
                        // what the list request below receives.
                        ConstantInfo.mCity = amapLocation.getCity();
                        amapLocation.getDistrict();//城区信息

                        Log.i("city", ConstantInfo.mCity);
                        // Both captured TextViews show the city only once a successful fix
                        // arrives; failures leave their text unchanged.
                        tvLocation.setText(ConstantInfo.mCity);
                        tvLocationTop.setText(ConstantInfo.mCity);
                        amapLocation.getStreet();//街道信息
                        amapLocation.getStreetNum();//街道门牌号信息
                        amapLocation.getCityCode();//城市编码
                        amapLocation.getAoiName();//获取当前定位点的AOI信息
                        // Street and number are joined with no separator, e.g. "Main Road" and
                        // "12" give "Main Road12".
                        ConstantInfo.currentLocationInfo = amapLocation.getStreet() + amapLocation.getStreetNum();

                        // The fix's city, longitude and latitude take the place of those
                        // startLocation arguments; type, sort, region, street, job type,
                        // settlement type, sex, page and search name pass through unchanged.
                        getJZListData(type, sort, ConstantInfo.mCity, region, street, String.valueOf(ConstantInfo.lng), String.valueOf(ConstantInfo.lat), partJobTypeId, settlementType, sex, pageNo, searchName);

                    }else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());

                        // All failures are logged above, but only error code 4 also shows a toast
                        // to the user.
                        if (amapLocation.getErrorCode() == 4) {
                            Toast.makeText(mContext, "网络异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // Hight_Accuracy is the enum constant as spelled in the AMap API.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //定位地址开启
        mLocationOption.setNeedAddress(true);
        //单次定位
        mLocationOption.setOnceLocation(true);

        if(mLocationOption.isOnceLocationLatest()){
            mLocationOption.setOnceLocationLatest(true);
        }
        //设置是否开启wifi扫描，默认为true。设置为false，定位精度有可能会变差，至少20米，请谨慎使用
        mLocationOption.setWifiActiveScan(true);
        //关闭模拟定位
        mLocationOption.setMockEnable(false);
        //定位间隔，单位毫秒
        mLocationOption.setInterval(2000L);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Builds a dialog that outside touches cannot dismiss. Confirming opens the system location
     * settings, and cancelling closes the hosting Activity.
     */
    private void openGPSDialog(){
        new CommonDialog.Builder(mContext).setCanceledOnTouchOutside(false)
                .setTitle("请打开应用定位权限")
                .setMessage("为了提高定位的准确度，更好的为您服务，请打开GPS")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 打开系统定位设置页面
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The Activity receives the return from the settings page in
                        // onActivityResult with request code 887.
                        mContext.startActivityForResult(intent, 887);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling ends the whole hosting Activity, not only the dialog.
                        mContext.finish();
                    }
                })
                .show();
    }

    /**
     * Shows progress before subscribing. Every path ends in hideProgress: onError hides it after
     * reporting failure, and onComplete hides it after success, after failure or when no bean
     * arrived.
     */
    public void getJZListData(
            int type, int sort, String city, String region, String street, String longitude, String latitude, int partJobTypeId, int settlementType, String sex, int pageNo, String searchName
    ) {
        firstPageView.showProgress();
        dataManager.getJZListData(type, sort, city, region, street,longitude, latitude, partJobTypeId, settlementType, sex, pageNo,searchName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<JZListBean>() {
                    @Override
                    public void onNext(JZListBean jzListBean) {
                        // Only the last emission is kept; the view is told nothing until
                        // onComplete.
                        mJzListBean = jzListBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        firstPageView.getJZListDataFailed("获取数据失败！");
                        firstPageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If the stream completes without a bean while mJzListBean is still null,
                        // neither view callback fires and only the progress is hidden.
                        if (mJzListBean != null) {
                            // E.g. code 1000 passes the whole bean to getJZListDataSuccess, while
                            // any other code passes the server's message to getJZListDataFailed.
                            if (mJzListBean.getCode() == 1000) {
                                firstPageView.getJZListDataSuccess(mJzListBean);
                            } else {
                                firstPageView.getJZListDataFailed(mJzListBean.getMessage());
                            }
                        }
                        firstPageView.hideProgress();
                    }
                });
    }

    private SearchHotAndRecordBean hotAndRecordBean;
    /**
     * Shows no progress, and errors are only logged, so the view hears nothing when the request
     * fails.
     */
    public void getHotSearchAndRecordData() {

        dataManager.getHotSearchAndRecordData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<SearchHotAndRecordBean>() {
                    @Override
                    public void onNext(SearchHotAndRecordBean bean) {
                        hotAndRecordBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A null bean produces no callback; code 1000 goes to success, and any
                        // other code goes to failed with the server's message.
                        if (hotAndRecordBean != null) {
                            if (hotAndRecordBean.getCode() == 1000) {
                                firstPageView.getHotAndRecordSuccess(hotAndRecordBean);
                            } else {
                                firstPageView.getHotAndRecordFailed(hotAndRecordBean.getMessage());
                            }
                        }
                    }
                });
    }

    private UserInfoBean mUserInfoBean;
    // 更新用户位置
    public void updateUserPosition(String latitude, String longitude) {
        // Silent unless the reply has code 1000. Errors are only logged and other codes are
        // dropped.
        dataManager.updateUserPosition(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean bean) {
                        mUserInfoBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        // The null check short-circuits before getCode, so a missing bean is
                        // skipped.
                        if (mUserInfoBean != null && mUserInfoBean.getCode() == 1000) {
                            firstPageView.updateUserPosition(mUserInfoBean);
                        }
                    }
                });
    }

    private UserCollectNewTaskBean mCollectNewTaskBean;
    /**
     * The parameter order differs from the DataManager call below, which takes type before
     * searchName.
     */
    public void getPositionListFromName( String searchName,int type,String cityName, String latitude, String longitude) {

        dataManager.searchPositionFromName(type,searchName,cityName,latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<UserCollectNewTaskBean>() {
                    @Override
                    public void onNext(UserCollectNewTaskBean bean) {
                        mCollectNewTaskBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        firstPageView.getPositionListFromNameFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // Any non-null bean is reported as success whatever its code.
                        if (mCollectNewTaskBean != null) {
                            firstPageView.getPositionListFromNameSuccess(mCollectNewTaskBean);
                        }else{
                            firstPageView.getPositionListFromNameFailed(mCollectNewTaskBean.getMessage());
                        }
                    }
                });
    }

    private String advertisePicJson;
    /**
     * Keeps the raw body as a string in onNext and parses it in onComplete.
     */
    public void getAdvertisePic() {

        dataManager.getAdvertPicData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody bean) {
                        try {
                            // OkHttp's string() reads the whole body and closes it. If reading
                            // fails, advertisePicJson keeps whatever value it had before.
                            advertisePicJson = bean.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        firstPageView.getAdvertisePicFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (advertisePicJson != null) {
                            try {
                                // Reads message, data, image and id before code. Any missing key
                                // throws a JSONException that is only printed, so the view
                                // receives neither callback, e.g. for a reply that has no "data"
                                // object.
                                JSONObject jsonObject = new JSONObject(advertisePicJson);
                                String msg = jsonObject.getString("message");
                                JSONObject data = jsonObject.getJSONObject("data");
                                String image = data.getString("image");
                                int id = data.getInt("id");

                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    firstPageView.getAdvertisePicSuccess(image,id);
                                } else {
                                    firstPageView.getAdvertisePicFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private AdvertiseDetailBean mAdvertiseDetailBean;
    public void getAdvertiseDetailData(int id) {
        // Shows progress. onError only hides it and calls no failed callback, while onComplete
        // hides it after reporting.
        firstPageView.showProgress();
        dataManager.getadvertDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<AdvertiseDetailBean>() {
                    @Override
                    public void onNext(AdvertiseDetailBean bean) {
                        mAdvertiseDetailBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        firstPageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null bean skips both callbacks, but the progress is still hidden
                        // below.
                        if (mAdvertiseDetailBean != null) {
                            if (mAdvertiseDetailBean.getCode() == 1000) {
                                firstPageView.getAdvertiseDetailSuccess(mAdvertiseDetailBean);
                            } else {
                                firstPageView.getAdvertiseDetailFailed(mAdvertiseDetailBean.getMessage());
                            }
                        }
                        firstPageView.hideProgress();
                    }
                });
    }

    /**
     * Loads the home-page configuration. There is no progress indicator, and errors are only
     * logged.
     */
    public void getFirstPageData() {

        dataManager.getFirstConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<FirstConfigBean>() {
                    @Override
                    public void onNext(FirstConfigBean bean) {
                        mConfigBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mConfigBean != null) {
                            if (mConfigBean.getCode() == 1000) {
                                firstPageView.getFirstConfigSuccess(mConfigBean);
                            } else {
                                firstPageView.getFirstConfigFailed(mConfigBean.getMessage());
                            }
                        }
                    }
                });
    }
    /**
     * Declared after the method that uses it, which Java allows for fields.
     */
    private FirstConfigBean mConfigBean;

    private String signQzJson;
    /**
     * Shows progress. On code 1000 the view gets a fixed success text instead of the server's
     * message, and other codes forward the server's message.
     */
    public void gotoSignQzTask(int id,final int resumeId){
        firstPageView.showProgress();
        dataManager.qzTaskSign(id,resumeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            signQzJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        firstPageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (signQzJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(signQzJson);
                                // The message is read before the code, so a reply without
                                // "message" throws even when the code is 1000, and the view gets
                                // neither callback.
                                String msg = jsonObject.getString("message");

                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    firstPageView.signQzTaskSuccess("职位报名成功！");

                                }else {
                                    firstPageView.signQzTaskFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Sits outside both the null check and the try, so progress is hidden
                        // after success, failure, a parse error or an empty body.
                        firstPageView.hideProgress();
                    }
                });
    }

    private String messageJson;
    /**
     * Requests a message for the given city. Only when the code is 1000 is the server's message
     * passed on, through signQzTaskFailed, the callback gotoSignQzTask uses for failures.
     */
    public void getFirstMessage(String city){
        dataManager.getNewUserMessage(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            messageJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        if (messageJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(messageJson);
                                int code = jsonObject.getInt("code");
                                // Any other code, and any error, produces no view call.
                                if (code == 1000) {
                                    String message = jsonObject.getString("message");

                                    firstPageView.signQzTaskFailed(message);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // 更新APK
    private VersionBean mApkBean;
    /**
     * Fetches version data. The view is told only in onComplete, with success on code 1000 and
     * otherwise the server's message, and errors are only logged.
     */
    public void updateApk() {
        dataManager.getSystemVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<VersionBean>() {
                    @Override
                    public void onNext(VersionBean bean) {
                        mApkBean = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mApkBean != null) {
                            if (mApkBean.getCode() == 1000) {
                                firstPageView.getVersionDataSuccess(mApkBean);
                            } else {
                                firstPageView.getVersionDataFailed(mApkBean.getMessage());
                            }
                        }
                    }
                });
    }
}
