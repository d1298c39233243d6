/*
 * Same indicator as ProxyDrawable with a ratio of 0.33, so the bar is about a third of each tab's
 * width.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.view.View;

/**
 * 四个tab的TabLayout指示器(雇主已报名用户订单页)，tab更宽，指示线取tab宽度的三分之一
 */
public class ProxyDrawableFour extends ProxyDrawable {

    public ProxyDrawableFour(View view) {
        super(view, 0.33f);
    }
}
