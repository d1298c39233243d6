/*
 * Drives the sign-up, reset-login-password and reset-pay-password screens. Each request method
 * shows progress on the RegisterView and runs one DataManager call on the RxJava io scheduler. It
 * then handles the result on the Android main thread, where a server code of 1000 goes to the
 * view's success callback and any other code goes to its failure callback. onCreate must run
 * before any request because it builds the DataManager; attachView sets the view and onStop clears
 * it. Sending, checking and matching verification codes and passwords is delegated to a
 * VerificationCodeHelper whose hooks forward to the view, and a JPush alias is set through a
 * Handler message that is retried on one result code.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.RegisterBean;
import com.valtabex.qq.haolinghuowork.service.view.RegisterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册、找回登录密码、找回支付密码的presenter
 */
public class RegisterPresenter implements BasePresenter {
    /**
     * Kept from the constructor; used to build the DataManager in onCreate and handed to JPush
     * when the alias message is handled.
     */
    private Context mContext;
    /**
     * Null before attachView and again after onStop; the callbacks that test it skip their view
     * calls while it is null.
     */
    private RegisterView registerView;
    private DataManager dataManager;
    /**
     * Holds the bean from registerAccount's onNext so that onComplete can judge it after the
     * stream ends.
     */
    private RegisterBean mRegisterBean;
    /**
     * Response text read in forgetPassword's onNext and parsed in its onComplete.
     */
    private String forgetPasswordJson;
    /**
     * Response text read in forgetPayPassword's onNext and parsed in its onComplete.
     */
    private String forgetPayPasswordJson;
    //获取验证码、倒计时和校验，回调转给当前界面
    private final VerificationCodeHelper verificationCodeHelper = new VerificationCodeHelper() {
        @Override
        void getVerificationCodeSuccess(String code) {
            // The null check drops a code result that arrives after onStop instead of calling a
            // detached view.
            if (registerView != null) registerView.getVerificationCodeSuccess(code);
        }

        @Override
        void getVerificationCodeFailed(String msg) {
            if (registerView != null) registerView.getVerificationCodeFailed(msg);
        }

        @Override
        void checkVerificationCode() {
            registerView.checkVerificationCode();
        }

        @Override
        void judgePhoneExist(String msg) {
            if (registerView != null) registerView.judgePhoneExist(msg);
        }

        @Override
        void passwordJudge(String msg) {
            registerView.passwordJudge(msg);
        }
    };

    /**
     * Only stores the context; no network or view work happens until onCreate and attachView run.
     */
    public RegisterPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        // Built here rather than in the constructor, so every request method below depends on
        // onCreate having run first.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Only the view reference is dropped; subscriptions already made keep running and meet the
        // null checks in their callbacks.
        registerView = null;
    }

    @Override
    public void pause() {
        //倒计时定时器销毁时也需要结束。
        verificationCodeHelper.cancelCountDown();
    }

    @Override
    public void attachView(BaseView view) {
        // Casts to RegisterView, so attaching a view of another type throws ClassCastException
        // here.
        registerView = (RegisterView) view;
    }

    /**
     * 点击获取验证码，进行判断是否合法，合法后发送验证码
     * @param type 验证类型(1注册 3找回密码)
     */
    public void isSend(String phoneNumber, int type, TextView getVerificationCode) {
        //注册时先判断手机号是否已被注册
        verificationCodeHelper.isSend(dataManager, phoneNumber, type, type == 1, getVerificationCode);
    }

    /**
     * 校验验证码(与服务器返回的验证码比较)
     */
    public boolean checkVerifyCode(EditText edtInputCode, String latestCode) {
        // The comparison and any feedback to the view happen inside the helper; this presenter
        // only passes its result back.
        return verificationCodeHelper.checkVerifyCode(edtInputCode, latestCode);
    }

    /**
     * 判断两次输入的密码是否一致
     */
    public boolean judgePwd(EditText edtPassword, EditText edtConfirmPassword) {
        return verificationCodeHelper.judgePwd(edtPassword, edtConfirmPassword);
    }

    //注册账号
    public void registerAccount(String authCode, String mobile, String password, String prePassword, String recommendPhone) {
        // Progress is shown before subscribing; each terminal path with a view attached, onError
        // or onComplete, hides it again.
        registerView.showProgress();
        // The request runs on an io thread and the observer runs on the main thread, so every view
        // call below happens on the UI thread.
        dataManager.registerAccount(authCode, mobile, password, prePassword, recommendPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean value) {
                        // RxJava calls onNext before onComplete, so the bean is only stored here
                        // and is judged once the stream completes.
                        mRegisterBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // In RxJava, onError ends the stream without onComplete, so this is the
                        // only place the progress is hidden after a failure.
                        if (registerView == null) return;
                        registerView.registerFailed("网络连接异常,请检查后重试");
                        registerView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (registerView == null) return;
                        // If no bean arrived, neither callback fires and only the progress is
                        // hidden.
                        if (mRegisterBean != null) {
                            // Example: code 1000 passes the whole bean to registerSuccess; code
                            // 1001 shows the bean's own message through registerFailed.
                            if (mRegisterBean.getCode() == 1000) {
                                registerView.registerSuccess(mRegisterBean);
                            } else {
                                registerView.registerFailed(mRegisterBean.getMessage());
                            }
                        }
                        registerView.hideProgress();
                    }
                });
    }

    //通过验证码找回登录密码
    public void forgetPassword(String authCode, String mobile, String password) {
        registerView.showProgress();
        dataManager.forgetPassword(authCode, mobile, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // OkHttp's string() reads the whole body; on IOException only the
                            // stack trace is printed and onComplete works with whatever the field
                            // holds.
                            forgetPasswordJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // The view always gets the fixed network text; the Throwable's message
                        // goes only to the log.
                        registerView.forgetPassFailed("网络连接异常,请检查后重试");
                        registerView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (forgetPasswordJson != null) {
                            try {
                                // getString and getInt throw JSONException when a key is missing
                                // or of the wrong type; the catch then prints it, no view callback
                                // fires, and hideProgress below still runs.
                                JSONObject jsonObject = new JSONObject(forgetPasswordJson);
                                // The message is read before the code is tested, so the server's
                                // text reaches the view on both success and failure.
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    registerView.forgetPassSuccess(msg);
                                } else {
                                    registerView.forgetPassFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        registerView.hideProgress();
                    }
                });
    }

    //找回支付密码
    public void forgetPayPassword(String idCardNo, String name, String password, String authCode) {
        registerView.showProgress();
        // Same flow as forgetPassword, but sends the ID card number, name, new password and code,
        // and reports through the pay-password callbacks.
        dataManager.forgetPayPassword(idCardNo, name, password, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            forgetPayPasswordJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        registerView.forgetPayPassFailed("网络连接异常,请检查后重试");
                        registerView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (forgetPayPasswordJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(forgetPayPasswordJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    registerView.forgetPayPassSuccess(msg);
                                } else {
                                    registerView.forgetPayPassFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        registerView.hideProgress();
                    }
                });
    }

    /*-------------------- 极光推送相关------------------*/
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_SET_ALIAS is acted on: msg.obj carries the alias string, tags are passed as
            // null, and JPush reports the outcome to mAliasCallback.
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    JPushInterface.setAliasAndTags(mContext, (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Result hook for the JPush alias call. Code 0 is logged as success, 6002 schedules the same
     * alias again, and any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.i("TAGSuccess", "Set tag and alias success" + alias);
                    break;

                case 6002:
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    Log.e("TAG", "Failed with errorCode = " + code);
            }
        }

    };
    /**
     * A compile-time constant, which is what allows it to serve as a case label in handleMessage
     * even though it is declared further down.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 设置别名
     */
    public void setAlias(String alias) {
        // Both first attempts and delayed retries go through the handler. "" + alias makes msg.obj
        // a String, turning a null alias into the text "null".
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "" + alias));
    }
}
