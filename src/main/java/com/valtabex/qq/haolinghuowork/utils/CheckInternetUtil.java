/*
 * Reports whether the device's active network is available, and keeps the last looked-up manager
 * and network info in public static fields.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtabex.qq.haolinghuowork.constants.MyApplication;

public class CheckInternetUtil {

    public static ConnectivityManager connectivityManager;
    public static NetworkInfo networkInfo;

    public static boolean isEnable() {
        connectivityManager = (ConnectivityManager) (ConnectivityManager) MyApplication.getContext().getSystemService(MyApplication.getContext().CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network this is null, which counts as offline.
        if (networkInfo != null) { // connected to the internet
            return networkInfo.isAvailable();
        }
        return false;
    }
}
