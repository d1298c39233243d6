/*
 * Drives the phone verification flow for a screen through a DataManager. isSend checks the number
 * against a mobile pattern and then network availability. It either sends a code straight away, or
 * first asks the server whether the number is taken and sends only on code 1000. Each request runs
 * on the io scheduler, stores the raw response text in a field during onNext, and parses it in
 * onComplete on the main thread; code 1000 counts as success, and any other code passes the server
 * message to a callback. A 60-second CountDownTimer disables the button while it runs, and
 * subclasses receive results through the abstract methods and the optional hooks.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.utils.CheckInternetUtil;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取验证码(手机号校验、网络检查、发送验证码、倒计时)、校验验证码和两次密码的共用部分，
 * RegisterPresenter、UserMineOtherPresenter、CertificationPresenter各持有一个，
 * 界面回调由presenter转给自己当前的界面
 */
abstract class VerificationCodeHelper {
    /**
     * Holds the response text between onNext and onComplete of the phone-exists request;
     * onComplete parses it only when it is non-null.
     */
    private String judgePhoneExistJson;
    private String getVerificationCodeJson;
    /**
     * The last timer started by startCountDown, kept so cancelCountDown can stop it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Receives the "data" field of a successful send, which the screen later compares with the
     * typed code.
     */
    abstract void getVerificationCodeSuccess(String code);

    abstract void getVerificationCodeFailed(String msg);

    /**
     * Called by checkVerifyCode when the typed code does not match.
     */
    abstract void checkVerificationCode();

    //手机号已被注册等，只有先判断手机号是否注册的页面用到
    void judgePhoneExist(String msg) {
    }

    //两次密码不一致，只有设置密码的页面用到
    void passwordJudge(String msg) {
    }

    /**
     * 点击获取验证码，进行判断是否合法，合法后发送验证码
     * @param judgeExist 是否先判断手机号已被注册(未注册才发送)
     */
    void isSend(DataManager dataManager, String phoneNumber, int type, boolean judgeExist, TextView getVerificationCode) {
        //判断手机号是否合法。
        if (isMobile(phoneNumber)) {
            // The checks run in this order, so an invalid number shows the format toast even when
            // offline.
            if (!CheckInternetUtil.isEnable()) {
                ToastUtil.showToast("网络连接异常,请检查后重试");
            } else if (judgeExist) {
                judgePhoneExist(dataManager, phoneNumber, type, getVerificationCode);
            } else {
                // Without the exists check, the countdown starts as soon as the request is issued,
                // before any response arrives.
                getVerificationCode(dataManager, phoneNumber, type);
                startCountDown(getVerificationCode);
            }
        } else {
            ToastUtil.showToast("手机号输入不合法！");
        }
    }

    //判断手机号是否已被注册，未注册(code 1000)才发送验证码
    private void judgePhoneExist(final DataManager dataManager, final String phoneNumber, final int type,
                                 final TextView getVerificationCode) {
        // Under the RxJava contract, onError ends the stream without onComplete, so a failure
        // reaches only the hook, with the network message.
        dataManager.judgePhoneExist(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            judgePhoneExistJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        judgePhoneExist("网络连接异常,请检查后重试");
                    }

                    @Override
                    public void onComplete() {
                        if (judgePhoneExistJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(judgePhoneExistJson);
                                String msg = jsonObject.getString("message");
                                // Code 1000 means not registered; only then are the code request
                                // and the countdown started, so a registered number leaves the
                                // button enabled.
                                if (jsonObject.getInt("code") == 1000) {
                                    getVerificationCode(dataManager, phoneNumber, type);
                                    startCountDown(getVerificationCode);
                                } else {
                                    // Resolves to the one-argument hook, passing the server
                                    // message to the screen.
                                    judgePhoneExist(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    //获取验证码，服务器返回的验证码交给页面比较
    private void getVerificationCode(DataManager dataManager, String phoneNumber, int type) {
        dataManager.sendVerificationCode(phoneNumber, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            getVerificationCodeJson = body.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        getVerificationCodeFailed("获取验证码失败！");
                    }

                    @Override
                    public void onComplete() {
                        if (getVerificationCodeJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(getVerificationCodeJson);
                                String msg = jsonObject.getString("message");
                                if (jsonObject.getInt("code") == 1000) {
                                    getVerificationCodeSuccess(jsonObject.getString("data"));
                                } else {
                                    getVerificationCodeFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 验证手机号是否合法
     */
    private static boolean isMobile(final String tel) {
        // Requires 11 digits: a 1, then 3 to 9, then a digit, then eight more. After 17 only 0 to
        // 8 may follow, so 13812345678 matches while 17912345678 and 1381234567 do not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[0-9])|(16[0-9])|(17[0-8])|(18[0-9])|(19[0-9])|(14[0-9]))\\d{8}$");
        Matcher m = p.matcher(tel);
        return m.matches();
    }

    /**
     * 更改获取验证码为倒计时
     */
    private void startCountDown(final TextView getVerificationCode) {
        // Runs for 60,000 ms with a tick every 1,000 ms.
        countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

            @Override
            public void onTick(long millis) {
                if (getVerificationCode != null) {
                    getVerificationCode.setEnabled(false);
                    // millis / 1000 truncates, so 59,400 ms left shows 59 seconds.
                    getVerificationCode.setText("剩余" + millis / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (getVerificationCode != null) {
                    getVerificationCode.setEnabled(true);
                    getVerificationCode.setText("重新获取验证码");
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * 结束倒计时(页面暂停或销毁时)
     */
    void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // CountDownTimer.cancel does not invoke onFinish, so it is called by hand to re-enable
            // the button and restore its text.
            countDownTimer.onFinish();
        }
    }

    /**
     * 校验验证码(与服务器返回的验证码比较)
     */
    boolean checkVerifyCode(EditText edtInputCode, String latestCode) {
        boolean checkResult = true;
        String inputCode = edtInputCode.getText().toString();
        // TextUtils.equals handles null without throwing, so a null latestCode never equals the
        // typed text, not even an empty field, and the check fails.
        if (!TextUtils.equals(latestCode, inputCode)) {
            checkVerificationCode();
            checkResult = false;
        }
        return checkResult;
    }

    /**
     * 判断两次输入的密码是否一致
     */
    boolean judgePwd(EditText edtPassword, EditText edtConfirmPassword) {
        String password = edtPassword.getText().toString();
        String confirmPassword = edtConfirmPassword.getText().toString();
        // Exact, case-sensitive comparison; two empty fields count as matching.
        if (!password.equals(confirmPassword)) {
            passwordJudge("两次输入的密码不一致！");
            return false;
        }
        return true;
    }
}
