/*
 * Lets the user change the payment password. The confirm button checks that the old and new
 * entries are filled and passes both new-password fields to the presenter's judgePwd. It then
 * requires a 6-character new password before asking the presenter to modify it. The presenter is
 * created and attached in init and reports back through the UserMineOtherView callbacks:
 * showProgress and hideProgress toggle the dialog, modifyPasswordSuccess toasts and closes the
 * screen, and the failure and passwordJudge callbacks only toast. Callbacks for the view
 * interface's other features are left empty here.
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
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMineOtherPresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineOtherView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class ModifyPayPasswordActivity extends BaseOneActivity implements UserMineOtherView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_old_password)
    EditText edtInputOldPassword;
    @BindView(R.id.edt_input_password)
    EditText edtInputPassword;
    @BindView(R.id.edt_again_confirm_pass)
    EditText edtAgainConfirmPass;

    // 請求對話框
    private CustomDialog customDialog;
    private UserMineOtherPresenter userMineOtherPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pay_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("修改支付密码");

        // The dialog is built here, so showProgress and hideProgress rely on init having run
        // first.
        customDialog = new CustomDialog(this, R.style.CustomDialog);

        // The presenter is created and started with onCreate, and only then given this activity as
        // its view, so its results come back to the callbacks below.
        userMineOtherPresenter = new UserMineOtherPresenter(this);
        userMineOtherPresenter.onCreate();
        userMineOtherPresenter.attachView(ModifyPayPasswordActivity.this);

    }


    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                String newPassword = edtInputPassword.getText().toString();//新密碼
                String oldPassword = edtInputOldPassword.getText().toString();//舊密碼
                // The old password is checked first, so with both fields empty only the
                // old-password prompt appears. The test compares against the empty string only, so
                // a field holding just spaces counts as filled.
                if ("".equals(oldPassword)) {
                    ToastUtil.showToast("请输入旧密码！");
                    return;
                }

                if ("".equals(newPassword)) {
                    ToastUtil.showToast("请输入新密码！");
                    return;
                }

                //新密码与确认密码是否匹配
                if (userMineOtherPresenter.judgePwd(edtInputPassword, edtAgainConfirmPass))
                    if (newPassword.length() == 6) {
                        // Reached only when judgePwd returns true and the new password has exactly
                        // 6 characters. Only the length is checked here, so any 6 characters pass
                        // this step.
                        userMineOtherPresenter.modifyPassword(2, newPassword,oldPassword);
                    } else {
                        ToastUtil.showToast("支付密码必须为6位！");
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

    /**
     * Empty because this screen only changes the payment password. The phone, verification,
     * account, record, question, feedback and recharge callbacks of the view interface do nothing
     * here.
     */
    @Override
    public void judgePhoneExist(String data) {

    }

    @Override
    public void modifyPhoneNumberSuccess(String msg) {

    }

    @Override
    public void modifyPhoneNumberFailed(String msg) {

    }

    @Override
    public void modifyPasswordSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Closing on success returns the user to the previous screen. On failure the activity
        // stays open so the entries can be corrected and sent again.
        finish();
    }

    @Override
    public void modifyPasswordFailed(String msg) {
        // A null or empty message shows no toast and leaves the screen as it is.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.showToast(msg);
    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void getVerificationCodeFailed(String msg) {

    }

    @Override
    public void cancellationUserAccountSuccess(String msg) {

    }

    @Override
    public void cancellationUserAccountFailed(String msg) {

    }

    @Override
    public void getRechargeAndWithdrawRecordSuccess(TopupWithdrawBean mTopupWithdrawBean) {

    }

    @Override
    public void getCommonQuestionSuccess(CommonQuestionBean commonQuestionBean) {

    }

    @Override
    public void getCommonQuestionFailed(String message) {

    }

    @Override
    public void getAboutUsIntroduce(String richText) {

    }

    @Override
    public void feedbackCommitSuccess(String msg) {

    }

    @Override
    public void feedbackCommitFailed(String msg) {

    }

    @Override
    public void passwordJudge(String msg) {
        // Shows the presenter's message unchanged.
        ToastUtil.showToast(msg);
    }

    @Override
    public void createRechargeOrderSuccess(TopupBean mTopupBean) {

    }

    @Override
    public void createRechargeOrderFailed(String message) {

    }


    @Override
    public void getRechargeAndWithdrawRecordFailed(String msg) {

    }
}
