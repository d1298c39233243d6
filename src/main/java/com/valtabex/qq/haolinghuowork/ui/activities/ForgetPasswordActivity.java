/*
 * Resets the login password in two steps through RegisterPresenter, with this activity as its
 * view. The get-code button sends the trimmed phone number to isSend. The code that comes back in
 * getVerificationCodeSuccess is kept in latestCode. The confirm button passes the code field and
 * latestCode to checkVerifyCode, then checks the fields locally and asks judgePwd whether the two
 * passwords agree, and only then calls forgetPassword. Validation messages from the presenter come
 * back through checkVerificationCode and passwordJudge as toasts, and a successful reset toasts
 * and closes the screen.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.RegisterBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RegisterPresenter;
import com.valtabex.qq.haolinghuowork.service.view.RegisterView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class ForgetPasswordActivity extends BaseOneActivity implements RegisterView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    private RegisterPresenter registerPresenter;
    /**
     * Starts as "" and is replaced by every successful code callback, so only the most recent code
     * is compared and sent. registerMobile and registerPwd are filled from the fields at confirm
     * time.
     */
    private String latestCode = "";
    private String registerMobile = "";
    private String registerPwd = "";
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("忘记密码");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.onCreate();
        registerPresenter.attachView(this);
    }


    @OnClick({ R.id.iv_back, R.id.tv_get_code, R.id.btn_confirm })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The number is trimmed here, but the confirm step reads the same field without
                // trimming.
                String phoneNumber = edtInputAccount.getText().toString().trim();
                if ("".equals(phoneNumber)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                // The get-code view itself goes to the presenter along with the number.
                registerPresenter.isSend(phoneNumber, 3, tvGetCode);
                break;
            case R.id.btn_confirm:
                // The code check runs before the empty-field checks, so an empty form is first
                // judged on its code.
                if (registerPresenter.checkVerifyCode(edtInputCode, latestCode)) {
                    registerMobile = edtInputAccount.getText().toString();
                    registerPwd = edtInputPassword.getText().toString();
                    if ("".equals(registerMobile)) {
                        ToastUtil.showToast("请输入手机号！");
                        return;
                    }

                    if ("".equals(registerPwd)) {
                        ToastUtil.showToast("请输入密码！");
                        return;
                    }
                    if ("".equals(edtAgainConfirmPass.getText().toString())) {
                        ToastUtil.showToast("请再次确认密码！");
                        return;
                    }

                    // forgetPassword runs only when judgePwd returns true. It is given latestCode,
                    // the stored code, not the text typed into the code field.
                    if (registerPresenter.judgePwd(edtInputPassword, edtAgainConfirmPass)) {
                        registerPresenter.forgetPassword(latestCode, registerMobile, registerPwd);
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
    public void judgePhoneExist(String msg) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        // Each new code overwrites the previous one, so after two requests only the second code
        // passes at confirm.
        latestCode = code;
    }

    @Override
    public void getVerificationCodeFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void checkVerificationCode() {
        // A fixed "incorrect code" toast is shown whenever this callback fires. It does not depend
        // on the server's text.
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void passwordJudge(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void registerSuccess(RegisterBean registerBean) {

    }

    @Override
    public void registerFailed(String msg) {

    }

    @Override
    public void forgetPassSuccess(String msg) {
        // Success shows the server message and closes the screen. Failures go to forgetPassFailed
        // and keep the form open.
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void forgetPassFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void forgetPayPassSuccess(String msg) {

    }

    @Override
    public void forgetPayPassFailed(String msg) {

    }
}
