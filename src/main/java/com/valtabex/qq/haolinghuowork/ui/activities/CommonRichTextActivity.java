/*
 * Shows either rich text or a web page in a WebView, picking the source from the "type" intent
 * extra. Type 1 asks UserMineOtherPresenter for the about-us text and renders it into llAboutUs
 * once getAboutUsIntroduce delivers it. Type 2 renders the "rich" extra as HTML into llAddWeb
 * through initWeb, and type 3 adds a WebView built by EasyWebViewUtil for the same extra.
 * Whichever WebView is created is held in commonWeb and released in onDestroy.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valtabex.qq.haolinghuowork.utils.EasyWebViewUtil;
import com.valtabex.qq.haolinghuowork.utils.HtmlUtils;
import com.valtabex.qq.haolinghuowork.utils.RichTextUtils;

/**
 * 自定义通用的富文本展示页面
 */
public class CommonRichTextActivity extends BaseOneActivity implements UserMineOtherView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_add_web)
    LinearLayout llAddWeb;
    private CustomDialog customDialog;
    private  WebView commonWeb;
    /**
     * Overwritten in init from the intent. Its value also decides, in initWeb, which container
     * receives the web view.
     */
    private int type = 1;//1为关于我们 2的时候直接显示web 3的时候显示Easy的方法

    @BindView(R.id.tv_version)
    TextView tvVersion;
    private UserMineOtherPresenter userMineOtherPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_rich_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        customDialog = new CustomDialog(this, R.style.CustomDialog);
        userMineOtherPresenter = new UserMineOtherPresenter(this);
        userMineOtherPresenter.onCreate();
        userMineOtherPresenter.attachView(this);

        if (getIntent() != null) {
            // The extra defaults to 0, so a missing "type" matches none of the branches below:
            // only the title is set and no web view is created.
            type = getIntent().getIntExtra("type", 0);//1为关于我们 2的时候直接显示web 3的时候显示Easy的方法
            String title = getIntent().getStringExtra("title");
            String richUrl = getIntent().getStringExtra("rich");
            tvTitle.setText(title);
            // In about-us mode the content is not yet available; aboutUsDesc starts the request,
            // and the web view is built later in getAboutUsIntroduce.
            if (1 == type) {
                tvTitle.setText("关于我们");
                userMineOtherPresenter.aboutUsDesc();
                llAboutUs.setVisibility(View.VISIBLE);
                llAddWeb.setVisibility(View.GONE);
                tvVersion.setText("V1.06");
            }else if(2 == type){
                tvTitle.setText(title);
                initWeb(richUrl);
            }else if(3 == type){
                tvTitle.setText(title);
                // Building, loading and dialog handling are delegated to EasyWebViewUtil, but the
                // view is still kept in commonWeb so onDestroy can release it.
                commonWeb = EasyWebViewUtil.getBaseWebView(richUrl,this,customDialog);
                llAddWeb.addView(commonWeb);
            }
        }
    }

    /**
     * 自定义加载富文本的方法
     */
    private void initWeb(String richText) {
        // The WebView is built 100 ms later through a Handler on the calling thread's looper, so
        // commonWeb stays null until the runnable runs; the null check in onDestroy covers leaving
        // before then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                commonWeb = new WebView(CommonRichTextActivity.this);
                commonWeb.getSettings().setJavaScriptEnabled(true);//支持JavaScript
                commonWeb.getSettings().setSupportZoom(true);//设置支持缩放
                commonWeb.getSettings().setBuiltInZoomControls(true);//设置缩放的控制
                commonWeb.getSettings().setDisplayZoomControls(false);
                commonWeb.setVerticalScrollBarEnabled(false); //不显示垂直滚动轴
                commonWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                commonWeb.getSettings().setDefaultTextEncodingName("UTF-8");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    //适配5.0不允许http和https混合使用情况
                    commonWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }

                // The markup is RichTextUtils.getHtmlData applied to the given text, loaded with
                // no base URL of its own.
                commonWeb.loadDataWithBaseURL(null, RichTextUtils.getHtmlData(richText), "text/html", "UTF-8", null);//加载文本
                commonWeb.addJavascriptInterface(new HtmlUtils.scriptInterface(CommonRichTextActivity.this), "control");//JS调用Android 的方法

                commonWeb.setWebViewClient(new WebViewClient() {
                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Both page callbacks act only while the activity is not finishing, so the
                        // dialog is left alone once finish has been called. After loading,
                        // HtmlUtils adds image click handling and the dialog shown in
                        // onPageStarted is closed.
                        if (!isFinishing() && CommonRichTextActivity.this != null) {
                            super.onPageFinished(view, url);
                            HtmlUtils.addImageClickListner(view);
                            customDialog.dismiss();
                        }
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        if (!isFinishing() && CommonRichTextActivity.this != null) {
                            super.onPageStarted(view, url, favicon);
                            customDialog.show();
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Certificate errors are never passed over: cancel stops that load instead
                        // of proceeding.
                        handler.cancel();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                        super.onReceivedError(view, webResourceRequest, webResourceError);

                        // Only a failure of the main document blanks the view, shows the toast and
                        // closes the screen; failed images or scripts leave the page as it is.
                        if (webResourceRequest.isForMainFrame()) {
                            view.loadUrl("about:blank");
                            Toast.makeText(CommonRichTextActivity.this, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);

                        // From 6.0 on, errors arrive through the request-based overload, and its
                        // super call can forward main-frame errors to this one; the version check
                        // keeps one failure from being handled twice.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            // 在Android 6.0以下的版本
                            view.loadUrl("about:blank");
                            Toast.makeText(CommonRichTextActivity.this, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                        super.onReceivedHttpError(view, request, errorResponse);
                        int statusCode = errorResponse.getStatusCode();
                        // Only 404 and 500 on the main document close the screen; a 403 page, or a
                        // 404 for an image, stays on screen.
                        if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
                            view.loadUrl("about:blank");
                            Toast.makeText(CommonRichTextActivity.this, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                            finish();
                        }


                    }
                });

                // Type 1 uses the about-us container made visible in init; every other type goes
                // into llAddWeb.
                if (type == 1) {
                    llAboutUs.addView(commonWeb);
                } else {
                    llAddWeb.addView(commonWeb);
                }

            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
       // A WebView must be removed from the view hierarchy before destroy, so its content and
       // history are cleared and it is detached first, then destroyed. The reference is dropped
       // before the superclass teardown.
       if(commonWeb != null ){
           commonWeb.loadDataWithBaseURL(null,"","text/html","utf-8",null);
           commonWeb.clearHistory();

           ((ViewGroup)commonWeb.getParent()).removeView(commonWeb);
           commonWeb.destroy();
           commonWeb = null;
       }
        super.onDestroy();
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
    public void getAboutUsIntroduce(String richText) {
        // Reached after the aboutUsDesc request made in init; since type is 1 in that case,
        // initWeb places the text into llAboutUs.
        initWeb(richText);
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
