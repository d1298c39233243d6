/*
 * Lets the user change the login password. After local checks on the three fields,
 * UserMineOtherPresenter sends the old and new passwords. On success the activity wipes the cached
 * user session from static fields and SharedPreferences, opens MainActivity and closes the tracked
 * activities. Of the UserMineOtherView callbacks, only progress, password and passwordJudge act;
 * the rest are empty.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.AllActivitiesHolder;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMineOtherPresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineOtherView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class ModifyPasswordActivity extends BaseOneActivity implements UserMineOtherView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_old_password)
    EditText edtInputOldPassword;
    @BindView(R.id.edt_input_password)
    EditText edtInputPassword;
    @BindView(R.id.edt_again_confirm_pass)
    EditText edtAgainConfirmPass;

    /**
     * Created and attached in init; onViewClicked depends on it.
     */
    private UserMineOtherPresenter userMineOtherPresenter;
    private CustomDialog customDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("修改登录密码");
        customDialog =  new CustomDialog(this, R.style.CustomDialog);
        userMineOtherPresenter = new UserMineOtherPresenter(this);
        userMineOtherPresenter.onCreate();
        userMineOtherPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Both texts are read raw, without trimming.
                String newPassword = edtInputPassword.getText().toString();
                String oldPassword = edtInputOldPassword.getText().toString();
                // Only an exactly empty string is rejected, so spaces reach the presenter. The old
                // password is checked first, so with both fields empty only the old-password toast
                // shows.
                if("".equals(oldPassword)){
                   ToastUtil.showToast("请输入旧密码！");
                    break;
                }else if("".equals(newPassword)){
                    ToastUtil.showToast("请输入新密码！");
                    break;
                }else if(userMineOtherPresenter.judgePwd(edtInputPassword, edtAgainConfirmPass)){
                    userMineOtherPresenter.modifyPassword(1, newPassword, oldPassword);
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
    public void modifyPhoneNumberSuccess(String msg) {

    }

    @Override
    public void modifyPhoneNumberFailed(String errorStr) {

    }

    @Override
    public void modifyPasswordSuccess(String msg) {
        ToastUtil.showToast(msg);
        // The session is cleared before MainActivity starts, so the reset values are already in
        // place.
        clearInitLocalData();
        //跳转首页
        Intent intent = new Intent(ModifyPasswordActivity.this, MainActivity.class);
        startActivity(intent);
        // MainActivity is started before AllActivitiesHolder finishes the activities it tracks.
        AllActivitiesHolder.finishAllAct();
    }

    @Override
    public void modifyPasswordFailed(String errorStr) {
        if(!TextUtils.isEmpty(errorStr)) {
            ToastUtil.showToast(errorStr);
        }
    }

    @Override
    public void checkVerificationCode() {

    }


    @Override
    public void judgePhoneExist(String msg) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void getVerificationCodeFailed(String errorStr) {

    }

    @Override
    public void passwordJudge(String msg) {
        // Shows whatever text the presenter passes, unchecked.
        ToastUtil.showToast(msg);
    }

    @Override
    public void createRechargeOrderSuccess(TopupBean mTopupBean) {
    }

    @Override
    public void createRechargeOrderFailed(String errorStr) {
    }
    @Override
    public void getCommonQuestionSuccess(CommonQuestionBean commonQuestionBean) {

    }

    @Override
    public void getCommonQuestionFailed(String errorStr) {

    }

    @Override
    public void getAboutUsIntroduce(String richText) {

    }

    @Override
    public void cancellationUserAccountSuccess(String msg) {

    }

    @Override
    public void cancellationUserAccountFailed(String errorStr) {

    }

    @Override
    public void getRechargeAndWithdrawRecordSuccess(TopupWithdrawBean mTopupWithdrawBean) {

    }

    @Override
    public void getRechargeAndWithdrawRecordFailed(String errorStr) {

    }

    @Override
    public void feedbackCommitSuccess(String msg) {

    }

    @Override
    public void feedbackCommitFailed(String errorStr) {

    }

    /**
     * Resets the cached profile to defaults: numbers become 0, text becomes "" and money and score
     * strings become "0". It then writes the same values to SharedPreferences with an empty token.
     */
    private void clearInitLocalData(){
        ConstantInfo.userId = 0;
        ConstantInfo.teamId = 0;
        ConstantInfo.userName = "";
        ConstantInfo.userPhone = "";
        ConstantInfo.userHeadIcon = "";
        ConstantInfo.userAvailableBalances = "0";
        ConstantInfo.frozenMoney = "0";
        ConstantInfo.userCreditScore = "0";
        ConstantInfo.userCommentScore = "0";
        ConstantInfo.userVipLevel = 0;
        ConstantInfo.userHeight = 0;
        ConstantInfo.userWeight = 0;
        ConstantInfo.userSex = "";
        ConstantInfo.userAge = 0;
        ConstantInfo.userBirthDay = "";
        ConstantInfo.laborMarketType = 0;
        ConstantInfo.isAuthType = 0;
        // The two employer scores are reset in memory only; no preference is written for them
        // below.
        ConstantInfo.employerCreditScore = "0";
        ConstantInfo.employerCommentScore = "0";
        //清空shareprefences里面的数据
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.putString("token", "");
        editor.putInt("userId", ConstantInfo.userId);
        editor.putInt("teamId", ConstantInfo.teamId);
        editor.putString("userName", ConstantInfo.userName);
        editor.putString("userPhone", ConstantInfo.userPhone);
        editor.putString("userHeadIcon", ConstantInfo.userHeadIcon);
        // Keys are written exactly as given here, and two differ from their field names
        // ("userAvailableBalance", "frozenMoneys"). They must match the keys that the readers use.
        editor.putString("userAvailableBalance", ConstantInfo.userAvailableBalances);
        editor.putString("frozenMoneys", ConstantInfo.frozenMoney);
        editor.putString("userCreditScore", ConstantInfo.userCreditScore);
        editor.putString("userCommentScore", ConstantInfo.userCommentScore);
        editor.putInt("userVipLevel", ConstantInfo.userVipLevel);
        editor.putInt("userHeight", ConstantInfo.userHeight);
        editor.putInt("userWeight", ConstantInfo.userWeight);
        editor.putString("userSex", ConstantInfo.userSex);
        editor.putInt("userAge", ConstantInfo.userAge);
        editor.putString("userBirthDay", ConstantInfo.userBirthDay);
        editor.putInt("laborMarketType", ConstantInfo.laborMarketType);
        editor.putInt("isAuthType", ConstantInfo.isAuthType);
        // commit writes synchronously, so the cleared values are stored before MainActivity
        // starts.
        editor.commit();
    }
}
