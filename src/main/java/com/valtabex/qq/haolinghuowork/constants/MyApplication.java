/*
 * Runs once per process, before any activity. It caches the application context and the "userInfo"
 * preferences in static fields, records the screen size, prefills three document addresses from
 * base_url and copies the saved user fields into ConstantInfo. Other classes reach the context and
 * the preferences through the static getters, which return null if onCreate has not run.
 */
package com.valtabex.qq.haolinghuowork.constants;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.valtabex.qq.haolinghuowork.R;

/**
 * 应用入口：保存全局Context、屏幕尺寸，启动时从SharedPreferences恢复登录信息
 */
public class MyApplication extends Application {
    private static Context context;
    private static SharedPreferences sharedPreferences;
    /**
     * Set here from resources and overwritten by MainActivity.init with the window's metrics.
     */
    public static int screenWidth;
    public static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A private-mode file that initLocalData reads; getSharedreferences hands out this same
        // instance.
        sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        //协议和隐私政策页面（首页配置返回后会被覆盖）
        String baseUrl = getString(R.string.base_url);
        ConstantInfo.useUrl = baseUrl + "api/doc/agreement";
        ConstantInfo.privacyUrl = baseUrl + "api/doc/privacy";
        ConstantInfo.shareImg = baseUrl + "api/doc/shareImg";
        // Runs after the preferences are opened, because it reads from them.
        initLocalData();
    }

    /**
     * 恢复登录、注册时保存的用户信息
     */
    private void initLocalData() {
        // Each missing key falls back to the same default that ConstantInfo declares, so a fresh
        // install keeps the declared values.
        ConstantInfo.userId = sharedPreferences.getInt("userId", 0);
        ConstantInfo.teamId = sharedPreferences.getInt("teamId", 0);
        ConstantInfo.userName = sharedPreferences.getString("userName", "");
        ConstantInfo.userPhone = sharedPreferences.getString("userPhone", "");
        ConstantInfo.userHeadIcon = sharedPreferences.getString("userHeadIcon", "");
        // Several keys differ from the field names, such as userAvailableBalance, frozenMoneys,
        // account and realName; whatever writes these preferences must use the same strings.
        ConstantInfo.userAvailableBalances = sharedPreferences.getString("userAvailableBalance", "0");
        ConstantInfo.frozenMoney = sharedPreferences.getString("frozenMoneys", "0");
        ConstantInfo.userCreditScore = sharedPreferences.getString("userCreditScore", "0");
        ConstantInfo.userCommentScore = sharedPreferences.getString("userCommentScore", "0");
        ConstantInfo.employerCreditScore = sharedPreferences.getString("employerCreditScore", "0");
        ConstantInfo.employerCommentScore = sharedPreferences.getString("employerCommentScore", "0");
        ConstantInfo.userVipLevel = sharedPreferences.getInt("userVipLevel", 0);
        ConstantInfo.userHeight = sharedPreferences.getInt("userHeight", 0);
        ConstantInfo.userWeight = sharedPreferences.getInt("userWeight", 0);
        ConstantInfo.userSex = sharedPreferences.getString("userSex", "");
        ConstantInfo.userAge = sharedPreferences.getInt("userAge", 0);
        ConstantInfo.userBirthDay = sharedPreferences.getString("userBirthDay", "");
        ConstantInfo.laborMarketType = sharedPreferences.getInt("laborMarketType", 0);
        ConstantInfo.isAuthType = sharedPreferences.getInt("isAuthType", 0);
        ConstantInfo.alipyAccount = sharedPreferences.getString("account", "");
        ConstantInfo.alipyRealName = sharedPreferences.getString("realName", "");
    }

    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getSharedreferences() {
        return sharedPreferences;
    }

    public static int getPxFromDp(float dp) {
        // Rounds half up for positive input: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, which is
        // cast to 5. This needs onCreate to have set context.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
