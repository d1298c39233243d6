/*
 * Serves the account pages: changing phone number and password, creating a recharge order, loading
 * common questions, sending feedback, listing recharge or withdrawal records, cancelling the
 * account and fetching the about-us text. Each request method shows progress on the
 * UserMineOtherView and runs one DataManager call on the io scheduler, then handles results on the
 * main thread. Bean results are stored in onNext and judged by getCode() in onComplete. Raw
 * ResponseBody results are read to a string and parsed as JSON with "code" and "message" keys,
 * where 1000 means success. Verification-code work is delegated to a VerificationCodeHelper whose
 * hooks forward to the view. onCreate builds the DataManager, attachView sets the view and onStop
 * clears it.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;
import com.valtabex.qq.haolinghuowork.service.view.UserMineOtherView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的页面其他功能(更换手机号、修改密码、充值订单、常见问题、反馈、充值提现记录、关于我们)的presenter
 */
public class UserMineOtherPresenter implements BasePresenter {
    private Context mContext;
    /**
     * Set by attachView and set to null by onStop; each request method calls it directly.
     */
    private UserMineOtherView userMineOtherView;
    private DataManager dataManager;
    /**
     * Each request kind has its own field, written in its onNext and read in its onComplete, so
     * replies to different kinds of request never share storage.
     */
    private String modifyPhoneNumberJson;
    private String modifyPasswordJson;
    /**
     * Bean results are held the same way, from onNext until onComplete judges their code.
     */
    private TopupBean mTopupBean;
    private CommonQuestionBean mCommonQuestionBean;
    private String commitFeedbackJson;
    private TopupWithdrawBean mTopupWithdrawBean;
    private String cancellationAccountJson;
    private String aboutUsDescJson;
    //获取验证码、倒计时和校验，回调转给当前界面
    private final VerificationCodeHelper verificationCodeHelper = new VerificationCodeHelper() {
        // Each hook forwards its argument unchanged to the view method of the same name.
        @Override
        void getVerificationCodeSuccess(String code) {
            userMineOtherView.getVerificationCodeSuccess(code);
        }

        @Override
        void getVerificationCodeFailed(String msg) {
            userMineOtherView.getVerificationCodeFailed(msg);
        }

        @Override
        void checkVerificationCode() {
            userMineOtherView.checkVerificationCode();
        }

        @Override
        void judgePhoneExist(String msg) {
            userMineOtherView.judgePhoneExist(msg);
        }

        @Override
        void passwordJudge(String msg) {
            userMineOtherView.passwordJudge(msg);
        }
    };

    public UserMineOtherPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Every request method below uses this DataManager, so onCreate must run before any of
        // them.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        userMineOtherView = null;
    }

    @Override
    public void pause() {
        //倒计时定时器销毁时也需要结束。
        verificationCodeHelper.cancelCountDown();
    }

    @Override
    public void attachView(BaseView view) {
        // Casts to UserMineOtherView, so attaching a view of another type throws
        // ClassCastException here.
        userMineOtherView = (UserMineOtherView) view;
    }

    /**
     * 点击获取验证码，进行判断是否合法，合法后发送验证码
     * 更换手机号：新手机号未被注册才发送验证码(验证类型同注册，为1)
     */
    public void isSend(String phoneNumber, TextView getVerificationCode) {
        //先判断手机号是否已被注册
        verificationCodeHelper.isSend(dataManager, phoneNumber, 1, true, getVerificationCode);
    }

    /**
     * 校验验证码(与服务器返回的验证码比较)
     */
    public boolean checkVerifyCode(EditText edtInputCode, String latestCode) {
        // The check itself and any feedback to the view happen inside the helper.
        return verificationCodeHelper.checkVerifyCode(edtInputCode, latestCode);
    }

    /**
     * 判断两次输入的密码是否一致
     */
    public boolean judgePwd(EditText edtPassword, EditText edtConfirmPassword) {
        // The helper compares the two fields and reports through passwordJudge; this method only
        // returns its result.
        return verificationCodeHelper.judgePwd(edtPassword, edtConfirmPassword);
    }

    //修改手机号
    public void modifyPhoneNumber(String authCode, String phone) {
        // Progress is shown before subscribing; onError or onComplete hides it, and RxJava calls
        // only one of them.
        userMineOtherView.showProgress();
        // Sends the typed code with the phone number; only the server's reply code decides between
        // the success and failure callbacks.
        dataManager.modifyPhoneNumber(authCode, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // OkHttp's string() reads the whole body; an IOException is only
                            // printed, and onComplete then works with whatever the field holds.
                            modifyPhoneNumberJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        userMineOtherView.modifyPhoneNumberFailed("网络连接异常,请检查后重试");
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (modifyPhoneNumberJson != null) {
                            try {
                                // A missing "message" or "code" key throws JSONException, which is
                                // printed; no phone callback fires, but the progress is still
                                // hidden below.
                                JSONObject jsonObject = new JSONObject(modifyPhoneNumberJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    userMineOtherView.modifyPhoneNumberSuccess(msg);
                                } else {
                                    userMineOtherView.modifyPhoneNumberFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        userMineOtherView.hideProgress();
                    }
                });
    }

    //修改密码 type 1登录密码 2支付密码
    public void modifyPassword(int type, String newPassword, String oldPassword) {
        userMineOtherView.showProgress();
        // newPassword comes before oldPassword both here and in the DataManager call, so callers
        // must keep that order.
        dataManager.modifyPassword(type, newPassword, oldPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            modifyPasswordJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        userMineOtherView.modifyPasswordFailed("网络连接异常,请检查后重试");
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (modifyPasswordJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(modifyPasswordJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    userMineOtherView.modifyPasswordSuccess(msg);
                                } else {
                                    userMineOtherView.modifyPasswordFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        userMineOtherView.hideProgress();
                    }
                });
    }

    //生成充值订单
    public void createRechargeOrder(float payPrice) {
        userMineOtherView.showProgress();
        // payPrice is passed unchanged as a float.
        dataManager.createRechargeOrder(payPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TopupBean>() {
                    @Override
                    public void onNext(TopupBean value) {
                        mTopupBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        userMineOtherView.createRechargeOrderFailed("网络连接异常,请检查后重试");
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mTopupBean != null) {
                            if (mTopupBean.getCode() == 1000) {
                                // On code 1000 the whole TopupBean reaches the view, not just a
                                // message.
                                userMineOtherView.createRechargeOrderSuccess(mTopupBean);
                            } else {
                                userMineOtherView.createRechargeOrderFailed(mTopupBean.getMessage());
                            }
                        }
                        userMineOtherView.hideProgress();
                    }
                });
    }

    //常见问题
    public void getCommonQuestionData() {
        userMineOtherView.showProgress();
        // The failure path here shows a generic load-failed text, unlike the network text used by
        // the write requests.
        dataManager.getCommentQuestionData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<CommonQuestionBean>() {
                    @Override
                    public void onNext(CommonQuestionBean value) {
                        mCommonQuestionBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        userMineOtherView.getCommonQuestionFailed("获取数据失败！");
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommonQuestionBean != null) {
                            if (mCommonQuestionBean.getCode() == 1000) {
                                userMineOtherView.getCommonQuestionSuccess(mCommonQuestionBean);
                            } else {
                                userMineOtherView.getCommonQuestionFailed(mCommonQuestionBean.getMessage());
                            }
                        }
                        userMineOtherView.hideProgress();
                    }
                });
    }

    //客服页面提交问题反馈(type 1)
    public void commitFeedback(String content) {
        userMineOtherView.showProgress();
        // The second argument is fixed, so callers of this presenter cannot choose a different
        // feedback type.
        dataManager.feedbackCommit(content, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            commitFeedbackJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        userMineOtherView.feedbackCommitFailed("网络连接异常,请检查后重试");
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (commitFeedbackJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(commitFeedbackJson);
                                // "message" must be present even on success; otherwise getString
                                // throws and neither feedback callback fires.
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    // On success the server text is replaced by a fixed thank-you
                                    // text; the server's message is shown only for failures.
                                    userMineOtherView.feedbackCommitSuccess("提交成功，我们会尽快处理您的问题！");
                                } else {
                                    userMineOtherView.feedbackCommitFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        userMineOtherView.hideProgress();
                    }
                });
    }

    //充值或提现记录 type 1充值 2提现
    public void getTopupAndWithdrawRecord(int type) {
        userMineOtherView.showProgress();
        // type is passed unchanged; the returned bean carries whichever record list the server
        // sends for it.
        dataManager.getRechargeAndWithdrawRecord(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<TopupWithdrawBean>() {
                    @Override
                    public void onNext(TopupWithdrawBean value) {
                        mTopupWithdrawBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        userMineOtherView.getRechargeAndWithdrawRecordFailed("获取数据失败！");
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mTopupWithdrawBean != null) {
                            if (mTopupWithdrawBean.getCode() == 1000) {
                                // On success the whole TopupWithdrawBean is handed to the view.
                                userMineOtherView.getRechargeAndWithdrawRecordSuccess(mTopupWithdrawBean);
                            } else {
                                userMineOtherView.getRechargeAndWithdrawRecordFailed(mTopupWithdrawBean.getMessage());
                            }
                        }
                        userMineOtherView.hideProgress();
                    }
                });
    }

    //注销账号
    public void cancellationAccount() {
        userMineOtherView.showProgress();
        // Takes no arguments; the request is built entirely by DataManager.
        dataManager.cancellationAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            cancellationAccountJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        userMineOtherView.cancellationUserAccountFailed("网络连接异常,请检查后重试");
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (cancellationAccountJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(cancellationAccountJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    // Success and failure both show the server's own message text.
                                    userMineOtherView.cancellationUserAccountSuccess(msg);
                                } else {
                                    userMineOtherView.cancellationUserAccountFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        userMineOtherView.hideProgress();
                    }
                });
    }

    //关于我们
    public void aboutUsDesc() {
        userMineOtherView.showProgress();
        // The reply is read as raw JSON, and its "data" field is passed to the view as a string.
        dataManager.aboutUsIntroduce()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            aboutUsDescJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // On error only the progress is hidden; the view gets no failure callback
                        // for this request.
                        userMineOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (aboutUsDescJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(aboutUsDescJson);
                                // getString("message") still throws when the key is absent, which
                                // skips the data callback below.
                                String msg = jsonObject.getString("message");
                                // Only code 1000 reaches the view; any other code leads to no
                                // callback and only hides the progress.
                                if (jsonObject.getInt("code") == 1000) {
                                    userMineOtherView.getAboutUsIntroduce(jsonObject.getString("data"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs after the JSON branch whatever its outcome, so the progress is
                        // hidden once per completed request.
                        userMineOtherView.hideProgress();
                    }
                });
    }
}
