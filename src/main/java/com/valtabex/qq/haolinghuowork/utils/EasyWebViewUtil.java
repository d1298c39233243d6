/*
 * Builds WebViews tied to the calling activity and its progress dialog: one loads a URL and one
 * renders rich text. Both builders store the new view in a shared static field, replacing the
 * previous one, and return it for the caller to place in a layout. A page load shows the dialog
 * when it starts and dismisses it when it finishes, unless the activity is finishing. A main-frame
 * network error, or a main-frame HTTP 404 or 500, blanks the view, shows a toast and finishes the
 * activity.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class EasyWebViewUtil {
    /**
     * Holds only the most recently built WebView, since each builder call overwrites it.
     */
    private static WebView commentWeb;

    public static WebView getBaseWebView(String url, Activity mCurrentActivity, CustomDialog mCustomProgressDialog) {
        commentWeb = new WebView(mCurrentActivity);
        // JavaScript and pinch zoom are on, and the on-screen zoom buttons are hidden.
        commentWeb.getSettings().setJavaScriptEnabled(true);
        commentWeb.getSettings().setSupportZoom(true);
        commentWeb.getSettings().setBuiltInZoomControls(true);
        commentWeb.getSettings().setDisplayZoomControls(false);
        commentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Overview mode with a wide viewport scales the page to the screen width, and text zoom is
        // pinned at 100 percent.
        commentWeb.getSettings().setLoadWithOverviewMode(true);
        commentWeb.getSettings().setUseWideViewPort(true);
        commentWeb.getSettings().setTextZoom(100);
        commentWeb.setVerticalScrollBarEnabled(false);
        commentWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不读取缓存
        commentWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        commentWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21 on, HTTP subresources may load inside HTTPS pages.
            commentWeb.getSettings().setMixedContentMode(commentWeb.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }

        commentWeb.loadUrl(url);

        commentWeb.setWebViewClient(new WebViewClient() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onPageFinished(WebView view, String url) {
                // Returns early while the activity is finishing and leaves the dialog alone.
                if (mCurrentActivity.isFinishing() || mCurrentActivity == null) {
                    return;
                }
                super.onPageFinished(view, url);
                // Pairs with show() in onPageStarted, so each page start shows the dialog and each
                // finish dismisses it.
                mCustomProgressDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mCurrentActivity.isFinishing() || mCurrentActivity == null) {
                    return;
                }
                super.onPageStarted(view, url, favicon);
                mCustomProgressDialog.show();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to WebViewClient's default SSL handling, which cancels the load.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Failures of subresources such as images are ignored; only a failed main document
                // closes the screen.
                super.onReceivedError(view, webResourceRequest, webResourceError);
                //这个回调是在6.0以上执行的
                if (webResourceRequest.isForMainFrame()) {
                    view.loadUrl("about:blank");// 避免出现默认的错
                    Toast.makeText(mCurrentActivity, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    mCurrentActivity.finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above, the request-based overload's super call also routes
                // main-frame errors to this callback, so the version check keeps the screen from
                // being closed twice; older devices get only this callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //do nothing
                } else {
                    //这个回调是在6.0以下执行的
                    view.loadUrl("about:blank");// 避免出现默认的错
                    Toast.makeText(mCurrentActivity, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    mCurrentActivity.finish();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
                // Only 404 and 500 on the main document close the screen; other statuses and
                // subresource errors fall through to default rendering.
                if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
                    //这个回调是在6.0以上执行的
                    view.loadUrl("about:blank");// 避免出现默认的错
                    Toast.makeText(mCurrentActivity, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    mCurrentActivity.finish();
                }
            }
        });

        return commentWeb;
    }

    /**
     * Uses the same setup as getBaseWebView without the cache, layout and viewport settings, and
     * loads an HTML string instead of a URL.
     */
    public static WebView getBaseWebRichTextView(String richText, Activity mCurrentActivity, CustomDialog mCustomProgressDialog) {
        commentWeb = new WebView(mCurrentActivity);
        commentWeb.getSettings().setJavaScriptEnabled(true);
        commentWeb.getSettings().setSupportZoom(true);
        commentWeb.getSettings().setBuiltInZoomControls(true);
        commentWeb.getSettings().setDisplayZoomControls(false);
        commentWeb.setVerticalScrollBarEnabled(false);
        commentWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        commentWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            commentWeb.getSettings().setMixedContentMode(commentWeb.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The base URL is null, and the loaded markup comes from
        // RichTextUtils.getHtmlData(richText), not from richText directly.
        commentWeb.loadDataWithBaseURL(null, RichTextUtils.getHtmlData(richText), "text/html", "UTF-8", null);
        // Exposes an HtmlUtils.scriptInterface to the page's JavaScript under the name control, so
        // scripts on this page can call into it.
        commentWeb.addJavascriptInterface(new HtmlUtils.scriptInterface(mCurrentActivity), "control");
        commentWeb.setWebViewClient(new WebViewClient() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onPageFinished(WebView view, String url) {
                if (mCurrentActivity.isFinishing() || mCurrentActivity == null) {
                    return;
                }
                super.onPageFinished(view, url);
                // Calls HtmlUtils.addImageClickListner on the finished page before the dialog is
                // dismissed.
                HtmlUtils.addImageClickListner(view);
                mCustomProgressDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mCurrentActivity.isFinishing() || mCurrentActivity == null) {
                    return;
                }
                super.onPageStarted(view, url, favicon);
                mCustomProgressDialog.show();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(view, webResourceRequest, webResourceError);
                //这个回调是在6.0以上执行的
                if (webResourceRequest.isForMainFrame()) {
                    view.loadUrl("about:blank");// 避免出现默认的错
                    Toast.makeText(mCurrentActivity, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    mCurrentActivity.finish();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Uses the same version split as the URL variant, so only devices below API 23 act
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //do nothing
                } else {
                    //这个回调是在6.0以下执行的
                    view.loadUrl("about:blank");// 避免出现默认的错
                    Toast.makeText(mCurrentActivity, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    mCurrentActivity.finish();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int statusCode = errorResponse.getStatusCode();
                // Applies the same 404/500 main-frame rule as the URL variant.
                if (request.isForMainFrame() && (404 == statusCode || 500 == statusCode)) {
                    //这个回调是在6.0以上执行的
                    view.loadUrl("about:blank");// 避免出现默认的错
                    Toast.makeText(mCurrentActivity, "网络加载异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    mCurrentActivity.finish();
                }
            }
        });

        return commentWeb;
    }
}
