/*
 * Binds a phone number to finish a third-party login. The launching Intent supplies openId, type
 * and unionid, and the user asks LoginPresenter to send an SMS code. The code the presenter
 * reports is kept in latestCode and compared with the typed code before threePartLoginBindPhone is
 * sent. Meanwhile init asks the OpenInstall SDK for install data; if it holds JSON with a
 * "userid", that value replaces the default "0" sent as userId. On bind success the returned user
 * is copied into ConstantInfo statics and SharedPreferences, a push alias is set, and the activity
 * finishes with result code 12.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.LoginBean;
import com.valtabex.qq.haolinghuowork.service.model.ThreeLoginBean;
import com.valtabex.qq.haolinghuowork.service.presenter.LoginPresenter;
import com.valtabex.qq.haolinghuowork.service.view.LoginView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity implements LoginView {
    private CustomDialog customDialog;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    // 最新的验证码信息
    private String latestCode = "";
    @BindView(R.id.edt_input_code)
    EditText edtInputCode;
    @BindView(R.id.edt_input_account)
    EditText edtInputAccount;
    private LoginPresenter loginPresenter;
    /**
     * Both come from the Intent; unionId is read under the lowercase key "unionid".
     */
    private String openId, unionId;
    private int type;
    /**
     * Sent as the last bind argument; it stays "0" until the OpenInstall callback parses a
     * "userid", so a bind before that callback sends "0".
     */
    private String userId = "0";

    @Override
    protected int getLayoutId() {
        // Before returning the layout id, on API 21 and later the content is laid out behind a
        // transparent status bar; LAYOUT_STABLE keeps the insets fixed while the bars change.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            openId = getIntent().getStringExtra("openId");
            // type defaults to 0 when absent and is passed unchanged to the bind request.
            type = getIntent().getIntExtra("type", 0);
            unionId = getIntent().getStringExtra("unionid");
        }
        customDialog = new CustomDialog(this,R.style.CustomDialog);
        loginPresenter = new LoginPresenter(this);
        loginPresenter.onCreate();
        loginPresenter.attachView(this);
        //一键获取参数
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // Runs asynchronously when the SDK delivers install data, possibly after the user
                // has already pressed bind.
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                appData.getChannel();
                String bindData = appData.getData();
                //获取绑定的数据
                //不为空表示有参数
                if (!"".equals(bindData)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(bindData);
                        // getString throws JSONException when "userid" is missing or the data is
                        // not JSON; the exception is caught and userId keeps its previous value.
                        userId = jsonObject.getString("userid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("params", bindData);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_bind_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_get_code:
                // The number is trimmed before the empty check, so input made only of spaces asks
                // for a number instead of sending a code.
                String phoneNumber = edtInputAccount.getText().toString().trim();
                if ("".equals(phoneNumber)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                } else {
                    //发送验证码
                    loginPresenter.isSend(phoneNumber, tvGetCode);
                }
                break;
            case R.id.btn_bind_account:
                // Here the untrimmed text is used, so only a completely empty field is rejected.
                String userPhone = edtInputAccount.getText().toString();
                if ("".equals(userPhone)) {
                    ToastUtil.showToast("请输入手机号！");
                } else {
                    //检查验证码
                    boolean passCode = loginPresenter.checkVerifyCode(edtInputCode, latestCode);
                    // Nothing is sent unless the typed code matches latestCode, which stays ""
                    // until a code has been received.
                    if (passCode) {
                        // Argument order is code, openId, phone, type, unionId, userId; the code
                        // sent is the one received from the server, not the typed text.
                        loginPresenter.threePartLoginBindPhone(latestCode, openId, userPhone, type, unionId,userId);
                    }
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void loginAppSuccess(LoginBean threeLoginBean) {

    }

    @Override
    public void loginAppFailed(String msg) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        // Each new code overwrites the previous one, so only the most recently received code
        // passes the check.
        latestCode = code;
    }

    @Override
    public void getVerificationCodeFailed(String msg) {
        // Empty or null messages are shown as no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void threePartLoginSuccess(ThreeLoginBean threePartBean) {

    }

    @Override
    public void threePartLoginFailed(String msg) {

    }

    @Override
    public void threeLoginBindSuccess(ThreeLoginBean threeLoginBean) {
        ToastUtil.showToast("绑定手机号成功！");
        // Reports the completed registration to OpenInstall before the session is stored.
        OpenInstall.reportRegister();
        // The user is copied into the ConstantInfo statics that other screens read, with numbers
        // turned into strings by appending "": a balance of 12.5 becomes "12.5".
        ConstantInfo.userId = threeLoginBean.getData().getUser().getId();
        ConstantInfo.userName = threeLoginBean.getData().getUser().getName();
        ConstantInfo.userPhone = threeLoginBean.getData().getUser().getMobile();
        ConstantInfo.userHeadIcon = threeLoginBean.getData().getUser().getHeadImage();
        ConstantInfo.userAvailableBalances = threeLoginBean.getData().getUser().getAvailableBalances() + "";
        ConstantInfo.frozenMoney = threeLoginBean.getData().getUser().getFrozenMoney() + "";
        ConstantInfo.userCreditScore = threeLoginBean.getData().getUser().getCreditScore() + "";
        ConstantInfo.userCommentScore = threeLoginBean.getData().getUser().getCommentScore() + "";
        ConstantInfo.userVipLevel = threeLoginBean.getData().getUser().getVip();
        ConstantInfo.userHeight = threeLoginBean.getData().getUser().getHeight();
        ConstantInfo.userWeight = threeLoginBean.getData().getUser().getWeight();
        ConstantInfo.employerCreditScore = threeLoginBean.getData().getUser().getEmployerCreditScore() + "";
        ConstantInfo.employerCommentScore = threeLoginBean.getData().getUser().getEmployerCommentScore() + "";
        ConstantInfo.alipyAccount = threeLoginBean.getData().getUser().getAccount();
        ConstantInfo.alipyRealName = threeLoginBean.getData().getUser().getAliName();
        if (threeLoginBean.getData().getUser().getSex() != null) {
            ConstantInfo.userSex = threeLoginBean.getData().getUser().getSex().getName();
        }
        ConstantInfo.userAge = threeLoginBean.getData().getUser().getAge();
        ConstantInfo.userBirthDay = threeLoginBean.getData().getUser().getBirthday();
        ConstantInfo.laborMarketType = threeLoginBean.getData().getUser().getLaborMarketType().getValue();
        ConstantInfo.isAuthType = threeLoginBean.getData().getUser().getAuthType().getValue();
        //设置推送的别名
        loginPresenter.setAlias(ConstantInfo.userId + "");
        //保存用userId,保存用户名
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        // The head image is stored under both "userIcon" and "userHeadIcon", and the token is kept
        // only in preferences, not in ConstantInfo.
        editor.putInt("userId", threeLoginBean.getData().getUser().getId());
        editor.putString("userName", threeLoginBean.getData().getUser().getName());
        editor.putString("userIcon", threeLoginBean.getData().getUser().getHeadImage());
        editor.putString("userPhone", threeLoginBean.getData().getUser().getMobile());
        editor.putString("userHeadIcon", threeLoginBean.getData().getUser().getHeadImage());
        editor.putString("userAvailableBalance", threeLoginBean.getData().getUser().getAvailableBalances() + "");
        editor.putString("frozenMoneys", threeLoginBean.getData().getUser().getFrozenMoney() + "");
        editor.putString("userCreditScore", String.valueOf(threeLoginBean.getData().getUser().getCreditScore()));
        editor.putString("userCommentScore", String.valueOf(threeLoginBean.getData().getUser().getCommentScore()));
        editor.putInt("userVipLevel", threeLoginBean.getData().getUser().getVip());
        editor.putInt("userHeight", threeLoginBean.getData().getUser().getHeight());
        editor.putInt("userWeight", threeLoginBean.getData().getUser().getWeight());
        editor.putString("userSex", ConstantInfo.userSex);
        editor.putInt("userAge", threeLoginBean.getData().getUser().getAge());
        editor.putString("userBirthDay", threeLoginBean.getData().getUser().getBirthday());
        editor.putInt("laborMarketType", threeLoginBean.getData().getUser().getLaborMarketType().getValue());
        editor.putInt("isAuthType", threeLoginBean.getData().getUser().getAuthType().getValue());
        editor.putString("token", threeLoginBean.getData().getToken());
        editor.putString("employerCreditScore", String.valueOf(threeLoginBean.getData().getUser().getEmployerCreditScore()));
        editor.putString("employerCommentScore", String.valueOf(threeLoginBean.getData().getUser().getEmployerCommentScore()));

        editor.putString("account", ConstantInfo.alipyAccount);
        editor.putString("realName", ConstantInfo.alipyRealName);

        // commit() writes synchronously, so the preferences are on disk before the activity
        // finishes.
        editor.commit();
        // Result code 12 tells the caller the bind succeeded; on failure the activity stays open
        // and only shows a toast.
        setResult(12);
        BindPhoneActivity.this.finish();
    }

    @Override
    public void threeLoginBindFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void updateUserPosition(String msg) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check is needed because onDestroy sets loginPresenter to null.
        if (null != loginPresenter) {
            loginPresenter.pause();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped and released before super.onDestroy(), and later callbacks see
        // the null guard in onPause.
        if (null != loginPresenter) {
            loginPresenter.onStop();
            loginPresenter = null;
        }
        super.onDestroy();
    }
}
