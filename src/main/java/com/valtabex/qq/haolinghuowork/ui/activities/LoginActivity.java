/*
 * Runs a login screen that signs a user in by account and password, by phone number plus a code
 * fetched through the presenter, or by third-party authorization through UMShareAPI. onViewClicked
 * checks the input and passes each request to LoginPresenter, which reports back through the
 * LoginView callbacks implemented here. Both login-success callbacks copy the returned user record
 * into static ConstantInfo fields and the app's SharedPreferences, register the user id as an
 * alias, send the stored coordinates, then finish with result 19. The type field selects which
 * form is shown and checked, and latestCode holds the code from the last successful request.
 * customDialog is shown around network and authorization work and is dismissed by the callbacks
 * and on resume.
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
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Implements LoginView so that LoginPresenter can push progress, success and failure events back
 * into this screen; attachView in init registers it.
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.ll_pass_login)
    LinearLayout llPassLogin;
    @BindView(R.id.rl_get_code)
    RelativeLayout rlGetCode;
    @BindView(R.id.edt_input_password)
    EditText edtInputPassword;
    @BindView(R.id.edt_input_account)
    EditText edtInputAccount;
    @BindView(R.id.edt_input_code)
    EditText edtInputCode;
    @BindView(R.id.tv_change_phone_code)
    TextView tvChangePhoneCode;
    private CustomDialog customDialog;
    @BindView(R.id.rl_register_forget)
    RelativeLayout rlRegisterForget;
    @BindView(R.id.tv_to_register_two)
    TextView tvToRegisterTwo;
    /**
     * Only tv_change_phone_code changes this, flipping between 1 and 2, and btn_login treats any
     * value other than 1 as code login.
     */
    private int type = 1;//登录类型：1为密码登录，2为验证码登录
    /**
     * Empty until getVerificationCodeSuccess runs, so a code login attempted before any code
     * request is checked against the empty string.
     */
    private String latestCode = "";
    private LoginPresenter loginPresenter;
    private UMShareAPI mShareAPI;
    /**
     * openId, platform and unionId are filled by umGetInfoListener and forwarded to
     * BindPhoneActivity when the server answers with status 2.
     */
    private String openId;
    /**
     * Stays -1 until an authorization completes, then becomes 1 for WEIXIN or 2 for QQ.
     */
    private int platform = -1;
    /**
     * Set only in the WEIXIN branch, so after a QQ authorization it still holds a value from an
     * earlier WEIXIN authorization, or null.
     */
    private String unionId;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Also sets up the window before returning the layout id: on API 21 and above,
     * LAYOUT_FULLSCREEN draws content behind a transparent status bar and LAYOUT_STABLE keeps the
     * insets constant. Below API 21 only the id is returned.
     */
    @Override
    protected int getLayoutId() {
        //这里去设置页面布局
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //这里去实现页面逻辑
        loginPresenter = new LoginPresenter(this);
        // The presenter is started and then given this view. The view must be attached before any
        // click handler calls into the presenter.
        loginPresenter.onCreate();
        loginPresenter.attachView(this);
        customDialog = new CustomDialog(this, com.valtabex.qq.haolinghuowork.R.style.CustomDialog);
    }

    /**
     * Dispatches on the view id. A failed input check shows a toast and returns early, so the
     * presenter is not called.
     */
    @OnClick({R.id.btn_login, R.id.iv_back, R.id.tv_to_register, R.id.tv_to_register_two, R.id.tv_forget_password, R.id.ll_wechat, R.id.ll_qq, R.id.tv_change_phone_code, R.id.tv_get_code,R.id.click_policy,R.id.click_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The agreement and policy links both open CommonRichTextActivity with type 3,
            // differing only in the title and the ConstantInfo URL passed as "rich".
            case R.id.click_agreement:
                Intent PactIntent = new Intent(this, CommonRichTextActivity.class);
                PactIntent.putExtra("type", 3);
                PactIntent.putExtra("title", "用户协议");
                PactIntent.putExtra("rich", ConstantInfo.useUrl);
                startActivity(PactIntent);
                break;
            case R.id.click_policy:
                Intent PloicyIntent = new Intent(this, CommonRichTextActivity.class);
                PloicyIntent.putExtra("type", 3);
                PloicyIntent.putExtra("title", "隐私政策");
                PloicyIntent.putExtra("rich", ConstantInfo.privacyUrl);
                startActivity(PloicyIntent);
                break;
            case R.id.btn_login:
                //登录
                String userAccount = edtInputAccount.getText().toString();
                String userPassword = edtInputPassword.getText().toString();
                String verificationCode = edtInputCode.getText().toString();
                // Password mode needs a non-empty account and password. The text is not trimmed,
                // so input of only spaces passes this check, unlike the trimmed phone check in
                // tv_get_code.
                if (type == 1) {
                    //点击登录
                    if ("".equals(userAccount)) {
                        ToastUtil.showToast("请输入用户名！");
                        return;
                    }
                    if ("".equals(userPassword)) {
                        ToastUtil.showToast("请输入登录密码！");
                        return;
                    }
                    loginPresenter.goTologinApp(userAccount, userPassword);
                } else {
                    //手机号登录
                    if ("".equals(userAccount)) {
                        ToastUtil.showToast("请输入手机号！");
                        return;
                    }
                    if ("".equals(verificationCode)) {
                        ToastUtil.showToast("请输入验证码！");
                        return;
                    }
                    // Code login goes ahead only if the presenter accepts the input field against
                    // latestCode. The value then sent with the phone number is latestCode, not the
                    // field text.
                    if (loginPresenter.checkVerifyCode(edtInputCode, latestCode)) {
                        //验证码校验成功
                        loginPresenter.phoneCodeLoginApp(latestCode,userAccount);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_register:
                // Started for result with request 100; onActivityResult closes this screen when
                // registration returns 101.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_to_register_two:
                // Started without a result, so a registration begun from this link never closes
                // the login screen.
                Intent intentReg = new Intent(this, RegisterActivity.class);
                startActivity(intentReg);
                break;
            case R.id.tv_forget_password:
               Intent i=new Intent(this,ForgetPasswordActivity.class);
                startActivity(i);
                break;
            // The dialog is shown first. If the platform app is installed, getPlatformInfo
            // authorizes and reports to umGetInfoListener, which dismisses the dialog. If not, a
            // toast is shown and the dialog is dismissed at once.
            case R.id.ll_wechat:
                customDialog.show();
                // Kept in a field so that onActivityResult can forward the authorization result to
                // it.
                mShareAPI = UMShareAPI.get(this);
                SHARE_MEDIA platformw = SHARE_MEDIA.WEIXIN;
                if (mShareAPI.isInstall(this, platformw)) {
                    mShareAPI.getPlatformInfo(this, platformw, umGetInfoListener);
                } else {
                    ToastUtil.showToast("您还没有安装微信!");
                    customDialog.dismiss();
                }

                break;
            case R.id.ll_qq:
                customDialog.show();
                mShareAPI = UMShareAPI.get(this);
                SHARE_MEDIA platformq = SHARE_MEDIA.QQ;
                if (mShareAPI.isInstall(this, platformq)) {
                    mShareAPI.getPlatformInfo(this, platformq, umGetInfoListener);
                } else {
                    ToastUtil.showToast("您还没有安装QQ!");
                    customDialog.dismiss();
                }
                break;
            case R.id.tv_change_phone_code:
                //更改登录方式，手机验证码登录或密码登录
                if (type == 1) {
                    tvChangePhoneCode.setText("切换到密码登录");
                    type = 2;
                    llPassLogin.setVisibility(View.GONE);
                    rlGetCode.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    tvChangePhoneCode.setText("切换到验证码登录");
                    type = 1;
                    llPassLogin.setVisibility(View.VISIBLE);
                    rlGetCode.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_get_code:
                //获取验证码
                String phoneNumber = edtInputAccount.getText().toString().trim();
                // The number is trimmed here, so input of only spaces counts as empty and no code
                // is requested.
                if ("".equals(phoneNumber)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }else {
                    loginPresenter.isSend(phoneNumber, tvGetCode);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any dialog left showing, for example after returning from the platform's
        // authorization screen or another activity.
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before this screen checks its own request codes;
        // the SDK needs this to deliver the authorization outcome to umGetInfoListener. mShareAPI
        // stays null until a third-party button is pressed.
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
        // Request 10 is the BindPhoneActivity launch. Its result 12 opens PerfectInfoActivity and
        // then closes this screen with result 19.
        if (requestCode == 10 && resultCode == 12) {
            Intent intent = new Intent(LoginActivity.this, PerfectInfoActivity.class);
            startActivity(intent);
            setResult(19);
            finish();
        }else if (requestCode ==100 &&resultCode ==101){
            setResult(19);
            finish();
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress map the presenter's progress events onto the shared
        // customDialog.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void loginAppSuccess(LoginBean mDate) {
        // ConstantInfo is filled first, because the alias and the preference writes for teamId,
        // userSex, account and realName read their values back from it. Numeric fields are turned
        // into text with +"", so a value such as 80 becomes "80".
        ConstantInfo.userId = mDate.getData().getUser().getId();
        ConstantInfo.teamId = mDate.getData().getUser().getTeamId();
        ConstantInfo.userName = mDate.getData().getUser().getName();
        ConstantInfo.userPhone = mDate.getData().getUser().getMobile();
        ConstantInfo.userHeadIcon = mDate.getData().getUser().getHeadImage();
        ConstantInfo.userAvailableBalances = mDate.getData().getUser().getAvailableBalances()+"";
        ConstantInfo.frozenMoney = mDate.getData().getUser().getFrozenMoney()+"";
        ConstantInfo.userCreditScore = mDate.getData().getUser().getCreditScore()+"";
        ConstantInfo.userCommentScore = mDate.getData().getUser().getCommentScore()+"";
        ConstantInfo.userVipLevel = mDate.getData().getUser().getVip();
        ConstantInfo.userHeight = mDate.getData().getUser().getHeight();
        ConstantInfo.userWeight = mDate.getData().getUser().getWeight();
        ConstantInfo.employerCreditScore = mDate.getData().getUser().getEmployerCreditScore()+"";
        ConstantInfo.employerCommentScore = mDate.getData().getUser().getEmployerCommentScore()+"";
        // Sex is overwritten only when present. Otherwise ConstantInfo.userSex keeps its earlier
        // value, and that value is also what gets stored under "userSex".
        if (mDate.getData().getUser().getSex()!=null){
            ConstantInfo.userSex = mDate.getData().getUser().getSex().getName();
        }
        ConstantInfo.userAge = mDate.getData().getUser().getAge();
        ConstantInfo.userBirthDay = mDate.getData().getUser().getBirthday();
        ConstantInfo.laborMarketType = mDate.getData().getUser().getLaborMarketType().getValue();
        ConstantInfo.isAuthType = mDate.getData().getUser().getAuthType().getValue();
        ConstantInfo.alipyAccount = mDate.getData().getUser().getAccount();
        ConstantInfo.alipyRealName = mDate.getData().getUser().getAliName();

        // The alias is the user id as decimal text, so id 1024 gives "1024".
        loginPresenter.setAlias(ConstantInfo.userId+"");
        // The preference keys mirror ConstantInfo. The head image is written under both "userIcon"
        // and "userHeadIcon", the token is stored only here, and "isPrompt" is set to true on each
        // login.
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putInt("userId", mDate.getData().getUser().getId());
        editor.putInt("teamId", ConstantInfo.teamId);
        editor.putString("userName", mDate.getData().getUser().getName());
        editor.putString("userIcon", mDate.getData().getUser().getHeadImage());
        editor.putString("userPhone", mDate.getData().getUser().getMobile()
        );
        editor.putString("userHeadIcon", mDate.getData().getUser().getHeadImage());
        editor.putString("userAvailableBalance", mDate.getData().getUser().getAvailableBalances()+"");
        editor.putString("frozenMoneys", mDate.getData().getUser().getFrozenMoney()+"");
        editor.putString("userCreditScore", String.valueOf(mDate.getData().getUser().getCreditScore()));
        editor.putString("userCommentScore", String.valueOf(mDate.getData().getUser().getCommentScore()));
        editor.putInt("userVipLevel",mDate.getData().getUser().getVip() );
        editor.putInt("userHeight", mDate.getData().getUser().getHeight());
        editor.putInt("userWeight", mDate.getData().getUser().getWeight());
        editor.putString("userSex", ConstantInfo.userSex);
        editor.putInt("userAge", mDate.getData().getUser().getAge());
        editor.putString("userBirthDay", mDate.getData().getUser().getBirthday());
        editor.putInt("laborMarketType",mDate.getData().getUser().getLaborMarketType().getValue());
        editor.putInt("isAuthType", mDate.getData().getUser().getAuthType().getValue());
        editor.putString("token", mDate.getData().getToken());
        editor.putBoolean("isPrompt",true);
        editor.putString("employerCreditScore",String.valueOf(mDate.getData().getUser().getEmployerCreditScore()));
        editor.putString("employerCommentScore",String.valueOf(mDate.getData().getUser().getEmployerCommentScore()));
        editor.putString("account",ConstantInfo.alipyAccount);
        editor.putString("realName",ConstantInfo.alipyRealName);
        // commit writes synchronously, so the values are saved before finish runs.
        editor.commit();

        // Sends whatever ConstantInfo.lat and lng hold at this moment, turned into strings.
        loginPresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));

        // Result 19 goes back to whichever activity started this one for a result.
        setResult(19);
        finish();
    }

    @Override
    public void loginAppFailed(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Stores the code returned by the server; code login later checks the input against it.
     */
    @Override
    public void getVerificationCodeSuccess(String code) {
        //储存后台返回的验证码
        latestCode = code;
    }

    @Override
    public void getVerificationCodeFailed(String msg) {
    }

    @Override
    public void checkVerificationCode() {
    }

    /**
     * Reached after umGetInfoListener has passed openId, platform and unionId to
     * threePartiesLogin.
     */
    @Override
    public void threePartLoginSuccess(ThreeLoginBean threeLoginBean) {
        // Status 2 sends the user to BindPhoneActivity with openId, the platform code as "type"
        // and unionId as "unionid", using request 10. Any other status is handled as a completed
        // login.
        if(threeLoginBean.getData().getStatus()==2){
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("type", platform);
            intent.putExtra("unionid", unionId);
            startActivityForResult(intent,10);
        }else {
            // Makes the same ConstantInfo and preference updates as loginAppSuccess. Here the
            // alipy fields are set before sex, which changes nothing, because none of these
            // assignments reads another.
            ConstantInfo.userId = threeLoginBean.getData().getUser().getId();
            ConstantInfo.teamId = threeLoginBean.getData().getUser().getTeamId();
            ConstantInfo.userName = threeLoginBean.getData().getUser().getName();
            ConstantInfo.userPhone = threeLoginBean.getData().getUser().getMobile();
            ConstantInfo.userHeadIcon = threeLoginBean.getData().getUser().getHeadImage();
            ConstantInfo.userAvailableBalances = threeLoginBean.getData().getUser().getAvailableBalances()+"";
            ConstantInfo.frozenMoney = threeLoginBean.getData().getUser().getFrozenMoney()+"";
            ConstantInfo.userCreditScore = threeLoginBean.getData().getUser().getCreditScore()+"";
            ConstantInfo.userCommentScore = threeLoginBean.getData().getUser().getCommentScore()+"";
            ConstantInfo.userVipLevel = threeLoginBean.getData().getUser().getVip();
            ConstantInfo.userHeight =threeLoginBean.getData().getUser().getHeight();
            ConstantInfo.userWeight = threeLoginBean.getData().getUser().getWeight();
            ConstantInfo.employerCreditScore =threeLoginBean.getData().getUser().getEmployerCreditScore()+"";
            ConstantInfo.employerCommentScore =threeLoginBean.getData().getUser().getEmployerCommentScore()+"";
            ConstantInfo.alipyAccount = threeLoginBean.getData().getUser().getAccount();
            ConstantInfo.alipyRealName = threeLoginBean.getData().getUser().getAliName();
            if (threeLoginBean.getData().getUser().getSex()!=null){
                ConstantInfo.userSex = threeLoginBean.getData().getUser().getSex().getName();
            }
            ConstantInfo.userAge = threeLoginBean.getData().getUser().getAge();
            ConstantInfo.userBirthDay = threeLoginBean.getData().getUser().getBirthday();

            ConstantInfo.laborMarketType = threeLoginBean.getData().getUser().getLaborMarketType().getValue();
            ConstantInfo.isAuthType = threeLoginBean.getData().getUser().getAuthType().getValue();

            loginPresenter.setAlias(ConstantInfo.userId+"");
            SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
            editor.putInt("userId",threeLoginBean.getData().getUser().getId());
            editor.putInt("teamId", ConstantInfo.teamId);
            editor.putString("userName",threeLoginBean.getData().getUser().getName());
            editor.putString("userIcon",threeLoginBean.getData().getUser().getHeadImage());
            editor.putString("userPhone", threeLoginBean.getData().getUser().getMobile());
            editor.putString("userHeadIcon",threeLoginBean.getData().getUser().getHeadImage());
            editor.putString("userAvailableBalance",threeLoginBean.getData().getUser().getAvailableBalances()+"");
            editor.putString("frozenMoneys", threeLoginBean.getData().getUser().getFrozenMoney()+"");
            editor.putString("userCreditScore", String.valueOf(threeLoginBean.getData().getUser().getCreditScore()));
            editor.putString("userCommentScore", String.valueOf(threeLoginBean.getData().getUser().getCommentScore()));
            editor.putInt("userVipLevel",threeLoginBean.getData().getUser().getVip());
            editor.putInt("userHeight", threeLoginBean.getData().getUser().getHeight());
            editor.putInt("userWeight", threeLoginBean.getData().getUser().getWeight());
            editor.putString("userSex", ConstantInfo.userSex);
            editor.putInt("userAge", threeLoginBean.getData().getUser().getAge());
            editor.putString("userBirthDay", threeLoginBean.getData().getUser().getBirthday());
            editor.putInt("laborMarketType", threeLoginBean.getData().getUser().getLaborMarketType().getValue());
            editor.putInt("isAuthType", threeLoginBean.getData().getUser().getAuthType().getValue());
            editor.putString("token", threeLoginBean.getData().getToken());
            editor.putBoolean("isPrompt",true);
            editor.putString("employerCreditScore",String.valueOf(threeLoginBean.getData().getUser().getEmployerCreditScore()));
            editor.putString("employerCommentScore",String.valueOf(threeLoginBean.getData().getUser().getEmployerCommentScore()));
            editor.putString("account",ConstantInfo.alipyAccount);
            editor.putString("realName",ConstantInfo.alipyRealName);
            editor.commit();
            loginPresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));

            setResult(19);
            finish();
        }
    }
    @Override
    public void threePartLoginFailed(String msg) {
    }

    @Override
    public void threeLoginBindSuccess(ThreeLoginBean threePartBean) {
    }

    @Override
    public void threeLoginBindFailed(String msg) {
    }

    @Override
    public void updateUserPosition(String msg) {

    }

    /**
     * A single listener serves both platform buttons, and onComplete tells them apart by
     * share_media.
     */
    private UMAuthListener umGetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null map does nothing, so the dialog stays up until the next onResume dismisses
            // it.
            if (map != null) {
                String uid = "";
                // Platform codes 1 and 2 set here are what threePartiesLogin and BindPhoneActivity
                // receive.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    platform = 1;
                    uid = map.get("openid");
                    unionId = map.get("unionid");
                    String profile_image_url = map.get("profile_image_url");
                    String screen_name = map.get("screen_name");
                    String gender = map.get("gender");
                } else if (share_media == SHARE_MEDIA.QQ) {
                    platform = 2;
                    uid = map.get("openid");
                    String profile_image_url = map.get("profile_image_url");
                    String screen_name = map.get("screen_name");
                    String gender = map.get("gender");
                }
                openId = uid;
                Log.i("openId", String.valueOf(openId));
                customDialog.dismiss();
                // A null or empty uid shows a toast and makes no server call. Otherwise the
                // presenter gets openId, the platform code and unionId.
                if (!TextUtils.isEmpty(uid)) {

                    loginPresenter.threePartiesLogin(openId, platform, unionId);
                } else {
                    Toast.makeText(LoginActivity.this, "登录失败:uid为null", Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The throwable's message is appended to the toast text, and the dialog is dismissed
            // so the screen is usable again.
            Toast.makeText(getApplicationContext(), "授权失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            Log.i("throw", String.valueOf(throwable.getMessage()));
            customDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancelling the authorization only shows a toast and dismisses the dialog; no login
            // request is made.
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            customDialog.dismiss();
        }
    };

}
