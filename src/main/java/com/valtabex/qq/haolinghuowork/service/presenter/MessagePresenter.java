/*
 * Runs the message centre's requests. Each public method starts one DataManager request on the io
 * scheduler, observes it on the main thread and reports the result to the attached MessageView.
 * Every subscription goes into one shared CompositeDisposable through doOnSubscribe, so onStop can
 * cancel all pending calls before it drops the view. onCreate must run before any request because
 * it creates the DataManager, and attachView must supply a MessageView before any method that
 * touches the view. A reply counts as a success only when its code is 1000, and startLocation
 * feeds a one-shot location fix into userConfirmEarlyBack.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.AbnormalDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;
import com.valtabex.qq.haolinghuowork.service.view.MessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心(数量、列表、删除、迟到申请、异常订单)的presenter
 */
public class MessagePresenter implements BasePresenter {
    /**
     * Kept only to build the DataManager in onCreate and to start the one-shot location fix in
     * startLocation.
     */
    private Context mContext;
    private MessageView messageView;
    private DataManager dataManager;
    /**
     * Holds every request's subscription. clear() in onStop disposes them but leaves the container
     * usable, so requests made after a later attachView are still tracked and can be cancelled.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * This field and the similar ones below carry each result from onNext to onComplete of the
     * same request, one field per request type. They are not reset between calls, so onComplete
     * acts on whatever value was last stored.
     */
    private String getMessageNumJson;
    private MessageBean mMessageBean;
    private String deleteOrRefuseReceiveJson;
    private String deleteAllMessageJson;
    private String employerRefuseOrAgreeLateApplyJson;
    private AbnormalDetailBean mAbnormalDetailBean;
    private String userConfirmEarlyBackJson;
    //单次定位
    private OnceLocation onceLocation;

    public MessagePresenter(Context context) {
        // Only stores the context. The DataManager is created later, in onCreate.
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request method uses dataManager, so this has to run before any of them.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Disposing the pending subscriptions first means their callbacks cannot reach the view
        // that is set to null on the next line.
        compositeDisposable.clear();
        messageView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the screen passes a BaseView that is not a
        // MessageView.
        messageView = (MessageView) view;
    }

    //获取各类消息的未读数量
    public void getMessageNum(int userType) {
        // Unlike the other requests, this one shows no progress indicator. A non-1000 reply passes
        // the server's message to getMessageNumFailed.
        dataManager.getAllMessageNum(userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // string() reads the whole body into memory and can be called only
                            // once per body. On IOException the field keeps its previous value.
                            getMessageNumJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        messageView.getMessageNumFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // Trace: a body of
                        // {"code":1000,"message":"ok","data":{"fullCount":3,"partCount":1,"systemCount":0}}
                        // calls getMessageNumSuccess(3, 1, 0), while {"code":2001,"message":"x"}
                        // calls getMessageNumFailed("x").
                        if (getMessageNumJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(getMessageNumJson);
                                // message is read before code is checked, so a reply without a
                                // message field throws JSONException and neither view callback
                                // runs.
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    messageView.getMessageNumSuccess(data.getInt("fullCount"), data.getInt("partCount"), data.getInt("systemCount"));
                                } else {
                                    messageView.getMessageNumFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //获取消息列表 messageType 1全职 2兼职 3系统
    public void getMessageListData(int messageType, int pageNo, int userType) {
        // The request is paged by pageNo and filtered by messageType and userType. No progress
        // indicator is shown for it.
        dataManager.getUserAndEmployerMessageList(messageType, pageNo, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<MessageBean>() {
                    @Override
                    public void onNext(MessageBean value) {
                        mMessageBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        messageView.getMessageListFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // A null bean means onNext never stored one, and in that case the view is
                        // not told anything.
                        if (mMessageBean != null) {
                            if (mMessageBean.getCode() == 1000) {
                                messageView.getMessageListSuccess(mMessageBean);
                            } else {
                                messageView.getMessageListFailed(mMessageBean.getMessage());
                            }
                        }
                    }
                });
    }

    //删除消息或拒绝接单邀请
    public void deleteOrRefuseReceive(int id) {
        // Progress is shown before subscribing and is hidden on both the error path and the
        // completion path.
        messageView.showProgress();
        dataManager.deleteOrRefuseReceive(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            deleteOrRefuseReceiveJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // A transport error gets a fixed network message, whereas server-side
                        // failures below pass on the server's own text.
                        messageView.deleteOrRefuseFailed("网络连接异常,请检查后重试");
                        messageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (deleteOrRefuseReceiveJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(deleteOrRefuseReceiveJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    messageView.deleteOrRefuseSuccess(msg);
                                } else {
                                    messageView.deleteOrRefuseFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs even when no body was read or parsing failed, so the indicator
                        // is always hidden after completion.
                        messageView.hideProgress();
                    }
                });
    }

    //删除该类型的所有消息
    public void deleteAllMessage(int messageType, int userType) {
        messageView.showProgress();
        // One request removes every message of messageType for the given userType, so the view
        // gets a single success or failure.
        dataManager.batchDeleteAllMessage(messageType, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            deleteAllMessageJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        messageView.deleteAllMessageFailed("网络连接异常,请检查后重试");
                        messageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (deleteAllMessageJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(deleteAllMessageJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    messageView.deleteAllMessageSuccess(msg);
                                } else {
                                    messageView.deleteAllMessageFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        messageView.hideProgress();
                    }
                });
    }

    //雇主同意或拒绝迟到申请 type 1同意 2拒绝
    public void employerRefuseOrAgreeLateApply(int id, int type) {
        messageView.showProgress();
        // type is sent exactly as given (1 agree, 2 refuse); any other value reaches the server
        // unchecked.
        dataManager.employerRefuseOrAgreeLateApply(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            employerRefuseOrAgreeLateApplyJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        messageView.employerRefuseOrAgreeLateFailed("网络连接异常,请检查后重试");
                        messageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (employerRefuseOrAgreeLateApplyJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(employerRefuseOrAgreeLateApplyJson);
                                String msg = jsonObject.getString("message");
                                // Success and refusal share one pair of callbacks, so the view
                                // tells them apart only by the message it receives.
                                if (jsonObject.getInt("code") == 1000) {
                                    messageView.employerRefuseOrAgreeLateSuccess(msg);
                                } else {
                                    messageView.employerRefuseOrAgreeLateFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        messageView.hideProgress();
                    }
                });
    }

    //获取异常订单详情
    public void getAbnormalDetailData(int id) {
        messageView.showProgress();
        // The reply is already parsed into an AbnormalDetailBean, which the view receives whole
        // when the code is 1000.
        dataManager.getAbnormalDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<AbnormalDetailBean>() {
                    @Override
                    public void onNext(AbnormalDetailBean value) {
                        mAbnormalDetailBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        messageView.getAbnormalDetailFailed("获取数据失败！");
                        messageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mAbnormalDetailBean != null) {
                            if (mAbnormalDetailBean.getCode() == 1000) {
                                messageView.getAbnormalDetailSuccess(mAbnormalDetailBean);
                            } else {
                                messageView.getAbnormalDetailFailed(mAbnormalDetailBean.getMessage());
                            }
                        }
                        messageView.hideProgress();
                    }
                });
    }

    //用户确认早退(type 1，content为原因)或没有早退(type 2，content为当前位置)
    public void userConfirmEarlyBack(String content, int id, int type) {
        messageView.showProgress();
        // content is forwarded unchanged. For type 2 it is the address that startLocation
        // obtained.
        dataManager.userConfirmEarlyBack(content, id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            userConfirmEarlyBackJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        messageView.userConfirmOrNotEarlyBackFailed("网络连接异常,请检查后重试");
                        messageView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (userConfirmEarlyBackJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(userConfirmEarlyBackJson);
                                String msg = jsonObject.getString("message");
                                // As elsewhere, both outcomes pass on the server's message, so the
                                // view shows the server's wording.
                                if (jsonObject.getInt("code") == 1000) {
                                    messageView.userConfirmOrNotEarlyBackSuccess(msg);
                                } else {
                                    messageView.userConfirmOrNotEarlyBackFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The indicator is hidden even if the reply could not be parsed.
                        messageView.hideProgress();
                    }
                });
    }

    //没有早退时先定位，把当前位置发给雇主确认
    public void startLocation(final int id, final int type) {
        // Each call builds a new OnceLocation that replaces any earlier one. Its view() reads the
        // messageView field when it is called, so it sees whichever view is attached at that
        // moment.
        onceLocation = new OnceLocation() {
            @Override
            BaseView view() {
                return messageView;
            }

            @Override
            void located(AMapLocation amapLocation) {
                // Hides the progress, then userConfirmEarlyBack shows it again straight away and
                // sends the located address as content, together with the id and type captured
                // from this call.
                messageView.hideProgress();
                userConfirmEarlyBack(amapLocation.getAddress(), id, type);
            }
        };
        // Uses the stored Context to start the fix. The upload request runs only when located is
        // called back.
        onceLocation.start(mContext);
    }
}
