/*
 * Resets the payment password for the phone number stored in ConstantInfo.userPhone; that number
 * is only displayed on this screen and cannot be edited. As on the login-password screen, the
 * get-code button asks RegisterPresenter for a code, and the code is stored in latestCode. The
 * confirm step then runs in a fixed order: checkVerifyCode, then non-empty checks on real name, ID
 * number and both password fields, then judgePwd for the match, then a six-character length test.
 * Only when all of these pass is forgetPayPassword called. Failures show toasts and keep the form
 * open, while success toasts and closes the screen.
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
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.RegisterBean;
import com.valtabex.qq.haolinghuowork.service.presenter.RegisterPresenter;
import com.valtabex.qq.haolinghuowork.service.view.RegisterView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class ForgetPayPassActivity extends BaseOneActivity implements RegisterView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.user_phone_number)
    TextView userPhoneNumber;
    @BindView(R.id.edt_input_real_name)
    EditText edtInputRealName;
    @BindView(R.id.edt_input_real_id_number)
    EditText edtInputRealIdNumber;
    @BindView(R.id.edt_input_code)
    EditText edtInputCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_input_pay_password)
    EditText edtInputPayPassword;
    @BindView(R.id.edt_confirm_pay_password)
    EditText edtConfirmPayPassword;
    private RegisterPresenter registerPresenter;
    private CustomDialog customDialog;
    /**
     * Empty until getVerificationCodeSuccess delivers a code; a later request replaces it.
     */
    private String latestCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_pass;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("忘记支付密码");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        registerPresenter = new RegisterPresenter(this);
        registerPresenter.onCreate();
        registerPresenter.attachView(this);
        // The number is read once here for display. The get-code click reads
        // ConstantInfo.userPhone again, so the request uses the value at click time.
        userPhoneNumber.setText(ConstantInfo.userPhone);
    }


    @OnClick({ R.id.iv_back, R.id.tv_get_code, R.id.btn_confirm })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // This tests the stored number, not an input field. An empty stored value stops
                // the request before it reaches the presenter.
                if ("".equals(ConstantInfo.userPhone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                registerPresenter.isSend(ConstantInfo.userPhone, 3, tvGetCode);
                break;
            case R.id.btn_confirm:
                // As with the login password, the code check comes before every field check.
                if (registerPresenter.checkVerifyCode(edtInputCode, latestCode)) {
                    String realName = edtInputRealName.getText().toString();
                    String idNumber = edtInputRealIdNumber.getText().toString();
                    String payPass = edtInputPayPassword.getText().toString();
                    String payconfirmPass = edtConfirmPayPassword.getText().toString();

                    if ("".equals(realName)) {
                        ToastUtil.showToast("请输入您的真实姓名！");
                        return;
                    }
                    if ("".equals(idNumber)) {
                        ToastUtil.showToast("请输入您的身份证号！");
                        return;
                    }

                    if ("".equals(payPass)) {
                        ToastUtil.showToast("请输入支付密码！");
                        return;
                    }
                    if ("".equals(payconfirmPass)) {
                        ToastUtil.showToast("请再次确认支付密码！");
                        return;
                    }

                    // The match check runs before the length check, so mismatched passwords are
                    // reported even when their length is also wrong.
                    if (registerPresenter.judgePwd(edtInputPayPassword, edtConfirmPayPassword)) {

                            // Only the character count is tested: "123456" and "12ab56" both reach
                            // forgetPayPassword, while "12345" gets the toast.
                            if (payPass.length()!=6){
                                ToastUtil.showToast("支付密码必须为6位数字");
                            }else {
                                // The arguments go in the order ID number, name, password, code,
                                // and the code is the stored latestCode. The name and ID number
                                // are sent untrimmed.
                                registerPresenter.forgetPayPassword(idNumber, realName, payPass, latestCode);
                            }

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
        // Later code requests overwrite this value, so an older code no longer matches.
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

    }

    @Override
    public void forgetPassFailed(String msg) {
    }

    @Override
    public void forgetPayPassSuccess(String msg) {
        // The server message is shown and the screen closes. Failures go through
        // forgetPayPassFailed and leave the inputs in place.
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void forgetPayPassFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
