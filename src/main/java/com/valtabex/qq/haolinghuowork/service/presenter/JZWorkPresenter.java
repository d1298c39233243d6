/*
 * Connects a JZWorkView to DataManager requests for part-time jobs: district lists, job lists and
 * details, favorites, grabbing and cancelling orders, order lists and details, release config,
 * clock-in and clock-out, late or absence applications, and comments on employers. Each request
 * runs on the io scheduler and is observed on the main thread. The one emitted item is kept in a
 * field and judged in onComplete, where code 1000 goes to the view's success callback and any
 * other code goes to its failure callback with the server message. onCreate must run before any
 * request, because it builds dataManager. attachView must also come first, because the callbacks
 * call the view. Clocking in goes from firstGetLatlon, which takes one AMap fix, to judgeInCircle,
 * which applies a 1000 m test, and then to userSignOrOff.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderNumBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter lifecycle: onCreate builds the DataManager, attachView stores the view, onStop drops
 * the view, and onStart and pause do nothing.
 */
public class JZWorkPresenter implements BasePresenter {
    private Context mContext;
    private JZWorkView jzWorkView;
    private DataManager dataManager;
    /**
     * Each bean field holds the item that its request's onNext received, and the same request's
     * onComplete reads it to pick the view callback.
     */
    private CityAreaBean mCityAreaBean;
    private JZListBean mJzListBean;
    private JZTaskDetailBean mJzTaskDetailBean;
    private OrderNumBean mOrderNumBean;
    private JZReleaseConfigBean mJzReleaseConfigBean;
    private UserOrderBean mUserOrderBean;
    private OrderDetailBean mOrderDetailBean;
    /**
     * Holds the raw JSON text of the favorite response. robJson, cancelJson, signOrOffJson,
     * lateJson and commentJson hold the raw bodies of their own requests in the same way, and each
     * is parsed with org.json in onComplete.
     */
    private String mJson;
    private String robJson;
    private String cancelJson;
    private String signOrOffJson;
    private String lateJson;
    private String commentJson;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * The context is kept to build the DataManager, the AMap location client and the network-error
     * Toast.
     */
    public JZWorkPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Every request method dereferences dataManager, so this must run before any of them is
        // called.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this, jzWorkView is null until attachView is called again.
        jzWorkView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The view passed in must implement JZWorkView, or this cast throws ClassCastException.
        jzWorkView = (JZWorkView)view;
    }

    //根据城市名查找所有区
    public void getCityAreaData(String cityName){
        // Looks up the districts of the named city. A network error is only logged, so the view
        // hears nothing in that case.
        dataManager.getCityAreaListData(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CityAreaBean>(){
                    @Override
                    public void onNext(CityAreaBean cityAreaBean) {
                        // The observable is expected to emit one bean, and the decision waits for
                        // onComplete.
                        mCityAreaBean = cityAreaBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the log call always gets a string.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Code 1000 is the success code this presenter checks for every request.
                        // If no bean arrived, neither view callback is called.
                        if (mCityAreaBean != null) {
                            if (mCityAreaBean.getCode()==1000){
                                jzWorkView.getCityAreaDataSuccess(mCityAreaBean);
                            }else {
                                jzWorkView.getCityAreaDataFailed(mCityAreaBean.getMessage());
                            }
                        }
                    }
                });
    }

    //工作列表页面数据
    public void getJZListData(int type,
                              int sort,
                              String city,
                              String region,
                              String street,
                              String longitude,
                              String latitude,
                              int partJobTypeId,
                              int settlementType,
                              String sex,
                              int pageNo,
                              String searchName){
        // All twelve filter and paging arguments go to DataManager in the same order, unchanged.
        dataManager.getJZListData(type,sort,city,region,street,longitude,latitude,partJobTypeId,settlementType,sex,pageNo,searchName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<JZListBean>(){
                    @Override
                    public void onNext(JZListBean jzListBean) {
                        mJzListBean = jzListBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Unlike the district lookup, a transport error here reaches the view as a
                        // fixed failure text.
                        jzWorkView.getJZListDataFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // Success delivers the whole JZListBean to the view, and any other code
                        // passes the server's message to the failure callback.
                        if (mJzListBean!=null){
                            if (mJzListBean.getCode()==1000){
                                jzWorkView.getJZListDataSuccess(mJzListBean);
                            }else {
                                jzWorkView.getJZListDataFailed(mJzListBean.getMessage());
                            }
                        }
                    }
                });
    }

    //兼职任务详情
    public void getJZTaskDetail(int id){
        // The progress indicator shown here is hidden in onError or at the end of onComplete,
        // whichever ends the stream.
        jzWorkView.showProgress();
        dataManager.getJZTaskDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<JZTaskDetailBean>(){
                    @Override
                    public void onNext(JZTaskDetailBean jzTaskDetailBean) {
                        mJzTaskDetailBean = jzTaskDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // The error is logged and the indicator hidden, with no failure callback.
                        jzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mJzTaskDetailBean!=null){
                            if (mJzTaskDetailBean.getCode()==1000){
                                jzWorkView.getJZTaskDetailSuccess(mJzTaskDetailBean);
                            }else {
                                jzWorkView.getJZTaskDetailFailed(mJzTaskDetailBean.getMessage());
                            }
                        }
                        // This runs after either branch, and also when no bean arrived, so the
                        // indicator never stays up after completion.
                        jzWorkView.hideProgress();
                    }
                });
    }

    //雇主收藏或取消
    public void collectOrCancelEmployer(String content,int id,int type){
        // Adds or removes the employer from favorites. The type decides only the success text: 1
        // gives the add-favorite message and any other value gives the remove message.
        dataManager.collectOrCancelEmployer(content,id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // string() reads the whole body. If it throws IOException, the trace
                            // is printed and mJson keeps its earlier value.
                            mJson = body.string();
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
                        // The message is read before the code. A body without a "message" or
                        // "code" key throws JSONException, which is only printed, so neither view
                        // callback runs.
                        if (mJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(mJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code")==1000){
                                    // The type given to the method is captured here. For example,
                                    // collectOrCancelEmployer(text, 5, 1) with code 1000 reports
                                    // the add-favorite message.
                                    if (type==1){
                                        jzWorkView.collectOrCancelSuccess("收藏成功！");
                                    }else {
                                        jzWorkView.collectOrCancelSuccess("取消收藏成功！");
                                    }

                                }else {
                                    jzWorkView.collectOrCancelFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //去抢单
    public void goToRobOrder(int id){
        // Asks the server to assign order id to the user, and reports a fixed success text or the
        // server message.
        dataManager.goToRobOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            robJson = body.string();
                            // The raw response is logged before it is parsed.
                            Log.i("json",robJson);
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
                        if (robJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(robJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code")==1000){
                                    // On code 1000 the view gets a fixed text, and the server's
                                    // message is used only for the failure branch.
                                    jzWorkView.robOrderSuccess("抢单成功！");
                                }else {
                                    jzWorkView.robOrderFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //用户查看订单
    public void userGetOrderList(int page,int type){
        // Fetches one page of the user's orders, with page and type passed straight through to
        // DataManager.
        dataManager.getUserOrderListData(page,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserOrderBean>(){
                    @Override
                    public void onNext(UserOrderBean userOrderBean) {
                        mUserOrderBean = userOrderBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // A transport error reaches the view through the same failure callback as
                        // a server error code, with a fixed text.
                        jzWorkView.getUserAllOrderListFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        if (mUserOrderBean!=null){
                            if (mUserOrderBean.getCode()==1000){
                                jzWorkView.getUserAllOrderListSuccess(mUserOrderBean);
                            }else {
                                jzWorkView.getUserAllOrderListFailed(mUserOrderBean.getMessage());
                            }
                        }
                    }
                });
    }

    //获取兼职各个配置数据
    public void getJZConfigData(){
        // Loads the job release configuration, which reaches the view through the classify
        // callbacks. Errors are only logged.
        dataManager.getJZConfigData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<JZReleaseConfigBean>(){
                    @Override
                    public void onNext(JZReleaseConfigBean jzReleaseConfigBean) {
                        mJzReleaseConfigBean = jzReleaseConfigBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mJzReleaseConfigBean!=null){
                            if (mJzReleaseConfigBean.getCode()==1000){
                                jzWorkView.getJZWorkClassifyDataSuccess(mJzReleaseConfigBean);
                            }else {
                                jzWorkView.getJZWorkClassifyDataFailed(mJzReleaseConfigBean.getMessage());
                            }
                        }
                    }
                });

    }

    //取消订单
    public void cancelOrder(String content,//取消原因
                            int taskId,//订单ID
                            int type){
        // Cancels the order taskId, giving the reason in content. Progress is shown before the
        // request and hidden at the end of either terminal callback.
        jzWorkView.showProgress();
        dataManager.cancelOrder(content,taskId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            cancelJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (cancelJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(cancelJson);
                                String message = jsonObject.getString("message");
                                // Only the code decides the branch, and the message string is used
                                // for the failure callback.
                                if (jsonObject.getInt("code")==1000){
                                    jzWorkView.userCancelOrderSuccess("取消订单成功！");
                                }else {
                                    jzWorkView.userCancelOrderFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        jzWorkView.hideProgress();
                    }
                });
    }

    //用户查看订单详情
    public void userLookOrderDetail(int id,int type){
        // Loads one order's detail, with type passed through to DataManager. It shows progress
        // like getJZTaskDetail.
        jzWorkView.showProgress();
        dataManager.getOrderDetailData(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OrderDetailBean>(){
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        mOrderDetailBean = orderDetailBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mOrderDetailBean!=null){
                            if (mOrderDetailBean.getCode()==1000){
                                // The whole OrderDetailBean goes to the view on code 1000.
                                jzWorkView.lookOrderDetailSuccess(mOrderDetailBean);
                            }else {
                                jzWorkView.lookOrderDetailFailed(mOrderDetailBean.getMessage());
                            }
                        }
                        jzWorkView.hideProgress();
                    }
                });
    }

    //签到/签退时获取当前位置，判断是否在打卡范围内，在范围内才请求签到/签退
    public void firstGetLatlon(double circleLat, double circleLng,int id,int type){
        // Progress shown here stays up until the fix fails, falls outside the circle, or
        // userSignOrOff finishes. A new AMapLocationClient is built on each call. With
        // once-location set, one fix is delivered to the listener below, which decides whether to
        // send the clock-in or clock-out request for id and type.
        jzWorkView.showProgress();
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location is ignored, which leaves the progress indicator showing.
                if (null != amapLocation) {
                    //errCode等于0代表定位成功，其他的为定位失败
                    if (amapLocation.getErrorCode() == 0) {
                        amapLocation.getLocationType();
                        amapLocation.getLatitude();
                        amapLocation.getLongitude();
                        amapLocation.getAccuracy();
                        // The fix is stored in the static ConstantInfo.lat and lng, so any code
                        // reading them later sees this latest position.
                        ConstantInfo.lat = amapLocation.getLatitude();
                        ConstantInfo.lng = amapLocation.getLongitude();
                        Log.i("current",ConstantInfo.lat+"--"+ConstantInfo.lng);
                        // Compares the fix against the clock-in point given by circleLat and
                        // circleLng, using the 1000 m limit in judgeInCircle.
                        boolean result = judgeInCircle(circleLat, circleLng, ConstantInfo.lat, ConstantInfo.lng);//判断是否在打卡范围内
                        // In the true branch, progress is not hidden here, because userSignOrOff
                        // hides it when its request ends.
                        if(result){
                            //请求签到或签退的接口
                            userSignOrOff(id,type);
                        }else {
                            // Outside the circle, progress is hidden and a toast says the user is
                            // not yet in the clock-in area, and no request is sent.
                            jzWorkView.hideProgress();
                            ToastUtil.showToast("你尚未到打卡区域内，不能打卡！");
                        }
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);//定位时间
                        amapLocation.getAddress();
                        amapLocation.getCountry();
                        amapLocation.getProvince();
                        amapLocation.getCity();
                        // The city of the fix is also saved in the static ConstantInfo.mCity, even
                        // when the user was outside the circle.
                        ConstantInfo.mCity = amapLocation.getCity();
                        amapLocation.getDistrict();
                        Log.i("city",ConstantInfo.mCity);
                        amapLocation.getStreet();
                        amapLocation.getStreetNum();
                        amapLocation.getCityCode();
                        amapLocation.getAoiName();
                    } else {
                        // Any non-zero error code hides progress and logs the code and info.
                        jzWorkView.hideProgress();
                        //定位失败
                        Log.e("AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        // Only error code 4 shows a toast. Other codes are only logged.
                        if (amapLocation.getErrorCode()==4){
                            Toast.makeText(mContext,"网络异常，请稍后重试！",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        // The listener is registered before startLocation, so the first fix is not missed.
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //单次定位
        mLocationOption.setOnceLocation(true);
        if (mLocationOption.isOnceLocationLatest()) {
            mLocationOption.setOnceLocationLatest(true);
        }
        // Active Wi-Fi scanning is enabled for the fix. Mock locations are refused, and the
        // interval is set to 2000 ms.
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //定位间隔，单位毫秒
        mLocationOption.setInterval(2000);
        // The options take effect only once they are set on the client, which happens before
        // startLocation here.
        mLocationClient.setLocationOption(mLocationOption);
        //开启定位
        mLocationClient.startLocation();
    }

    /**
     * @param center_lat ：中心点纬度
     * @param center_lng ：中心点经度
     * @param target_lat ：目标点纬度
     * @param target_lng ：目标点经度
     * @return 目标点是否在中心点1000米范围内
     */
    public boolean judgeInCircle(double center_lat, double center_lng, double target_lat, double target_lng) {
        // Haversine great-circle distance in metres, using R = 6378137 m. For example, centre
        // (30.0, 120.0) and target (30.0, 120.01) give h = 0 and b ≈ 1.745e-4 rad. Then a =
        // cos²(30°)·sin²(b/2) ≈ 5.71e-9, c ≈ 1.511e-4, and d ≈ 964 m, so the result is true. A
        // target at longitude 120.012 gives about 1157 m, so the result is false.
        double R = 6378137; // 地球半径
        // The allowed radius is fixed at 1000 m and cannot be passed in by callers.
        double raduis = 1000;//radius是中心点到边界点的距离
        double d, h, a, b;
        // h and b are the latitude and longitude differences in radians. The sign does not matter,
        // because each is used only inside a squared sine.
        h = (center_lat - target_lat) * Math.PI / 180;
        b = (center_lng - target_lng) * Math.PI / 180;
        // a is the haversine of the central angle. The latitude cosines weight the longitude term,
        // so a fixed longitude gap gives less distance away from the equator.
        a = Math.sin(h / 2) * Math.sin(h / 2) + Math.cos(target_lat * Math.PI / 180) * Math.cos(center_lat * Math.PI / 180) * Math.sin(b / 2) * Math.sin(b / 2);
        // atan2 of sqrt(a) and sqrt(1 - a) gives the half central angle, and doubling it gives c
        // in radians.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt((1 - a)));
        d = R * c;
        // The distance is rounded to whole metres before the test. A distance of 1000.4 m rounds
        // to 1000 and passes, while 1000.5 m rounds to 1001 and fails.
        double dis = Math.round(d);
        if (dis <= raduis) {
            return true;
        } else{
            return false;
        }
    }

    //记录用户签到/签退，在打卡范围内才调用
    public void userSignOrOff(int id,int type){
        // Sends the clock record. Type 1 gives the clock-in text on success, and any other type
        // gives the clock-out text. It does not show progress itself, because firstGetLatlon
        // already did, but it hides progress at the end of both terminal callbacks.
        dataManager.userSignOrOff(id,type)//签到OR签退类型（1——签到，2——签退）
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // If reading the body fails, signOrOffJson keeps its earlier value and
                            // only the trace is printed.
                            signOrOffJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (signOrOffJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(signOrOffJson);
                                String msg = jsonObject.getString("message");
                                // Code 1000 picks the success text by type, and any other code
                                // passes the server message to the failure callback.
                                if (jsonObject.getInt("code")==1000){
                                    if (type==1){
                                        jzWorkView.userSignOrOffSuccess("签到成功");
                                    }else {
                                        jzWorkView.userSignOrOffSuccess("签退成功");
                                    }

                                }else {
                                    jzWorkView.userSignOrOffFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Progress is hidden even when the body was null or could not be parsed.
                        jzWorkView.hideProgress();
                    }
                });
    }

    //记录用户迟到或缺工申请
    public void userLateApply(int day,
                              int id,
                              int type,//类型 1--迟到 2--缺工
                              String reason){// 缺工或者迟到的原因
        // Submits a late or absence application for the given day and id, with progress shown
        // until the request ends.
        jzWorkView.showProgress();
        dataManager.userLateApply(day,id,type,reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            lateJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (lateJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(lateJson);
                                String msg = jsonObject.getString("message");
                                // On code 1000, type 1 reports that the late application awaits
                                // the employer, and any other type reports the same for the
                                // absence application.
                                if (jsonObject.getInt("code")==1000){
                                    if (type==1){
                                        jzWorkView.userLateOrLackWorkApplySuccess("迟到申请已提交，等待雇主确认！");
                                    }else {
                                        jzWorkView.userLateOrLackWorkApplySuccess("缺工申请已提交，等待雇主确认！");
                                    }
                                }else {
                                    jzWorkView.userLateOrLackWorkApplyFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs after the parse attempt whatever its outcome, which keeps the
                        // progress indicator matched with the showProgress above.
                        jzWorkView.hideProgress();
                    }
                });
    }

    //User_评论雇主
    public void userGotoCommentEmployer(String content,//评论内容
                                        int id,
                                        int star,//评论星级
                                        int type){
        // Posts a comment with its star rating, passing content, id, star and type straight to
        // DataManager's goToAddComment.
        jzWorkView.showProgress();
        dataManager.goToAddComment(content,id,star,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>(){
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            commentJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        jzWorkView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (commentJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(commentJson);
                                String msg = jsonObject.getString("message");
                                // The success text is fixed, and only a failure shows the server's
                                // message.
                                if (jsonObject.getInt("code")==1000){
                                    jzWorkView.userCommentSuccess("评论成功！");
                                }else {
                                    jzWorkView.userCommentFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Progress is hidden here and in onError, so each request that showed
                        // progress also hides it.
                        jzWorkView.hideProgress();
                    }
                });
    }

}
