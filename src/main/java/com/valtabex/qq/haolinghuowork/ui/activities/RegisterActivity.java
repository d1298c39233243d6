/*
 * Registration screen: it collects a phone number, an SMS code, a login password typed twice, a
 * six-character pay password and agreement to the user terms. It hands code sending, code and
 * password checks and account creation to RegisterPresenter, which reports back through the
 * RegisterView callbacks below. The code delivered to getVerificationCodeSuccess is kept in
 * latestCode and later handed to checkVerifyCode and registerAccount together with userId, which
 * starts as "0" and may be replaced by a referrer id read from OpenInstall install data. A
 * successful registration copies the user profile into ConstantInfo statics and shared
 * preferences, opens PerfectInfoActivity and finishes with result 101.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.RegisterBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RegisterPresenter;
import com.valtabex.qq.haolinghuowork.service.view.RegisterView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements RegisterView {


    @BindView(R.id.edt_input_account)
    EditText edtInputAccount;
    @BindView(R.id.edt_input_code)
    EditText edtInputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_input_password)
    EditText edtInputPassword;
    @BindView(R.id.edt_again_confirm_pass)
    EditText edtAgainConfirmPass;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.edt_input_pay_password)
    EditText edtInputPayPassword;

    private RegisterPresenter registerPresenter;
    private CustomDialog customDialog;

    /**
     * Empty until getVerificationCodeSuccess runs; each new code overwrites it, so only the latest
     * one is checked and sent with the registration request.
     */
    private String latestCode = "";   //最近获取验证码
    private String registerMobile = "";
    private String registerPwd = "";
    private String payPassword = "";
    /**
     * Sent as the last argument of registerAccount; stays "0" unless the OpenInstall callback in
     * init finds a "userid" value.
     */
    private String userId="0";  //由其他页面分享过来能获取到用户的id

    /**
     * On API 21 and above the content is laid out behind a transparent status bar (stable,
     * fullscreen layout flags) before the layout id is returned.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is created, started and given this view in that order, so its later
        // callbacks land on this activity.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.onCreate();
        registerPresenter.attachView(this);

        // userId changes only when this callback runs; a registration request sent before it fires
        // carries "0".
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                String channelCode = appData.getChannel();
                String bindData = appData.getData();
                // Parsing is skipped for an empty string; malformed JSON or a missing "userid" key
                // raises JSONException, which is printed and leaves userId unchanged.
                if(!"".equals(bindData)){
                    try {
                        JSONObject jsonObject=new JSONObject(bindData);
                         userId=jsonObject.getString("userid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.i("params",channelCode+"-"+bindData);
                }
            }
        });
    }

    /**
     * One handler serves all four clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_agree_user_agreement, R.id.tv_get_code, R.id.btn_go_to_register, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agree_user_agreement:
                Intent intent3 = new Intent(this, CommonRichTextActivity.class);
                intent3.putExtra("type", 3);
                intent3.putExtra("title", "用户协议");
                intent3.putExtra("rich", ConstantInfo.useUrl);
                startActivity(intent3);
                break;
            // The number is trimmed and must be non-empty before the presenter is asked to send a
            // code; the 1 and the TextView are passed straight through to isSend.
            case R.id.tv_get_code:
                String phoneNumber = edtInputAccount.getText().toString().trim();
                if ("".equals(phoneNumber)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                registerPresenter.isSend(phoneNumber, 1, tvGetCode);
                break;
            // Checks run in a fixed order and stop at the first failure: agreement box,
            // verification code against latestCode, then empty mobile, password, confirmation and
            // pay password, then password match via judgePwd, then pay-password length.
            case R.id.btn_go_to_register:
                if (cbAgree.isChecked()) {//如果已同意用户协议
                    if (registerPresenter.checkVerifyCode(edtInputCode, latestCode)) {
                        registerMobile = edtInputAccount.getText().toString();
                        registerPwd = edtInputPassword.getText().toString();
                        payPassword = edtInputPayPassword.getText().toString();
                        if ("".equals(registerMobile)) {
                            ToastUtil.showToast("请输入手机号！");
                        } else if ("".equals(registerPwd)) {
                            ToastUtil.showToast("请输入密码！");
                        } else if ("".equals(edtAgainConfirmPass.getText().toString())) {
                            ToastUtil.showToast("请再次确认密码！");
                        } else if ("".equals(payPassword)) {
                            ToastUtil.showToast("请输入支付密码！");
                        } else {
                            if (registerPresenter.judgePwd(edtInputPassword, edtAgainConfirmPass)) {
                                // Only the length is tested here, so any six characters reach
                                // registerAccount; e.g. "123456" passes, while "12345" shows the
                                // toast.
                                if(payPassword.length()==6){
                                    registerPresenter.registerAccount(latestCode, registerMobile, registerPwd,payPassword,userId);
                                }else{
                                    ToastUtil.showToast("支付密码必须为6位数字");
                                }

                            }
                        }

                    }
                } else {
                    ToastUtil.showToast("请先同意遵守用户协议");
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
    public void judgePhoneExist(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Called by the presenter once a code has been obtained; the stored value is what the register
     * button later compares against.
     */
    @Override
    public void getVerificationCodeSuccess(String code) {
        latestCode = code;
    }

    /**
     * A null or empty message is dropped silently instead of showing a blank toast.
     */
    @Override
    public void getVerificationCodeFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Takes no message and always shows the same incorrect-code toast.
     */
    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void passwordJudge(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Reports the registration to OpenInstall, fills the ConstantInfo statics, sets the push
     * alias, persists the profile and token, then moves on to PerfectInfoActivity.
     */
    @Override
    public void registerSuccess(RegisterBean registerBean) {
        OpenInstall.reportRegister();
        ConstantInfo.userId=registerBean.getData().getUser().getId();
        ConstantInfo.userName=registerBean.getData().getUser().getName();
        ConstantInfo.userPhone =registerBean.getData().getUser().getMobile();
        ConstantInfo.userHeadIcon =registerBean.getData().getUser().getHeadImage();
        // Numeric values are turned into strings by concatenation with "", e.g. a balance of 0.0
        // becomes "0.0".
        ConstantInfo.userAvailableBalances = "" + registerBean.getData().getUser().getAvailableBalances();
        ConstantInfo.frozenMoney = ""+registerBean.getData().getUser().getFrozenMoney();
        ConstantInfo.userCreditScore = "" + registerBean.getData().getUser().getCreditScore();
        ConstantInfo.userCommentScore = "" + registerBean.getData().getUser().getCommentScore();
        ConstantInfo.userVipLevel=registerBean.getData().getUser().getVip();
        ConstantInfo.userHeight=registerBean.getData().getUser().getHeight();
        ConstantInfo.userWeight=registerBean.getData().getUser().getWeight();
        ConstantInfo.employerCreditScore = "" + registerBean.getData().getUser().getEmployerCreditScore();
        ConstantInfo.employerCommentScore="" + registerBean.getData().getUser().getEmployerCommentScore();
        ConstantInfo.alipyAccount = registerBean.getData().getUser().getAccount();
        ConstantInfo.alipyRealName = registerBean.getData().getUser().getAliName();
        // When sex is null, userSex keeps whatever value it already held, and that same value is
        // written to preferences further down.
        if (registerBean.getData().getUser().getSex()!=null){ //保存性别
            ConstantInfo.userSex = registerBean.getData().getUser().getSex().getName();
        }
        ConstantInfo.userAge = registerBean.getData().getUser().getAge();
        ConstantInfo.userBirthDay = registerBean.getData().getUser().getBirthday();
        ConstantInfo.laborMarketType = registerBean.getData().getUser().getLaborMarketType().getValue();
        ConstantInfo.isAuthType = registerBean.getData().getUser().getAuthType().getValue();

        // Reads ConstantInfo.userId, so it has to come after that field is assigned above.
        registerPresenter.setAlias(""+ConstantInfo.userId);//设置别名
        // The keys written here are the ones other screens can read back; the head image goes
        // under both "userIcon" and "userHeadIcon".
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putInt("userId", registerBean.getData().getUser().getId());
        editor.putString("userName", registerBean.getData().getUser().getName());
        editor.putString("userIcon", registerBean.getData().getUser().getHeadImage());
        editor.putString("userPhone", registerBean.getData().getUser().getMobile());
        editor.putString("userHeadIcon", registerBean.getData().getUser().getHeadImage());
        editor.putString("userAvailableBalance", ""+registerBean.getData().getUser().getAvailableBalances());
        editor.putString("frozenMoneys", ""+registerBean.getData().getUser().getFrozenMoney());
        editor.putString("userCreditScore", String.valueOf(registerBean.getData().getUser().getCreditScore()));
        editor.putString("userCommentScore", String.valueOf(registerBean.getData().getUser().getCommentScore()));
        editor.putInt("userVipLevel",registerBean.getData().getUser().getVip());
        editor.putInt("userHeight",registerBean.getData().getUser().getHeight());
        editor.putInt("userWeight",registerBean.getData().getUser().getWeight());
        // Taken from ConstantInfo rather than the bean, so it reflects the null check above.
        editor.putString("userSex", ConstantInfo.userSex);
        editor.putInt("userAge", registerBean.getData().getUser().getAge());
        editor.putString("userBirthDay", registerBean.getData().getUser().getBirthday());
        editor.putInt("laborMarketType", registerBean.getData().getUser().getLaborMarketType().getValue());
        editor.putInt("isAuthType", registerBean.getData().getUser().getAuthType().getValue());
        editor.putString("token", registerBean.getData().getToken());
        // isPrompt is set to true on every successful registration.
        editor.putBoolean("isPrompt",true);
        editor.putString("employerCreditScore", String.valueOf(registerBean.getData().getUser().getEmployerCreditScore()));
        editor.putString("employerCommentScore", String.valueOf(registerBean.getData().getUser().getEmployerCommentScore()));
        editor.putString("account", ConstantInfo.alipyAccount);
        editor.putString("realName", ConstantInfo.alipyRealName);
        // commit writes synchronously, so the values are stored before PerfectInfoActivity starts.
        editor.commit();//提交修改
        ToastUtil.showToast("注册成功！");
        Intent intent = new Intent(this, PerfectInfoActivity.class);
        startActivity(intent);
        // The result has to be set before finish so the calling activity receives 101.
        setResult(101);
        finish();
    }

    /**
     * As with the other failure callbacks, an empty message shows nothing.
     */
    @Override
    public void registerFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }

    }

    @Override
    public void forgetPassSuccess(String msg) {

    }

    @Override
    public void forgetPassFailed(String msg) {

    }

    @Override
    public void forgetPayPassSuccess(String msg) {

    }

    @Override
    public void forgetPayPassFailed(String msg) {

    }


    /**
     * Forwards the pause to the presenter; the null check covers a presenter already cleared in
     * onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(registerPresenter!=null) {
            registerPresenter.pause();
        }
    }



    /**
     * The presenter is stopped and dropped before the superclass teardown, so no callback reaches
     * it afterwards through this field.
     */
    @Override
    public void onDestroy() {
        if(registerPresenter!=null) {
            registerPresenter.onStop();
            registerPresenter=null;
        }
        super.onDestroy();
    }
}
