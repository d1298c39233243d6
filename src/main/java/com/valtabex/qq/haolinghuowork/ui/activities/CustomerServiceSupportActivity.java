/*
 * Customer service screen with two tabs: a common-question list and a feedback form. init wires a
 * UserMineOtherPresenter to this activity as its UserMineOtherView and requests the question list,
 * which getCommonQuestionSuccess hands to the adapter. Clicking a tab label swaps the highlight
 * and the visible panel. The commit button sends the typed feedback through the presenter, and
 * feedbackCommitSuccess shows a toast and closes the screen. Of the many UserMineOtherView
 * callbacks, only the question and feedback ones act here.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.valtabex.qq.haolinghuowork.ui.adapters.CommonQuestionAdapter;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 客服与支持
 */
public class CustomerServiceSupportActivity extends BaseOneActivity implements UserMineOtherView {
    @BindView(R.id.common_question)
    TextView commonQuestion;
    @BindView(R.id.question_feedback)
    TextView questionFeedback;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.btn_confirm_commit)
    Button btnConfirmCommit;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    private CustomDialog customDialog;
    private UserMineOtherPresenter userMineOtherPresenter;
    private CommonQuestionAdapter commonQuestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_support;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        userMineOtherPresenter = new UserMineOtherPresenter(this);
        userMineOtherPresenter.onCreate();
        // attachView comes before getCommonQuestionData, so the answer has this activity to report
        // to.
        userMineOtherPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvQuestion.setLayoutManager(manager);
        commonQuestionAdapter = new CommonQuestionAdapter(this);
        rvQuestion.setAdapter(commonQuestionAdapter);
        // Only the question list is loaded up front; the feedback panel needs no data until its
        // commit button is pressed.
        userMineOtherPresenter.getCommonQuestionData();
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_service, R.id.common_question, R.id.question_feedback, R.id.btn_confirm_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_service:
                // Opens the phone-call popup positioned against the llCustomer layout.
                PopupWindowUtils.popCallPhone(CustomerServiceSupportActivity.this, llCustomer, 1);
                break;
            case R.id.common_question:
                // Highlights the question tab with the shape_login background and white text,
                // resets the feedback tab and shows only the question panel. The feedback branch
                // below mirrors this, so after either click exactly one tab is highlighted and one
                // panel is visible.
                commonQuestion.setBackgroundResource(R.drawable.shape_login);
                commonQuestion.setTextColor(getResources().getColor(R.color.white));
                // Resource id 0 removes the background drawable instead of setting a new one.
                questionFeedback.setBackgroundResource(0);
                questionFeedback.setTextColor(getResources().getColor(R.color.textColor));
                llQuestion.setVisibility(View.VISIBLE);
                llFeedback.setVisibility(View.GONE);
                break;
            case R.id.question_feedback:
                commonQuestion.setBackgroundResource(0);
                commonQuestion.setTextColor(getResources().getColor(R.color.textColor));
                questionFeedback.setBackgroundResource(R.drawable.shape_login);
                questionFeedback.setTextColor(getResources().getColor(R.color.white));
                llQuestion.setVisibility(View.GONE);
                llFeedback.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_confirm_commit:
                // The check compares only against the empty string, so any other text, even spaces
                // alone, is sent as typed.
                String questionContent = edtInputContent.getText().toString();
                if ("".equals(questionContent)) {
                    ToastUtil.showToast("请输入你要反馈的问题");
                    // Empty input stops here with a prompt, and no request reaches the presenter.
                    return;
                } else {
                    userMineOtherPresenter.commitFeedback(questionContent);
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
    public void modifyPhoneNumberFailed(String msg) {

    }

    @Override
    public void modifyPasswordSuccess(String msg) {

    }

    @Override
    public void modifyPasswordFailed(String msg) {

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
    public void getVerificationCodeFailed(String msg) {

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
        // Passes the received question list straight to the adapter for display.
        commonQuestionAdapter.setData(commonQuestionBean.getData());
    }

    @Override
    public void getCommonQuestionFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void getAboutUsIntroduce(String richText) {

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
        // The success message is shown without an emptiness check, and then the screen closes and
        // returns to whatever opened it.
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void feedbackCommitFailed(String msg) {
        // A null or empty failure message gives no toast. The screen stays open so the user can
        // edit the text and send it again.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }
}
