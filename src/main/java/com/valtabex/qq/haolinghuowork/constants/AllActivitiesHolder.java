/*
 * Keeps a static list of live activities, filled and emptied by the base activities, so all of
 * them can be finished in one call.
 */
package com.valtabex.qq.haolinghuowork.constants;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存打开的Activity，需要时一次全部关闭（如修改密码后回到首页）
 */
public class AllActivitiesHolder {
    private static List<Activity> activities = new ArrayList<>();

    public static void addAct(Activity activity) {
        // The contains check keeps one entry per activity.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeAct(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllAct() {
        // 复制一份再关闭，finish之后onDestroy会从列表中移除
        List<Activity> list = new ArrayList<>(activities);
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once because each removeAct from onDestroy runs later, and removing an absent
        // entry then does nothing.
        activities.clear();
    }
}
