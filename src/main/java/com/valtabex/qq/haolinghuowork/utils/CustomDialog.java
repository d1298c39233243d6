/*
 * A Dialog that shows the progress layout, uses the CustomDialog style unless another theme is
 * given, and cannot be closed by touching outside it.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.valtabex.qq.haolinghuowork.R;

/**
 * 自定义加载框：一个转圈的进度条和"加载中..."提示文字
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_progress);
        setCanceledOnTouchOutside(false);
    }
}
