/*
 * Settings screen that opens the account, feedback and about pages, runs account cancellation
 * through a UserMineOtherPresenter after confirmation, and logs out. Logout and a successful
 * cancellation share one path. clearLoginData resets the login fields in ConstantInfo and removes
 * the stored SharedPreferences keys, then toMainPage opens MainActivity and calls
 * AllActivitiesHolder.finishAllAct. The presenter is created, started and attached in init and
 * reports back through the UserMineOtherView callbacks, of which this screen acts only on progress
 * and cancellation.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 设置：账号与安全、意见反馈、关于我们、注销账号、退出登录
 */
public class SystemSetActivity extends BaseOneActivity implements UserMineOtherView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private UserMineOtherPresenter userMineOtherPresenter;
    /**
     * Loading dialog shown and hidden through the showProgress and hideProgress callbacks.
     */
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        // Created before the presenter is attached, so the progress callbacks always find a
        // dialog.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        userMineOtherPresenter = new UserMineOtherPresenter(this);
        userMineOtherPresenter.onCreate();
        userMineOtherPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_account_safe, R.id.tv_feedback, R.id.tv_about_us, R.id.tv_cancel_account, R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_account_safe:
                Intent intent = new Intent(this, AccountAndHealthActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_feedback:
                Intent intent1 = new Intent(this, FeedbackActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_about_us:
                Intent intent2 = new Intent(this, CommonRichTextActivity.class);
                intent2.putExtra("type", 1);//1为关于我们
                startActivity(intent2);
                break;
            case R.id.tv_cancel_account:
                // Cancellation runs only after the user confirms, and tapping outside cannot
                // dismiss the dialog. The result arrives through cancellationUserAccountSuccess or
                // cancellationUserAccountFailed.
                new CommonDialog.Builder(this).setCanceledOnTouchOutside(false)
                        .setTitle("友情提示")
                        .setMessage("注销后账号的所有信息将被清除且无法恢复，您确定要注销账号吗？")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                userMineOtherPresenter.cancellationAccount();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.btn_login_out:
                // Logout clears local data only; this screen sends no request for it.
                clearLoginData();
                toMainPage();
                break;
        }
    }

    /**
     * 清空登录时保存的用户信息（内存和SharedPreferences），回到未登录状态
     */
    private void clearLoginData() {
        // Numbers reset to 0, text fields to empty, and amounts and scores to the string "0", so
        // displays of those values read "0" rather than empty.
        ConstantInfo.userId = 0;
        ConstantInfo.teamId = 0;
        ConstantInfo.userName = "";
        ConstantInfo.userPhone = "";
        ConstantInfo.userHeadIcon = "";
        ConstantInfo.userAvailableBalances = "0";
        ConstantInfo.frozenMoney = "0";
        ConstantInfo.userCreditScore = "0";
        ConstantInfo.userCommentScore = "0";
        ConstantInfo.employerCreditScore = "0";
        ConstantInfo.employerCommentScore = "0";
        ConstantInfo.userVipLevel = 0;
        ConstantInfo.userHeight = 0;
        ConstantInfo.userWeight = 0;
        ConstantInfo.userSex = "";
        ConstantInfo.userAge = 0;
        ConstantInfo.userBirthDay = "";
        ConstantInfo.laborMarketType = 0;
        ConstantInfo.isAuthType = 0;
        ConstantInfo.isEmployerAuthCheck = 0;
        ConstantInfo.isCompanyAuthCheck = 0;
        ConstantInfo.alipyAccount = "";
        ConstantInfo.alipyRealName = "";
        // Keys are removed under their stored names, some of which differ from the field names
        // (frozenMoneys, account, realName), so this list must match the names used when saving.
        SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
        editor.remove("token");
        editor.remove("userId");
        editor.remove("teamId");
        editor.remove("userName");
        editor.remove("userIcon");
        editor.remove("userPhone");
        editor.remove("userHeadIcon");
        editor.remove("userAvailableBalance");
        editor.remove("frozenMoneys");
        editor.remove("userCreditScore");
        editor.remove("userCommentScore");
        editor.remove("employerCreditScore");
        editor.remove("employerCommentScore");
        editor.remove("userVipLevel");
        editor.remove("userHeight");
        editor.remove("userWeight");
        editor.remove("userSex");
        editor.remove("userAge");
        editor.remove("userBirthDay");
        editor.remove("laborMarketType");
        editor.remove("isAuthType");
        editor.remove("account");
        editor.remove("realName");
        // commit writes synchronously, so the data is gone from storage before MainActivity
        // starts.
        editor.commit();
    }

    //回到用户端首页，关闭之前的所有页面
    private void toMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        AllActivitiesHolder.finishAllAct();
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
    public void cancellationUserAccountSuccess(String successMsg) {
        ToastUtil.showToast(successMsg);
        clearLoginData();
        toMainPage();
    }

    @Override
    public void cancellationUserAccountFailed(String failedMsg) {
        // An empty message shows nothing and the page stays open.
        if (!TextUtils.isEmpty(failedMsg)) {
            ToastUtil.showToast(failedMsg);
        }
    }

    /**
     * Left empty, like the callbacks below it: the only presenter call made from this screen is
     * cancellationAccount.
     */
    @Override
    public void getCommonQuestionSuccess(CommonQuestionBean commonQuestionBean) {

    }

    @Override
    public void getCommonQuestionFailed(String failedMsg) {

    }

    @Override
    public void modifyPasswordSuccess(String successMsg) {

    }

    @Override
    public void modifyPasswordFailed(String failedMsg) {

    }

    @Override
    public void modifyPhoneNumberSuccess(String successMsg) {

    }

    @Override
    public void modifyPhoneNumberFailed(String failedMsg) {

    }

    @Override
    public void getVerificationCodeSuccess(String successMsg) {

    }

    @Override
    public void getVerificationCodeFailed(String failedMsg) {

    }

    @Override
    public void createRechargeOrderSuccess(TopupBean topupBean) {

    }

    @Override
    public void createRechargeOrderFailed(String failedMsg) {

    }

    /**
     * The verification and password hooks stay empty because this screen has no code or password
     * input.
     */
    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void judgePhoneExist(String successMsg) {

    }

    @Override
    public void passwordJudge(String successMsg) {

    }

    @Override
    public void getAboutUsIntroduce(String s) {

    }

    @Override
    public void feedbackCommitSuccess(String successMsg) {

    }

    @Override
    public void feedbackCommitFailed(String failedMsg) {

    }

    @Override
    public void getRechargeAndWithdrawRecordSuccess(TopupWithdrawBean topupWithdrawBean) {

    }

    @Override
    public void getRechargeAndWithdrawRecordFailed(String failedMsg) {

    }
}
