/*
 * Debounces clicks with one shared record of the last accepted button id and time, so a repeat of
 * the same id inside the window (1000 ms, or 5000 ms through isFastFiveSecond) is rejected.
 */
package com.valtabex.qq.haolinghuowork.utils;

import android.util.Log;

public class CButtonUtils {
    private static long lastClickTime = 0;
    private static long DIFF = 1000;
    private static int lastButtonId = -1;
    private static long DIFFive = 5000;

//判断两次点击的间隔，如果小于1000，则认为是多次无效点击

    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Rejected repeats leave the record unchanged, so the window runs from the last accepted
        // click.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.i("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        } else {
            lastClickTime = time;
            lastButtonId = buttonId;
            return false;
        }

    }

    public static boolean isFastFiveSecond(int buttonId) {
        return isFastDoubleClick(buttonId, DIFFive);
    }
}
