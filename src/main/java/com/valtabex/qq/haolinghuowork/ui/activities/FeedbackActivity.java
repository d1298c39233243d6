/*
 * Lets the user type free-text feedback and submit it through UserMinePresenter, with this
 * activity attached as the presenter's view. init must run first, because it creates the progress
 * dialog and the presenter and attaches this screen to it. The commit button passes the typed text
 * to commitFeedback. The outcome arrives in feedbackCommitSuccess or feedbackCommitFailed: success
 * shows the returned message and closes the screen, and failure leaves the screen open so the text
 * can be sent again.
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
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMinePresenter;
import com.valtabex.qq.haolinghuowork.service.view.UserMineView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class FeedbackActivity extends BaseOneActivity implements UserMineView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    private UserMinePresenter userMinePresenter;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // onCreate and then attachView run here, before any click can reach commitFeedback, so the
        // presenter already has this view when a request starts.
        userMinePresenter = new UserMinePresenter(this);
        userMinePresenter.onCreate();
        userMinePresenter.attachView(this);
    }


    /**
     * ButterKnife routes both the back arrow and the commit button here, and the clicked view's id
     * selects the action.
     */
    @OnClick({ R.id.iv_back, R.id.btn_commit })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // The text is not trimmed, so whitespace-only input gets past the empty check
                // below. For example, "  " has length 2, does not equal "", and is sent as is.
                String content = edtInputContent.getText().toString();
                if ("".equals(content)) {
                    ToastUtil.showToast("请输入内容！");
                    return;
                }
                userMinePresenter.commitFeedback(content);
                break;
        }
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress use the dialog built in init, so they depend on init
        // having run.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getMineWeekReportSuccess(UserWeekReportBean userWeekReportBean) {

    }

    @Override
    public void getMineWeekReportFailed(String msg) {

    }

    @Override
    public void getHistoryWeekDataSuccess(HistoryReportBean mHistoryReportBean) {

    }

    @Override
    public void getHistoryWeekDataFailed(String message) {

    }

    @Override
    public void getBalanceDetailSuccess(BalanceGetDetailBean mBalanceGetDetailBean) {

    }

    @Override
    public void getBalanceDetailFailed(String message) {

    }

    @Override
    public void getCollectionDataSuccess(CollectionBean mCollectionBean) {

    }

    @Override
    public void getCollectionDataFailed(String message) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    @Override
    public void feedbackCommitSuccess(String msg) {
        // The server's message is shown before the screen closes, so it stays visible over the
        // previous screen.
        ToastUtil.showToast(msg);
        finish();
    }

    @Override
    public void feedbackCommitFailed(String msg) {
        // TextUtils.isEmpty covers both null and "", so a failure without text shows nothing and
        // the user stays on the form.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getUserCollectNewTaskSuccess(UserCollectNewTaskBean userCollectNewTaskBean) {

    }

    @Override
    public void getUserCollectNewTaskFailed(String msg) {

    }
}
