/*
 * Loads the job details shown on the report-an-employer screen and submits the report. Both
 * requests follow one pattern: show progress on the ReportView, then run a DataManager call on the
 * io scheduler. On the main thread, a server code of 1000 then goes to the success callback and
 * any other code goes to the failure callback with the server's message. attachView sets the view,
 * onStop clears it, and onCreate must run before either request because it builds the DataManager.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.ReportDetailBean;
import com.valtabex.qq.haolinghuowork.service.view.ReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报雇主页面的presenter
 */
public class ReportPresenter implements BasePresenter {
    private Context mContext;
    /**
     * Set by attachView and set to null by onStop.
     */
    private ReportView reportView;
    private DataManager dataManager;
    /**
     * Carries the bean from getReportDetail's onNext to its onComplete.
     */
    private ReportDetailBean mReportDetailBean;
    /**
     * Carries the raw reply text from addReport's onNext to its onComplete.
     */
    private String addReportJson;

    public ReportPresenter(Context context) {
        this.mContext = context;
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
        reportView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        reportView = (ReportView) view;
    }

    //获取举报页面的职位信息
    public void getReportDetail(int id, int type) {
        // Progress is shown before subscribing; onError and onComplete each hide it, and RxJava
        // calls only one of the two.
        reportView.showProgress();
        // id and type are passed unchanged to DataManager.
        dataManager.getReportDetail(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ReportDetailBean>() {
                    @Override
                    public void onNext(ReportDetailBean value) {
                        mReportDetailBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Failure to load shows a fixed load-failed text; the error message goes
                        // only to the log.
                        reportView.getUserReportDetailFailed("获取数据失败！");
                        reportView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // If no bean arrived, neither the success nor the failure callback fires
                        // and only the progress is hidden.
                        if (mReportDetailBean != null) {
                            if (mReportDetailBean.getCode() == 1000) {
                                reportView.getUserReportDetailSuccess(mReportDetailBean);
                            } else {
                                reportView.getUserReportDetailFailed(mReportDetailBean.getMessage());
                            }
                        }
                        reportView.hideProgress();
                    }
                });
    }

    //提交举报
    public void addReport(String contactLabel, String falseLabel, String illegalLabel, int id, String jobName,
                          String phone, String reason, String salary, int type) {
        reportView.showProgress();
        // The arguments go to DataManager in the same order as this method's parameters, so
        // callers must keep the three label strings ahead of the id.
        dataManager.addReport(contactLabel, falseLabel, illegalLabel, id, jobName, phone, reason, salary, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // OkHttp's string() reads the whole body; an IOException is only
                            // printed.
                            addReportJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        reportView.addReportFailed("网络连接异常,请检查后重试");
                        reportView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (addReportJson != null) {
                            try {
                                // A missing "message" or "code" key throws JSONException, which is
                                // printed; no report callback fires, but the progress is still
                                // hidden below.
                                JSONObject jsonObject = new JSONObject(addReportJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    reportView.addReportSuccess(msg);
                                } else {
                                    reportView.addReportFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        reportView.hideProgress();
                    }
                });
    }
}
