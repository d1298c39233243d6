/*
 * Lets the signed-in user replace their phone number through a verification flow driven by
 * UserMineOtherPresenter. The screen shows ConstantInfo.userPhone and asks the presenter to send a
 * code for the typed number. It keeps the code the presenter hands back in
 * getVerificationCodeSuccess. On confirm it asks the presenter to check the typed code against
 * that stored one and, if the check passes, submits the stored code with the new number. Results
 * come back through the UserMineOtherView callbacks, of which only the progress, phone and
 * verification ones act here.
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
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMineOtherPresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineOtherView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 更换手机号页面
 */
public class ChangePhoneActivity extends BaseOneActivity implements UserMineOtherView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_input_code)
    EditText edtInputCode;
    @BindView(R.id.tv_current_phone)
    TextView tvCurrentPhone;
    private CustomDialog customDialog;
    private UserMineOtherPresenter  userMineOtherPresenter;
    /**
     * Written only by getVerificationCodeSuccess, so it keeps its initial value until a code
     * request succeeds, and a confirm before that is checked against that initial value.
     */
    private  String latestCode = "";//最新获取的验证码，用于判断是否一致


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("更换手机号");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The presenter has to be created, started with onCreate and attached to this view before
        // any click handler uses it, because its results arrive through the view callbacks below.
        userMineOtherPresenter = new UserMineOtherPresenter(this);
        userMineOtherPresenter.onCreate();
        userMineOtherPresenter.attachView(this);
        tvCurrentPhone.setText("当前手机号：" + ConstantInfo.userPhone);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_confirm_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                 //获取验证码
                String phoneNumber = edtInputPhone.getText().toString().trim();
                // Only a number that is empty after trimming is rejected; this screen does no
                // format check of its own.
                if ("".equals(phoneNumber)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                userMineOtherPresenter.isSend(phoneNumber,tvGetCode);
                break;
            case R.id.btn_confirm_modify:
               // The typed code is checked first, and the phone field is read and checked for
               // emptiness only afterwards, so it can still be caught if the user cleared it after
               // requesting a code. The request then carries latestCode, the code the presenter
               // last returned, not the text in edtInputCode.
               if(userMineOtherPresenter.checkVerifyCode(edtInputCode,latestCode)){
                   String phone = edtInputPhone.getText().toString().trim();
                   if ("".equals(phone)) {
                       ToastUtil.showToast("请先输入您的手机号！");
                       return;
                   }
                   userMineOtherPresenter.modifyPhoneNumber(latestCode, phone);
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
     * Success shows the server message and closes the screen, while failure leaves it open so the
     * user can try again.
     */
    @Override
    public void modifyPhoneNumberSuccess(String msg) {
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void modifyPhoneNumberFailed(String msg) {
        // An empty failure message produces no toast, so in that case the user sees nothing.
        if (!TextUtils.isEmpty(msg))
            ToastUtil.showToast(msg);
    }

    /**
     * This and the following callbacks, apart from the verification and phone-check ones, are
     * required by UserMineOtherView but take no action on this screen.
     */
    @Override
    public void modifyPasswordSuccess(String msg) {

    }

    @Override
    public void modifyPasswordFailed(String msg) {

    }


    /**
     * The callback carries no message, so the text shown for a wrong code is fixed here.
     */
    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void judgePhoneExist(String msg) {
        ToastUtil.showToast(msg);

    }

    @Override
    public void getVerificationCodeSuccess(String data) {
        // Each successful request overwrites the previous code, so confirm always compares against
        // the most recent one.
        this.latestCode = data;
    }

    @Override
    public void getVerificationCodeFailed(String msg) {
        if(!TextUtils.isEmpty(msg))
        ToastUtil.showToast(msg);
    }

    @Override
    public void getAboutUsIntroduce(String richText) {

    }

    @Override
    public void passwordJudge(String msg) {

    }

    @Override
    public void createRechargeOrderSuccess(TopupBean mTopupBean) {

    }

    @Override
    public void createRechargeOrderFailed(String message) {

    }

    @Override
    public void getCommonQuestionSuccess(CommonQuestionBean commonQuestionBean) {

    }

    @Override
    public void getCommonQuestionFailed(String message) {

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
    public void getRechargeAndWithdrawRecordFailed(String msg) {

    }

    @Override
    public void feedbackCommitSuccess(String msg) {

    }

    @Override
    public void feedbackCommitFailed(String msg) {

    }
}
