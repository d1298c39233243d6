/*
 * Runs employer full-time job requests through DataManager and reports each result to an
 * EmployerQZSignView. Each request runs on the IO scheduler, delivers on the main thread and
 * registers its disposable in compositeDisposable; onNext stores the response in a field, and
 * onComplete treats code 1000 as success and otherwise passes the server message to the failure
 * callback. onCreate builds dataManager and attachView sets the view, so both must come before any
 * request; onStop clears pending requests and drops the view. Cancel, interview sign-in
 * confirmation and reward decision share one observer factory and result field, and interview
 * payment and admission share mInterViewPayDoneBean.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.service.model.InterViewPayDoneBean;
import com.valtabex.qq.haolinghuowork.service.view.EmployerQZSignView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 雇主端全职任务和报名用户管理的presenter
 */
public class EmployerQZSignPresenter implements BasePresenter {
    /**
     * Only used by onCreate to build the DataManager.
     */
    private Context mContext;
    /**
     * Set by attachView and cleared by onStop; every callback reaches the view through this field.
     */
    private EmployerQZSignView employerQZSignView;
    /**
     * Null until onCreate, so any request made before that throws NullPointerException.
     */
    private DataManager dataManager;
    /**
     * Collects each request's disposable through doOnSubscribe so onStop can cancel all in-flight
     * requests at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Response holders: onNext writes the response here and onComplete reads it, since
     * DefaultObserver delivers the value and the completion in separate calls.
     */
    private EmployerReleasedQZListBean mEmployerReleasedQZListBean;
    private EmployerReleasedQZDetailBean mEmployerReleasedQZDetailBean;
    /**
     * Raw JSON body of the open or close request, parsed in onComplete.
     */
    private String openOrClosePositionJson;
    //取消任务、确认面试签到、是否发放入职奖励共用
    private String cancelPositionJson;
    private EmployerQZSignUserBean mEmployerQZSignUserBean;
    private EmployerQZSignUserDetailBean mEmployerQZSignUserDetailBean;
    private String employerRefuseInterViewJson;
    /**
     * Filled by both inviteInterViewPay and employerRefuseOrEntry; each reads it back in its own
     * onComplete.
     */
    private InterViewPayDoneBean mInterViewPayDoneBean;
    private String employerInviteInterviewNoticeJson;
    private String agreeEntryJson;

    /**
     * Only stores the context; no request can run until onCreate.
     */
    public EmployerQZSignPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Building dataManager here makes onCreate a precondition for every request method.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // clear disposes the pending requests but keeps the composite usable, so requests made
        // after a later attachView are still tracked.
        compositeDisposable.clear();
        // After this, any request made without a new attachView fails on the null view, since most
        // requests call showProgress first.
        employerQZSignView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for a BaseView that is not an EmployerQZSignView.
        employerQZSignView = (EmployerQZSignView) view;
    }

    //雇主已发布的全职任务列表
    public void getEmployerReleasedTaskList(int pageNo) {
        // List loads show no progress dialog, unlike most requests here; pageNo is passed to
        // DataManager unchanged.
        dataManager.employerReleasedQzTask(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<EmployerReleasedQZListBean>() {
                    @Override
                    public void onNext(EmployerReleasedQZListBean value) {
                        // Only stored here; the view hears about it in onComplete.
                        mEmployerReleasedQZListBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Any transport or parsing error gives a fixed message to the view; the
                        // exception text only goes to the log.
                        employerQZSignView.getReleasedQzTaskFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        // If completion arrives without a value, the view gets neither callback.
                        if (mEmployerReleasedQZListBean != null) {
                            // 1000 is the success code for every response this presenter checks.
                            if (mEmployerReleasedQZListBean.getCode() == 1000) {
                                employerQZSignView.getReleasedQzTaskSuccess(mEmployerReleasedQZListBean);
                            } else {
                                employerQZSignView.getReleasedQzTaskFailed(mEmployerReleasedQZListBean.getMessage());
                            }
                        }
                    }
                });
    }

    //雇主已发布的全职任务详情
    public void getEmployerReleasedTaskDetail(int id) {
        // The dialog is hidden on both paths, in onError and at the end of onComplete, whatever
        // the code.
        employerQZSignView.showProgress();
        dataManager.employerReleasedQzDetailTask(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<EmployerReleasedQZDetailBean>() {
                    @Override
                    public void onNext(EmployerReleasedQZDetailBean value) {
                        mEmployerReleasedQZDetailBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // On error the failure callback runs before hideProgress, the same order
                        // as in onComplete.
                        employerQZSignView.getReleasedQzTaskDetailFailed("获取数据失败！");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEmployerReleasedQZDetailBean != null) {
                            if (mEmployerReleasedQZDetailBean.getCode() == 1000) {
                                employerQZSignView.getReleasedQzTaskDetailSuccess(mEmployerReleasedQZDetailBean);
                            } else {
                                employerQZSignView.getReleasedQzTaskDetailFailed(mEmployerReleasedQZDetailBean.getMessage());
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //关闭或打开岗位 type 1关闭 2打开
    public void openOrClosePosition(int id, int type) {
        employerQZSignView.showProgress();
        // The reply is read as raw JSON rather than a bean, so only its code and message fields
        // are used, and the message is passed on in both outcomes.
        dataManager.closeOrOpenPosition(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // string() reads the whole body; an IOException leaves the field as it
                            // was and is only printed.
                            openOrClosePositionJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerQZSignView.closeOrOpenPositionFailed("网络连接异常,请检查后重试");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (openOrClosePositionJson != null) {
                            try {
                                // A reply lacking message or code throws JSONException, which is
                                // only printed, so the view gets neither success nor failure, only
                                // hideProgress.
                                JSONObject jsonObject = new JSONObject(openOrClosePositionJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    employerQZSignView.closeOrOpenPositionSuccess(msg);
                                } else {
                                    employerQZSignView.closeOrOpenPositionFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //取消全职任务
    public void employerCancelPosition(int id) {
        employerQZSignView.showProgress();
        // The reply goes through cancelPositionObserver, so the view hears back through
        // cancelPositionSuccess or cancelPositionFailed.
        dataManager.employerCancelFullWork(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(cancelPositionObserver());
    }

    //报名的用户列表 type 1报名 2面试 3录取 4更多
    public void getEmployerQzSignUserList(int id, int type) {
        // Like the released task list, this request shows no progress dialog.
        dataManager.employerQzSignUserList(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<EmployerQZSignUserBean>() {
                    @Override
                    public void onNext(EmployerQZSignUserBean value) {
                        mEmployerQZSignUserBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerQZSignView.getQzSignUserListFailed("获取数据失败！");
                    }

                    @Override
                    public void onComplete() {
                        if (mEmployerQZSignUserBean != null) {
                            if (mEmployerQZSignUserBean.getCode() == 1000) {
                                employerQZSignView.getQzSignUserListSuccess(mEmployerQZSignUserBean);
                            } else {
                                employerQZSignView.getQzSignUserListFailed(mEmployerQZSignUserBean.getMessage());
                            }
                        }
                    }
                });
    }

    //报名用户的简历详情
    public void getEmployerQzSignUserDetail(int id) {
        employerQZSignView.showProgress();
        // Same bean pattern as the task detail: success or failure by code 1000, then
        // hideProgress.
        dataManager.employerQzSignUserDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<EmployerQZSignUserDetailBean>() {
                    @Override
                    public void onNext(EmployerQZSignUserDetailBean value) {
                        mEmployerQZSignUserDetailBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerQZSignView.getQzSignUserDetailFailed("获取数据失败！");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mEmployerQZSignUserDetailBean != null) {
                            if (mEmployerQZSignUserDetailBean.getCode() == 1000) {
                                employerQZSignView.getQzSignUserDetailSuccess(mEmployerQZSignUserDetailBean);
                            } else {
                                employerQZSignView.getQzSignUserDetailFailed(mEmployerQZSignUserDetailBean.getMessage());
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //拒绝面试
    public void employerRefuseInterView(int id) {
        employerQZSignView.showProgress();
        // The reply is parsed the same way as in openOrClosePosition and reported through the
        // employerRefuseInterView callbacks.
        dataManager.employerRefuseInterView(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            employerRefuseInterViewJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerQZSignView.employerRefuseInterViewFailed("网络连接异常,请检查后重试");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (employerRefuseInterViewJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(employerRefuseInterViewJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    employerQZSignView.employerRefuseInterViewSuccess(msg);
                                } else {
                                    employerQZSignView.employerRefuseInterViewFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //邀请面试并支付面试费
    public void inviteInterViewPay(int id) {
        employerQZSignView.showProgress();
        // A transport error here gives the network error message rather than the load error
        // message the list and detail requests use.
        dataManager.employerInviteInterviewPay(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<InterViewPayDoneBean>() {
                    @Override
                    public void onNext(InterViewPayDoneBean value) {
                        mInterViewPayDoneBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerQZSignView.inviteInterviewPayFailed("网络连接异常,请检查后重试");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mInterViewPayDoneBean != null) {
                            if (mInterViewPayDoneBean.getCode() == 1000) {
                                // The whole bean is passed on, so the view gets the full response
                                // rather than just a message.
                                employerQZSignView.inviteInterviewPaySuccess(mInterViewPayDoneBean);
                            } else {
                                employerQZSignView.inviteInterviewPayFailed(mInterViewPayDoneBean.getMessage());
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //填写面试或入职通知 type 1面试 2入职
    public void employerInviteInterviewNotice(int id, String interviewContent, String interviewDate, String interviewLabel,
                                             String interviewLatitude, String interviewLongitude, String interviewUserName,
                                             String interviewUserPhone, String interviewWorkAddress, int type) {
        // All nine notice fields are passed to DataManager as given, with no checks here, and
        // coordinates travel as strings; one request serves both notice kinds through type.
        employerQZSignView.showProgress();
        dataManager.inviteInterviewNotice(id, interviewContent, interviewDate, interviewLabel, interviewLatitude,
                interviewLongitude, interviewUserName, interviewUserPhone, interviewWorkAddress, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            employerInviteInterviewNoticeJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Both outcomes use the prepareInterviewMaterial callbacks.
                        employerQZSignView.prepareInterviewMaterialFailed("网络连接异常,请检查后重试");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (employerInviteInterviewNoticeJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(employerInviteInterviewNoticeJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    employerQZSignView.prepareInterviewMaterialSuccess(msg);
                                } else {
                                    employerQZSignView.prepareInterviewMaterialFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //面试后拒绝或录取 type 1拒绝 2录取
    public void employerRefuseOrEntry(int id, int type) {
        employerQZSignView.showProgress();
        // Writes mInterViewPayDoneBean, the same field inviteInterViewPay uses, and hands it to
        // entryOrRefuseSuccess on code 1000.
        dataManager.employerAdmission(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(new DefaultObserver<InterViewPayDoneBean>() {
                    @Override
                    public void onNext(InterViewPayDoneBean value) {
                        mInterViewPayDoneBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        employerQZSignView.entryOrRefuseFailed("网络连接异常,请检查后重试");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mInterViewPayDoneBean != null) {
                            if (mInterViewPayDoneBean.getCode() == 1000) {
                                employerQZSignView.entryOrRefuseSuccess(mInterViewPayDoneBean);
                            } else {
                                employerQZSignView.entryOrRefuseFailed(mInterViewPayDoneBean.getMessage());
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //确认入职(到岗)
    public void agreeEntry(int id, int type) {
        employerQZSignView.showProgress();
        // type is forwarded to DataManager.agreeEntry unchanged; results arrive through
        // confirmEntrySuccess or confirmEntryFailed.
        dataManager.agreeEntry(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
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
                        employerQZSignView.confirmEntryFailed("网络连接异常,请检查后重试");
                        employerQZSignView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (agreeEntryJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(agreeEntryJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    employerQZSignView.confirmEntrySuccess(msg);
                                } else {
                                    employerQZSignView.confirmEntryFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        employerQZSignView.hideProgress();
                    }
                });
    }

    //确认用户的面试签到(雇主确认 type 2)
    public void userInterviewSign(int orderId) {
        employerQZSignView.showProgress();
        // The fixed 2 marks the employer as the confirmer; latitude and longitude are the string
        // forms of ConstantInfo.lat and lng, read at call time.
        dataManager.userInterviewSignIn(orderId, 2, "" + ConstantInfo.lat, "" + ConstantInfo.lng)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(cancelPositionObserver());
    }

    //是否发放入职奖励 type 1发放 2不发放
    public void agreeOrRefuseSendReward(int orderId, int type) {
        employerQZSignView.showProgress();
        // Like cancel and interview sign-in, the outcome comes back through the cancelPosition
        // callbacks, so the view has to know which of the three it started.
        dataManager.agreeOrRefuseSendReward(orderId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(cancelPositionObserver());
    }

    //取消任务、确认面试签到、是否发放入职奖励共用的回调(结果都交给cancelPosition)
    private DefaultObserver<ResponseBody> cancelPositionObserver() {
        // Each call gets a new observer instance, but the body it reads lands in the shared
        // cancelPositionJson field.
        return new DefaultObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                try {
                    cancelPositionJson = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", String.valueOf(e.getMessage()));
                // Network errors give a fixed message; the server's message is used only once a
                // reply arrives.
                employerQZSignView.cancelPositionFailed("网络连接异常,请检查后重试");
                employerQZSignView.hideProgress();
            }

            @Override
            public void onComplete() {
                if (cancelPositionJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(cancelPositionJson);
                        String msg = jsonObject.getString("message");
                        if (jsonObject.getInt("code") == 1000) {
                            // Code 1000 passes the server message to success; any other code
                            // passes it to failure.
                            employerQZSignView.cancelPositionSuccess(msg);
                        } else {
                            employerQZSignView.cancelPositionFailed(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether parsing succeeded or not, so the dialog opened by the calling
                // method closes on every completion.
                employerQZSignView.hideProgress();
            }
        };
    }
}
