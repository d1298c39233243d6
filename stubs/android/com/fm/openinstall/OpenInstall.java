// Stand-in for the OpenInstall SDK (not served by any registry): install attribution is not looked up; getInstall answers, on the main looper, with an empty channel and the data a test sets (empty by default).
package com.fm.openinstall;

import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    /** Set by a test: the data the install came with, e.g. {"userid":"12"}; empty by default. */
    public static String installData = "";

    public static void getInstall(final AppInstallAdapter adapter) {
        final AppData appData = new AppData("", installData);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(appData);
            }
        });
    }

    /** Registrations are not reported anywhere. */
    public static void reportRegister() {
    }
}
