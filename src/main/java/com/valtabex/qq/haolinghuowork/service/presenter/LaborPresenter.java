/*
 * Loads labor data for a LaborView: city areas, labor config, online workers, labor orders, worker
 * detail and credit details. Each public method asks DataManager for an Observable, runs it on the
 * io scheduler and observes it on the Android main thread. There a DefaultObserver stores the
 * single result in a member field during onNext and hands it to the view in onComplete. A response
 * counts as success when its code equals 1000; otherwise the view gets the response's message.
 * onCreate must run before any request because it builds the DataManager, and attachView must run
 * first because the callbacks call the view.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.CreditDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.view.LaborView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *   @desc    : 劳务类型页面presenter
 */

public class LaborPresenter implements BasePresenter {
    /**
     * Kept only to build the DataManager in onCreate.
     */
    private Context mContext;
    private DataManager dataManager;
    private LaborView laborView;
    /**
     * Each result field holds the last response of its request. onNext writes it and onComplete
     * reads it, so the next call of the same method overwrites it.
     */
    private LaborWorkerBean mLaborWorkerBean;
    private LaborConfigBean mLaborConfigBean;
    private JZListBean mJzListBean;
    private LaborWorkerDetailBean mLaborWorkerDetailBean;
    private CityAreaBean mCityAreaBean;
    private CreditDetailBean mCreditDetailBean;

    public LaborPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request method dereferences dataManager, so calling one before onCreate throws a
        // NullPointerException.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Drops the view reference; attachView sets it again.
        laborView=null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the given view is not a LaborView.
        laborView = (LaborView) view;
    }


    /**
     * 城市区域查询
     *
     * @param city
     */
    public void getCityAreaData(String city) {
        // Shows no progress indicator, and errors are only logged, so a failed request sends no
        // callback to the view.
        dataManager.getCityAreaListData(city).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<CityAreaBean>() {
            @Override
            public void onNext(CityAreaBean cityAreaBean) {
                mCityAreaBean = cityAreaBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                // A null bean means no item has arrived in any call so far; the view then gets no
                // callback at all.
                if (mCityAreaBean != null) {
                    if (mCityAreaBean.getCode() == 1000) {
                        laborView.getCityAreaDataSuccess(mCityAreaBean);
                    } else {
                        laborView.getCityAreaDataFailed(mCityAreaBean.getMessage());
                    }

                }
            }
        });
    }


    /**
     * 获取劳务人员配置信息
     */
    public void getLaborConfigData() {
        // The progress indicator is shown before subscribing and hidden in both onError and
        // onComplete, so it comes down whichever way the stream ends.
        laborView.showProgress();
        dataManager.getLaborConfigData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<LaborConfigBean>() {
            @Override
            public void onNext(LaborConfigBean laborConfigBean) {
                mLaborConfigBean = laborConfigBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                laborView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (mLaborConfigBean != null) {

                    if (mLaborConfigBean.getCode() == 1000) {
                        laborView.getLaborConfigSuccess(mLaborConfigBean);
                    } else {
                        laborView.getLaborConfigFailed(mLaborConfigBean.getMessage());
                    }

                }
                // Runs after either view callback, and also when the bean is null, so the
                // indicator never stays up after completion.
                laborView.hideProgress();
            }


        });
    }


    /**
     * 获取在线劳务人员列表
     *
     * @param age                 年龄 String
     * @param authType            认证类型 int
     * @param city                市 String
     * @param craftsmanType       工匠类型 int
     * @param industryTypeId      工种id
     * @param industryTypeSkillId 具体工种id
     * @param pageNo              页码数
     * @param region              区 String
     * @param sex                 性别 int
     */
    public void getOnLineLaborWorker(String age, int authType, String city, int craftsmanType,
                                     int industryTypeId, int industryTypeSkillId, int pageNo,
                                     String region, int sex) {

        // The filters go to DataManager unchanged and in the same order as the parameters.
        dataManager.getOnLineLaborWorkers(age, authType, city, craftsmanType, industryTypeId, industryTypeSkillId, pageNo, region, sex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<LaborWorkerBean>() {
            @Override
            public void onNext(LaborWorkerBean laborWorkerBean) {
                mLaborWorkerBean = laborWorkerBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {

                // Unlike the other requests, there is no code check here, so any non-null bean
                // goes to the success callback whatever its code.
                if (mLaborWorkerBean != null) {
                    laborView.getLaborWorkerSuccess(mLaborWorkerBean);
                } else {
                    laborView.getLaborWorkerFailed(mLaborWorkerBean.getMessage());
                }
            }
        });

    }

    /**
     * 获取劳务订单列表
     */
    public void getLaborOrderListData(int type, int industryTypeId, int industryTypeSkillId, String city, String region, String street,
                                      int settlementType, String sex,int pageNo) {
        // There is no progress indicator for this request; the list is delivered only through the
        // success or failure callback.
        dataManager.getLaborOrderListData(type,industryTypeId,industryTypeSkillId,city,region,street,settlementType,sex,pageNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<JZListBean>() {
            @Override
            public void onNext(JZListBean jzListBean) {
                mJzListBean = jzListBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                // The failure text is fixed and does not come from the exception, whose message is
                // only logged.
                laborView.getLaborOrderDataFailed("获取数据失败！");
            }

            @Override
            public void onComplete() {
                if (mJzListBean != null) {
                    // Only code 1000 is success; for example, code 1001 passes the server message
                    // to getLaborOrderDataFailed.
                    if (mJzListBean.getCode() == 1000) {
                        laborView.getLaborOrderDataSuccess(mJzListBean);
                    } else {
                        laborView.getLaborOrderDataFailed(mJzListBean.getMessage());
                    }
                }

            }
        });
    }
    /**
     * 获取劳务人员详情
     */
    public void getLaborWorkerDetailData(int laborWorkerId) {
        // A failed stream is only logged, so the view hears nothing about a failed detail request.
        dataManager.getLaborWorkerDetailData(laborWorkerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<LaborWorkerDetailBean>() {
            @Override
            public void onNext(LaborWorkerDetailBean laborWorkerDetailBean) {
                mLaborWorkerDetailBean = laborWorkerDetailBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                if (mLaborWorkerDetailBean != null) {
                    // Code 1000 sends the whole bean to the view; any other code sends only its
                    // message.
                    if (mLaborWorkerDetailBean.getCode() == 1000) {
                        laborView.getLaborWorkerDetailSuccess(mLaborWorkerDetailBean);
                    } else {
                        laborView.getLaborWorkerDetailFailed(mLaborWorkerDetailBean.getMessage());
                    }
                }

            }
        });
    }
    /**
     * 获取明细列表
     */
    public void getCreditDetail(int type,int userType) {
        // Uses the same progress pattern as getLaborConfigData: shown here, hidden in onError and
        // at the end of onComplete.
        laborView.showProgress();
        dataManager.getCreditDetail(type,userType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<CreditDetailBean>() {
            @Override
            public void onNext(CreditDetailBean creditDetailBean) {
                mCreditDetailBean = creditDetailBean;
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                laborView.hideProgress();
            }

            @Override
            public void onComplete() {

                if (mCreditDetailBean != null) {
                    if (mCreditDetailBean.getCode() == 1000) {
                        laborView.getCreditDetailSuccess(mCreditDetailBean);
                    } else {
                        laborView.getCreditDetailFailed(mCreditDetailBean.getMessage());
                    }
                }
                // Runs after the success or failure callback and also when the bean is null.
                laborView.hideProgress();
            }
        });
    }

}
