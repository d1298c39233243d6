/*
 * Checks that tolerate null, used before touching the network or the UI: each returns false
 * instead of throwing when its argument or system service is null. isExist_Living unwraps a
 * WeakReference and delegates to isLiving, so a collected activity counts as not living.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

/**
 * 网络状态和界面存活判断
 */
public class NetWorkerUtil {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, and isConnected excludes
        // a network that is still connecting.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 界面还没有关闭
     */
    public static boolean isLiving(Activity activity) {
        // isFinishing is already true after finish() has been called but before the activity is
        // destroyed.
        return activity != null && !activity.isFinishing();
    }

    /**
     * 弹框正在显示
     */
    public static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 弱引用的界面还存在并且没有关闭
     */
    public static boolean isExist_Living(WeakReference<Activity> weakReference) {
        return weakReference != null && isLiving(weakReference.get());
    }
}
