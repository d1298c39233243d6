/*
 * Shows the entry requirements of a sign-up, identified by the "signId" intent extra, as web
 * content. init wires a QZSignPresenter to this activity and calls lookEntryPositionRequire. On
 * success, lookPositionRequireSuccess builds a WebView from the returned URL and adds it to
 * ll_add_web. onDestroy tears that WebView down before the activity itself is destroyed. The other
 * QZSignView callbacks are empty.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.service.model.InterviewRequireBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZSignView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.EasyWebViewUtil;

/**
 * 入职要求
 */
public class EntryPositionRequireActivity extends BaseOneActivity implements QZSignView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_add_web)
    LinearLayout llAddWeb;
    private int signId;
    private CustomDialog customDialog;
    private QZSignPresenter qzSignPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_require;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("入职要求");
        if (getIntent() != null) {
            // Stays 0 when no extra is supplied, and 0 is then the id sent in the request.
            signId = getIntent().getIntExtra("signId", 0);
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        qzSignPresenter = new QZSignPresenter(this);
        qzSignPresenter.onCreate();
        qzSignPresenter.attachView(this);
        // The request is issued only after attachView, so its reply is delivered to this activity.
        qzSignPresenter.lookEntryPositionRequire(signId);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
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
    public void getQZSignListSuccess(QZSignListBean qzSignListBean) {

    }

    @Override
    public void getQZSignListFailed(String msg) {

    }

    @Override
    public void getQZSignDetailSuccess(QZSignDetailBean mQzSignDetailBean) {

    }

    @Override
    public void getQZSignDetailFailed(String msg) {

    }

    @Override
    public void userRefuseOrAgreeSuccess(String msg) {

    }

    @Override
    public void userRefuseOrAgreeFailed(String msg) {

    }

    @Override
    public void agreeEntrySuccess(String msg) {

    }

    @Override
    public void agreeEntryFailed(String msg) {

    }

    @Override
    public void lookInterviewRequireSuccess(InterviewRequireBean mInterviewRequireBean) {

    }

    @Override
    public void lookInterviewRequireFailed(String message) {

    }

    /**
     * Holds the WebView added on success so that onDestroy can release it; it is null until a
     * success arrives.
     */
    private WebView mWebview;

    @Override
    public void lookPositionRequireSuccess(String detailUrl) {
        // The helper receives the same progress dialog used for the request, along with the URL.
        mWebview = EasyWebViewUtil.getBaseWebRichTextView(detailUrl, this, customDialog);
        llAddWeb.addView(mWebview);
    }

    @Override
    public void lookPositionRequireFailed(String message) {

    }

    @Override
    public void cancelSignSuccess(String msg) {

    }

    @Override
    public void cancelSignFailed(String msg) {

    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // The teardown runs in order: load empty HTML to clear the page, drop the history,
            // detach the view from its parent, then destroy it. Android expects a WebView to be
            // removed from the view hierarchy before destroy is called.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            // destroy runs only after the removeView above. The field is then set to null so
            // nothing touches the destroyed view.
            mWebview.destroy();
            mWebview = null;
        }
        // super.onDestroy is called last, after the WebView has been released.
        super.onDestroy();
    }
}
