/*
 * Presents the login screen's server calls: sending a phone verification code, password or code
 * login, third-party login and phone binding, user position updates, and JPush alias registration.
 * The host first calls attachView and onCreate, since every request goes through the DataManager
 * that onCreate builds and reports to the attached LoginView. Each request runs on the io
 * scheduler, and its observer switches to the main thread. onNext stores the response in a field,
 * and onComplete then reads that field and picks the success or failure callback by whether the
 * server code is 1000. onStop clears the view, so only the callbacks that check for null are
 * skipped after it.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.LoginBean;
import com.valtabex.qq.haolinghuowork.service.model.ThreeLoginBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.view.LoginView;
import com.valtabex.qq.haolinghuowork.utils.CheckInternetUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter implements BasePresenter {
    private DataManager dataManager;
    /**
     * Holds the most recent verification countdown, so that pause can reach the timer
     * startCountDown created.
     */
    CountDownTimer countDownTimer;
    private LoginView loginView;
    private Activity mContext;
    private LoginBean mLoginBean;
    private UserInfoBean mUserInfoBean;
    /**
     * Raw response body of the latest code request, written in onNext and parsed in onComplete.
     */
    private String codeJson;
    private ThreeLoginBean mThreeLoginBean;
    public LoginPresenter(Activity context) {
        this.mContext = context;
    }
    @Override
    public void onCreate() {
        // Must run before any request method, since they all dereference dataManager.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this, callbacks that test loginView for null return quietly.
        loginView = null;
    }

    @Override
    public void pause() {
        //倒计时定时器销毁时也需要结束。
        if (countDownTimer!=null){
            // Calling onFinish directly runs the finish handler, which re-enables the button and
            // shows the retry label.
            countDownTimer.onFinish();
        }
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException unless the view implements LoginView.
        loginView  = (LoginView) view;
    }
    /*--------------- 手机号验证后登录 -----------------*/
    /**
     * 点击获取验证码，进行判断是否合法，合法后发送验证码
     * @param phoneNumber
     */
    public void isSend(String phoneNumber,TextView getVerificationCode){
        //判断手机号是否合法。
        boolean isPhone = isMobile(phoneNumber);
        // Checks run in order: phone format first, then connectivity, and only then the request
        // and the countdown.
        if (isPhone){
            if (!CheckInternetUtil.isEnable()){
                ToastUtil.showToast("网络连接异常,请检查后重试");
            }else {
                //参数:手机号和验证类型(用户登录==2)
                getVerificationCode(phoneNumber,2);
                // The countdown starts as soon as the request is issued, without waiting for the
                // server's answer, so the button is disabled even if the send later fails.
                startCountDown(getVerificationCode);

            }
        }else {
            ToastUtil.showToast("手机号输入不合法！");
        }
    }

    /**
     * 验证手机号是否合法
     *
     * @param tel
     * @return
     */
    private static boolean isMobile(final String tel) {
        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges plus eight
        // digits, with no spaces or country code. "13812345678" matches. "17912345678" fails
        // because 17 only allows 0–8, and "12345678901" fails because 12 is not listed. A null tel
        // throws from matcher.
        Pattern p = Pattern.compile("^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$");
        Matcher m = p.matcher(tel);
        return m.matches();
    }
    /**
     * 更改获取验证码为倒计时
     * @param getVerificationCode
     */

    private void startCountDown(final TextView getVerificationCode) {
        // Runs for 60,000 ms with a tick every 1,000 ms.
        countDownTimer=  new CountDownTimer(1 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millis) {
                if (getVerificationCode!=null) {
                    getVerificationCode.setEnabled(false);
                    // Integer division truncates, so 59,400 ms remaining shows as "剩余59秒".
                    getVerificationCode.setText("剩余" + millis / 1000 +"秒");
                }
            }

            @Override
            public void onFinish() {
                if (getVerificationCode!=null) {
                    // Restores the button so the user can ask for a new code.
                    getVerificationCode.setEnabled(true);
                    getVerificationCode.setText("重新获取验证码");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 校验验证码
     * @param edtInputCode
     * @return
     */
    public boolean checkVerifyCode(EditText edtInputCode,String latestCode) {
        boolean checkResult=true;
        String inputCode = edtInputCode.getText().toString();
        // TextUtils.equals treats two nulls as equal and a null against any text as unequal. On a
        // mismatch, the view is told before false is returned.
        if (!TextUtils.equals(latestCode, inputCode)) {
            loginView.checkVerificationCode();
           checkResult =false;
        }
        return checkResult;
    }

    /**
     * 获取验证吗
     *
     * @param reveiver 接收者
     * @param type 1:手机号注册 2:手机号登录
     */
    public void getVerificationCode(final String reveiver, int type) {
        // The type is passed straight to the server: isSend uses 2 for login.
        dataManager.sendVerificationCode(reveiver, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        //返回的code。
                        try {
                            // string() reads the whole body. On IOException, codeJson keeps
                            // whatever value it held before.
                            codeJson = value.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Returns early once onStop has cleared the view.
                        if (loginView == null) return;
                        if (codeJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(codeJson);
                                // A missing code, data or message key throws JSONException, which
                                // is only printed, so the view gets neither callback.
                                int code = jsonObject.getInt("code");
                                String data = jsonObject.getString("data");
                                String message = jsonObject.getString("message");
                                // Only 1000 counts as success. The data string goes to the view,
                                // and any other code forwards the server's message.
                                if (code==1000){
                                    loginView.getVerificationCodeSuccess(data);
                                }else {
                                    loginView.getVerificationCodeFailed(message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     *手机号登录
     */
    public void goTologinApp(String mobile, String password){
        //展示加载动画
        loginView.showProgress();
        // The progress indicator is shown before subscribing. It is hidden in onError and at the
        // end of onComplete.
        dataManager.goToLogin(mobile,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean value) {
                        mLoginBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        //隐藏加载动画
                        loginView.hideProgress();
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // With no stored bean, no result callback fires, but the progress
                        // indicator is still hidden below.
                        if (mLoginBean!=null){
                            if (mLoginBean.getCode()==1000){
                                loginView.loginAppSuccess(mLoginBean);
                            }else {
                                loginView.loginAppFailed(mLoginBean.getMessage());
                            }
                        }
                        loginView.hideProgress();
                    }
                });
    }

    /**
     * 验证码登录
     * @param code
     * @param mobile
     */
    public void phoneCodeLoginApp(String code, final String mobile) {
        loginView.showProgress();
        // Follows the same flow as goTologinApp but authenticates with the SMS code instead of a
        // password, and it writes the same shared mLoginBean field.
        dataManager.phoneCodeLogin(code,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean value) {
                        mLoginBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        loginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mLoginBean!=null){
                            if (mLoginBean.getCode()==1000){
                                loginView.loginAppSuccess(mLoginBean);

                            }else {
                                loginView.loginAppFailed(mLoginBean.getMessage());
                            }
                        }
                        loginView.hideProgress();
                    }
                });
    }


    /**
     *三方登录
     */
    public void threePartiesLogin(String openID, int type, String unionid) {
        // Unlike the other requests, this one shows no progress indicator and does not check
        // loginView for null before reporting.
        dataManager.threePartLoginApp(openID,type,unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ThreeLoginBean>() {
                    @Override
                    public void onNext(ThreeLoginBean value) {
                        mThreeLoginBean = value;
                        // Serializes the bean back to JSON only for logging.
                        String json  = new GsonBuilder().create().toJson(mThreeLoginBean);
                        Log.i("json",json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Success passes the whole bean to the view, and failure passes only its
                        // message.
                        if (mThreeLoginBean!=null){
                           if (mThreeLoginBean.getCode()==1000){
                                loginView.threePartLoginSuccess(mThreeLoginBean);
                           }else {
                                loginView.threePartLoginFailed(mThreeLoginBean.getMessage());
                           }
                        }
                    }
                 });
    }


    /**
     *三方登录绑定手机号
     * @param latestCode 新的验证码 必
     * @param openId  三方 登录的openID或QQuniqueID 必
     * @param userPhone  你要绑定的手机号 必
     * @param type  1.微信 2.QQ 必
     * @param unionid unionid 选
     * @param userId  你的id 选
     */
    public void threePartLoginBindPhone(String latestCode,
                                        String openId,
                                        String userPhone,
                                        int type,
                                        String unionid,
                                        String userId) {
        //展示加载框
        loginView.showProgress();

        // Optional unionid and userId are passed through as given, and DataManager decides how
        // empty values are sent.
        dataManager.threePartBindPhone(latestCode,openId,userPhone,type,unionid,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ThreeLoginBean>() {
                    @Override
                    public void onNext(ThreeLoginBean value) {
                        mThreeLoginBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        //隐藏加载框
                        if (loginView != null) loginView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Returns early when onStop has cleared the view, which also skips hiding
                        // the progress indicator.
                        if (loginView == null) return;
                        if (mThreeLoginBean!=null){
                          if (mThreeLoginBean.getCode()==1000){
                                loginView.threeLoginBindSuccess(mThreeLoginBean);
                          }else {
                                loginView.threeLoginBindFailed(mThreeLoginBean.getMessage());
                          }
                        }
                        //隐藏加载框
                        loginView.hideProgress();
                    }
                });
    }


    /**
     *
     * 实时更新经纬度
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void updateUserPosition(String latitude, String longitude) {
        // Runs without a progress indicator, and its result is stored in mUserInfoBean.
        dataManager.updateUserPosition(latitude,longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserInfoBean>() {
                    @Override
                    public void onNext(UserInfoBean value) {
                        mUserInfoBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mUserInfoBean!=null){
                            // Both branches pass the server message to the same view method, so
                            // the view learns the outcome only from the message text.
                            if (mUserInfoBean.getCode()==1000){
                                loginView.updateUserPosition(mUserInfoBean.getMessage());
                            }else {
                                loginView.updateUserPosition(mUserInfoBean.getMessage());
                            }
                        }
                    }
                });
    }



    /*-------------------- 极光推送相关------------------*/
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is built without an explicit Looper, so it binds to the looper of the
            // thread that constructs the presenter, and messages are handled there.
            switch (msg.what) {
                //判断是否登录状态，登录后调用
                case MSG_SET_ALIAS:
                    Log.d("TAG", "Set alias in handler.");
                    // Registers the alias with JPush and passes null for the tags. The result
                    // arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(mContext, (String) msg.obj, null, mAliasCallback);
                    break;

                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * Receives JPush's result for each alias registration. 0 is only logged, and the timeout code
     * schedules a retry through mHandler.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success" +alias;
                    Log.i("TAGSuccess", logs);
                    break;

                case 6002:
                    // Re-posts MSG_SET_ALIAS with the same alias after 60,000 ms. Each further
                    // timeout schedules another retry, so retries continue until a different code
                    // arrives.
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("TAG", logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e("TAG", logs);
            }
        }

    };
    /**
     * A static constant, so handleMessage can use it even though it is declared after mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * 设置别名
     *
     * @param alias 别名
     */
    public void setAlias(String alias) {
        // String concatenation turns a null alias into the text "null" rather than passing null to
        // JPush.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "" + alias));
    }

}
