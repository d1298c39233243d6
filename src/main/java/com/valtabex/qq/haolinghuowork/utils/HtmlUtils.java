/*
 * Two halves work together. addImageClickListner injects script that calls
 * window.control.openImage, and that call reaches Java only if a scriptInterface instance is
 * registered on the WebView under the name control.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cc.shinichi.library.ImagePreview;

/**
 * 富文本网页中的图片点击：页面加载完后给每张图片注入点击事件，点击时通过"control"接口回调到本地并大图预览
 */
public class HtmlUtils {

    /**
     * 给网页中所有的img标签添加点击事件，点击时调用window.control.openImage(图片地址)
     */
    public static void addImageClickListner(WebView webView) {
        // Handlers are bound only to img elements that exist when this script runs, so it must run
        // after the page has loaded; images inserted later get no click handler.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){window.control.openImage(this.src);};"
                + "}"
                + "})()");
    }

    /**
     * 供js调用的接口，注册名为"control"
     */
    public static class scriptInterface {
        private Activity activity;

        public scriptInterface(Activity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void openImage(String img) {
            ImagePreview.getInstance().setContext(activity).setImage(img).start();
        }
    }
}
