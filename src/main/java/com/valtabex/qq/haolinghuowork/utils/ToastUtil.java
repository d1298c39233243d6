/*
 * Uses the application context from MyApplication, so any code can show a toast without an
 * activity, from a thread that has a Looper.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.widget.Toast;

import com.valtabex.qq.haolinghuowork.constants.MyApplication;

/**
 * 全局吐司，使用应用的Context，任何界面都可以直接调用
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
