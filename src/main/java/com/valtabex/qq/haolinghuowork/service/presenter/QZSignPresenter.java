/*
 * Drives the user's full-time job applications: the list, detail, cancelling, answering an
 * interview, accepting entry, interview sign-in and interview or entry notices. Each request runs
 * a DataManager call on the io scheduler and observes on the main thread. It stores the reply in a
 * field during onNext, then in onComplete treats code 1000 as success and reports to the attached
 * QZSignView. Interview sign-in takes two steps: firstGetLatlon gets one location fix through
 * OnceLocation, and its located callback sends the sign-in with the coordinates from ConstantInfo.
 * attachView and onCreate must both run before any request.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.InterviewRequireBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;
import com.valtabex.qq.haolinghuowork.service.view.QZSignView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户端全职报名(列表、详情、面试、入职)的presenter
 */
public class QZSignPresenter implements BasePresenter {
    private Context mContext;
    private QZSignView qzSignView;
    private DataManager dataManager;
    private QZSignListBean mQZSignListBean;
    private QZSignDetailBean mQZSignDetailBean;
    /**
     * Reply texts are kept in separate fields per request type, so different requests never read
     * each other's reply.
     */
    private String userCancelSignJson;
    private String userRefuseOrAgreeInterviewJson;
    private String agreeEntryJson;
    private String userInterviewSignInJson;
    private InterviewRequireBean mInterviewRequireBean;
    private String lookEntryPositionRequireJson;
    //单次定位
    private OnceLocation onceLocation;

    public QZSignPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // DataManager exists only after onCreate, so requests made before it would find
        // dataManager null.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        qzSignView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast assumes a QZSignView. Any other BaseView throws ClassCastException.
        qzSignView = (QZSignView) view;
    }

    //我的全职报名列表 type 1当前 2历史
    public void getFullTimeSignList(int pageNo, int type) {
        // Unlike the other requests, the list call shows and hides no progress dialog. pageNo and
        // type are passed through unchanged.
        dataManager.getFullTimeSignList(pageNo, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<QZSignListBean>() {
                    @Override
                    public void onNext(QZSignListBean value) {
                        mQZSignListBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // A network error gives a fixed message. A reply whose code is not 1000
                        // gives the server's message instead.
                        qzSignView.getQZSignListFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // A null bean reports nothing to the view.
                        if (mQZSignListBean != null) {
                            if (mQZSignListBean.getCode() == 1000) {
                                qzSignView.getQZSignListSuccess(mQZSignListBean);
                            } else {
                                qzSignView.getQZSignListFailed(mQZSignListBean.getMessage());
                            }
                        }
                    }
                });
    }

    //全职报名详情
    public void getFullTimeSignDetail(int id) {
        qzSignView.showProgress();
        // Detail follows the list flow but wraps it in the progress dialog, which both outcomes
        // hide.
        dataManager.getFullTimeSignDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<QZSignDetailBean>() {
                    @Override
                    public void onNext(QZSignDetailBean value) {
                        mQZSignDetailBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzSignView.getQZSignDetailFailed("获取数据失败！");
                        qzSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mQZSignDetailBean != null) {
                            if (mQZSignDetailBean.getCode() == 1000) {
                                qzSignView.getQZSignDetailSuccess(mQZSignDetailBean);
                            } else {
                                qzSignView.getQZSignDetailFailed(mQZSignDetailBean.getMessage());
                            }
                        }
                        qzSignView.hideProgress();
                    }
                });
    }

    //取消报名
    public void userCancelSign(int id) {
        qzSignView.showProgress();
        // Cancelling, answering an interview and accepting entry share one pattern. onComplete
        // parses the raw JSON and sends message to the success callback on code 1000, or to the
        // failure callback otherwise.
        dataManager.userCancelSign(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            userCancelSignJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzSignView.cancelSignFailed("网络连接异常,请检查后重试");
                        qzSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (userCancelSignJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(userCancelSignJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    qzSignView.cancelSignSuccess(msg);
                                } else {
                                    qzSignView.cancelSignFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        qzSignView.hideProgress();
                    }
                });
    }

    //接受或拒绝面试 type 1拒绝 2同意
    public void userRefuseOrAgreeInterview(int id, int type) {
        qzSignView.showProgress();
        // type is sent to the server unchanged. Both answers report through the same pair of
        // callbacks.
        dataManager.userRefuseOrAgreeInterview(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            userRefuseOrAgreeInterviewJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzSignView.userRefuseOrAgreeFailed("网络连接异常,请检查后重试");
                        qzSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (userRefuseOrAgreeInterviewJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(userRefuseOrAgreeInterviewJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    qzSignView.userRefuseOrAgreeSuccess(msg);
                                } else {
                                    qzSignView.userRefuseOrAgreeFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        qzSignView.hideProgress();
                    }
                });
    }

    //同意入职
    public void agreeEntry(int id, int type) {
        qzSignView.showProgress();
        // id and type go to the server unchanged. The reply is handled the same way as in
        // userCancelSign.
        dataManager.agreeEntry(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            agreeEntryJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzSignView.agreeEntryFailed("网络连接异常,请检查后重试");
                        qzSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (agreeEntryJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(agreeEntryJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    qzSignView.agreeEntrySuccess(msg);
                                } else {
                                    qzSignView.agreeEntryFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        qzSignView.hideProgress();
                    }
                });
    }

    //面试签到时获取当前位置，定位成功后请求签到
    public void firstGetLatlon(final int id) {
        // A new OnceLocation is built on each call and replaces the one in the field. Its view()
        // returns qzSignView at call time, so the dialog it shows belongs to the current view.
        onceLocation = new OnceLocation() {
            @Override
            BaseView view() {
                return qzSignView;
            }

            @Override
            void located(AMapLocation amapLocation) {
                //用户面试签到 type 1
                userInterviewSignIn(id, 1, "" + ConstantInfo.lat, "" + ConstantInfo.lng);
            }
        };
        // start shows the progress dialog. It stays up until userInterviewSignIn hides it, or
        // until OnceLocation hides it on a failed fix.
        onceLocation.start(mContext);
    }

    //面试签到
    private void userInterviewSignIn(int id, int type, String latitude, String longitude) {
        // No showProgress here, because the dialog from firstGetLatlon is still showing. Both
        // outcomes hide it.
        dataManager.userInterviewSignIn(id, type, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            userInterviewSignInJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Sign-in results are reported through the same userRefuseOrAgree
                        // callbacks as the interview reply, so the view handles them alike.
                        qzSignView.userRefuseOrAgreeFailed("网络连接异常,请检查后重试");
                        qzSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (userInterviewSignInJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(userInterviewSignInJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    qzSignView.userRefuseOrAgreeSuccess(msg);
                                } else {
                                    qzSignView.userRefuseOrAgreeFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        qzSignView.hideProgress();
                    }
                });
    }

    //查看面试或入职通知 type 1面试 2入职
    public void lookInterviewRequire(int id, int type) {
        qzSignView.showProgress();
        // type 1 asks for the interview notice and 2 for the entry notice. On code 1000 the whole
        // bean goes to the view.
        dataManager.lookInterviewRequire(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<InterviewRequireBean>() {
                    @Override
                    public void onNext(InterviewRequireBean value) {
                        mInterviewRequireBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzSignView.lookInterviewRequireFailed("获取数据失败！");
                        qzSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mInterviewRequireBean != null) {
                            if (mInterviewRequireBean.getCode() == 1000) {
                                qzSignView.lookInterviewRequireSuccess(mInterviewRequireBean);
                            } else {
                                qzSignView.lookInterviewRequireFailed(mInterviewRequireBean.getMessage());
                            }
                        }
                        qzSignView.hideProgress();
                    }
                });
    }

    //查看入职岗位要求
    public void lookEntryPositionRequire(int id) {
        qzSignView.showProgress();
        // Unlike lookInterviewRequire, this reply is parsed as raw JSON. On code 1000 only its
        // data field reaches the view.
        dataManager.lookEntryPositionRequire(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            lookEntryPositionRequireJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        qzSignView.lookPositionRequireFailed("网络连接异常,请检查后重试");
                        qzSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (lookEntryPositionRequireJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(lookEntryPositionRequireJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    qzSignView.lookPositionRequireSuccess(jsonObject.getString("data"));
                                } else {
                                    qzSignView.lookPositionRequireFailed(msg);
                                }
                            } catch (JSONException e) {
                                // A malformed reply is only printed. The view gets no result
                                // callback, but the dialog below is still hidden.
                                e.printStackTrace();
                            }
                        }
                        qzSignView.hideProgress();
                    }
                });
    }
}
