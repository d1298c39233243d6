/*
 * Drives the convenience-service screen: it loads the online user count and a paged message list,
 * publishes a message with a progress indicator, and raises the publish count. Each request method
 * subscribes to a DataManager call on the io scheduler and handles results on the Android main
 * thread. Raw-body requests store the response text in a field during onNext and parse it as JSON
 * in onComplete, calling the view's success method only when the code is 1000. onCreate must run
 * before any request, because it builds the DataManager, and attachView must supply a
 * BMServiceView before results arrive.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.BMMessageBean;
import com.valtabex.qq.haolinghuowork.service.view.BMServiceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 便民服务页面的presenter
 */
public class BMServicePresenter implements BasePresenter {
    private Context mContext;
    private BMServiceView bmServiceView;
    private DataManager dataManager;
    /**
     * Response text of the latest online-count request; it is overwritten but never cleared, so it
     * persists from one call to the next.
     */
    private String getOnLinePeopleNumJson;
    private BMMessageBean mBMMessageBean;
    private String sendBMMessageJson;
    private String addReleaseCountJson;

    public BMServicePresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // dataManager stays null until this runs, so every request method depends on onCreate
        // having been called.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Drops the screen reference; attachView has to be called again before another request
        // that reports to the view.
        bmServiceView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // Passing a view that does not implement BMServiceView throws ClassCastException here.
        bmServiceView = (BMServiceView) view;
    }

    //获取当前在线人数
    public void getOnLinePeopleNum() {
        dataManager.getOnLineNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // string() reads the whole body in one go; if it throws, the stored
                            // text keeps whatever it held before.
                            getOnLinePeopleNumJson = body.string();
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
                        // With no stored text there is no view callback at all; a JSON parse
                        // failure is only printed.
                        if (getOnLinePeopleNumJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(getOnLinePeopleNumJson);
                                // getString throws when the key is absent, so a reply without a
                                // message skips the success call even with code 1000.
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    // The data field is read as an int; a non-numeric value throws
                                    // JSONException and nothing reaches the view.
                                    bmServiceView.getOnLineNumSuccess(jsonObject.getInt("data"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //获取便民服务消息列表
    public void getBMMessageList(String city, int pageNo) {
        dataManager.getBMServiceMessage(city, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BMMessageBean>() {
                    @Override
                    public void onNext(BMMessageBean value) {
                        // The converted bean is kept so onComplete can branch on its code.
                        mBMMessageBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Fixed text is shown on a transport failure; the server's own message is
                        // used only when a reply arrives.
                        bmServiceView.getBMServiceMessageFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        if (mBMMessageBean != null) {
                            if (mBMMessageBean.getCode() == 1000) {
                                bmServiceView.getBMServiceMessageSuccess(mBMMessageBean);
                            } else {
                                // Any code other than 1000 passes the server's message to the view
                                // as the failure reason.
                                bmServiceView.getBMServiceMessageFailed(mBMMessageBean.getMessage());
                            }
                        }
                    }
                });
    }

    //发布便民服务消息
    public void sendBMMessage(String content, String city) {
        // Progress starts before the request, and both onError and onComplete hide it, so it ends
        // on every path, including a parse failure.
        bmServiceView.showProgress();
        dataManager.addBMServiceMessage(content, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            sendBMMessageJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        bmServiceView.addBMServiceMessageFailed("网络连接异常,请检查后重试");
                        bmServiceView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (sendBMMessageJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(sendBMMessageJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    bmServiceView.addBMServiceMessageSuccess();
                                } else {
                                    // A non-1000 code shows the server's message; network errors
                                    // show the fixed text in onError instead.
                                    bmServiceView.addBMServiceMessageFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This sits outside the try and the null check, so progress is hidden even
                        // when nothing was stored or parsing failed.
                        bmServiceView.hideProgress();
                    }
                });
    }

    //分享朋友圈成功后增加发布次数
    public void addReleaseCount() {
        dataManager.releaseAddCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            addReleaseCountJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here are only logged; the view gets no callback for either an
                        // error or a non-1000 code.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (addReleaseCountJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(addReleaseCountJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    bmServiceView.addCountSuccess();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
