/*
 * Fetches employer-side data (the current and past weekly reports, the history week status, the
 * appeal list and appeal themes) and submits appeals and appeal decisions, passing each outcome to
 * an attached EmployerMineView. Each public request takes an Observable from DataManager, runs it
 * on the RxJava io scheduler and observes it on the Android main thread. onNext stores the emitted
 * value in a field, and onComplete reads that field, calling the view's success callback when the
 * code is 1000 and its failure callback with the server message otherwise. onCreate must run
 * before any request, because it builds the DataManager, and attachView must run before any
 * request, because the results are delivered through the view.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.AppealListBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.ThemeBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.view.EmployerMineView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field ending in Bean or Json holds a request's latest response between that request's
 * onNext and its onComplete.
 */
public class EmployerMinePresenter implements BasePresenter {

    /**
     * Kept from the constructor and used only to build the DataManager in onCreate.
     */
    private Context mContext;
    /**
     * Null until onCreate runs, so a request made before onCreate fails on this field.
     */
    private DataManager dataManager;

    private EmployerMineView employerMineView;

    /**
     * Written by both getEmployerWeekReportData and getEmployerHistorySingleWeekReportData, which
     * also report through the same view callbacks.
     */
    private UserWeekReportBean mUserWeekReportBean;

    private HistoryReportBean mHistoryReportBean;

    /**
     * Raw text of the appeal-submission response body, read in onNext so onComplete can parse it
     * as JSON.
     */
    private String mAppealOrderJson;

    private AppealListBean mAppealListBean;

    private ThemeBean mThemeBean;

    /**
     * Raw text of the appeal-handling response body, read in onNext and parsed as JSON in
     * onComplete.
     */
    private String handleJson;

    public EmployerMinePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Created here rather than in the constructor, which ties every request to onCreate having
        // run.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // After onStop the view reference stays null until attachView is called again.
        employerMineView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // The view passed in must be an EmployerMineView, or the cast throws ClassCastException.
        employerMineView = (EmployerMineView) view;
    }

    /**************************
     * 获取雇主周报数据
     *************************/
    public void getEmployerWeekReportData() {
        // The progress indicator shown here is hidden again in onError and in onComplete,
        // whichever of the two ends the stream.
        employerMineView.showProgress();
        // subscribeOn moves the network call onto the io scheduler, and observeOn delivers the
        // callbacks on the main thread, where the view can be touched.
        dataManager.getEmployerWeekReportData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserWeekReportBean>() {
                    @Override
                    public void onNext(UserWeekReportBean userWeekReportBean) {
                        // Only stores the value; the success or failure decision waits for
                        // onComplete, which runs once the stream ends normally.
                        mUserWeekReportBean = userWeekReportBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Log.i rejects a null message, so the message is passed through
                        // String.valueOf.
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // When no bean was stored, neither view callback fires and only the
                        // progress indicator is hidden.
                        if (mUserWeekReportBean != null) {
                            // 1000 is the success code checked throughout this class; any other
                            // code sends the bean's message to the failure callback.
                            if (mUserWeekReportBean.getCode() == 1000) {
                                employerMineView.getMineWeekReportSuccess(mUserWeekReportBean);
                            } else {
                                employerMineView.getMineWeekReportFailed(mUserWeekReportBean.getMessage());
                            }
                        }
                        // Runs after either branch, and also when no bean was stored.
                        employerMineView.hideProgress();
                    }
                });
    }

    /**************************
     * 获取历史周报状态数据
     *************************/
    public void getHistoryWeekData(int week) {
        // Unlike the two week-report requests, this one shows no progress indicator.
        dataManager.getHistoryWeekData(week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<HistoryReportBean>() {
                    @Override
                    public void onNext(HistoryReportBean historyReportBean) {
                        mHistoryReportBean = historyReportBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mHistoryReportBean != null) {
                            if (mHistoryReportBean.getCode() == 1000) {
                                employerMineView.getHistoryWeekDataSuccess(mHistoryReportBean);
                            } else {
                                employerMineView.getHistoryWeekDataFailed(mHistoryReportBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**************************
     * 获取雇主某周历史周报数据
     *************************/
    public void getEmployerHistorySingleWeekReportData(int week) {
        // Follows the same flow as getEmployerWeekReportData for the given week, and reports
        // through the same getMineWeekReportSuccess and getMineWeekReportFailed callbacks.
        employerMineView.showProgress();
        dataManager.getEmployerHistorySingleWeekReportData(week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserWeekReportBean>() {
                    @Override
                    public void onNext(UserWeekReportBean userWeekReportBean) {
                        mUserWeekReportBean = userWeekReportBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mUserWeekReportBean != null) {
                            if (mUserWeekReportBean.getCode() == 1000) {
                                employerMineView.getMineWeekReportSuccess(mUserWeekReportBean);
                            } else {
                                employerMineView.getMineWeekReportFailed(mUserWeekReportBean.getMessage());
                            }
                        }
                        employerMineView.hideProgress();
                    }
                });
    }

    /**************************
     * 雇主发起申诉
     *************************/
    public void employerAppealOrder(String des, int orderType, String orderId) {
        // The response arrives as a raw ResponseBody instead of a bean, so onNext and onComplete
        // read and parse it by hand.
        dataManager.employerAppealOrder(des, orderType, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; if it throws IOException, the field
                            // keeps whatever it held before.
                            mAppealOrderJson = responseBody.string();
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
                        if (mAppealOrderJson != null) {
                            try {
                                // For a body such as {"code":1000,"message":"m"} the success
                                // callback fires; for {"code":2001,"message":"x"}
                                // initiateAppealOrderFailed receives "x". "message" is read before
                                // "code", so if either key is missing, JSONException is thrown and
                                // no callback fires.
                                JSONObject jsonObject = new JSONObject(mAppealOrderJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    // The success callback gets this fixed text, not the server's
                                    // message.
                                    employerMineView.initiateAppealOrderSuccess("发起申诉成功！");
                                } else {
                                    employerMineView.initiateAppealOrderFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**************************
     * 获取申诉列表数据
     *************************/
    public void getEmployerAppealListData(int orderType) {
        // orderType is passed to DataManager unchanged, and the result is reported through
        // getAppealListSuccess or getAppealListFailed.
        dataManager.getEmployerAppealList(orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<AppealListBean>() {
                    @Override
                    public void onNext(AppealListBean appealListBean) {
                        mAppealListBean = appealListBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mAppealListBean != null) {
                            if (mAppealListBean.getCode() == 1000) {
                                employerMineView.getAppealListSuccess(mAppealListBean);
                            } else {
                                employerMineView.getAppealListFailed(mAppealListBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**************************
     * 雇主处理申诉状态
     *************************/
    public void employerHandleStatus(int id, int state) {
        // id and state are forwarded to DataManager unchanged; the reply is parsed as JSON in the
        // same way as the appeal submission.
        dataManager.employerHandleStatus(id, state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            handleJson = responseBody.string();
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
                        if (handleJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(handleJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code == 1000) {
                                    // Unlike the appeal submission, the success callback here
                                    // receives the server's message.
                                    employerMineView.appealHandleSuccess(msg);
                                } else {
                                    employerMineView.appealHandleFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**************************
     * 获取申诉主题数据
     *************************/
    public void getAppealThemeData() {
        // The themes are fetched with the same store-then-decide pattern, with no progress
        // indicator shown.
        dataManager.getAppealThemeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ThemeBean>() {
                    @Override
                    public void onNext(ThemeBean themeBean) {
                        mThemeBean = themeBean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mThemeBean != null) {
                            if (mThemeBean.getCode() == 1000) {
                                employerMineView.getAppealThemeDataSuccess(mThemeBean);
                            } else {
                                employerMineView.getAppealThemeDataFailed(mThemeBean.getMessage());
                            }
                        }
                    }
                });
    }

}
