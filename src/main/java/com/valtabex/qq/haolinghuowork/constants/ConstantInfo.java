/*
 * Holds app-wide mutable state as static fields: user data restored by MyApplication, location,
 * server settings and cross-page flags. Any class reads and writes them directly, with no
 * synchronization. MainActivity sets isFirst false before it posts an order state that came from
 * the message page.
 */
package com.valtabex.qq.haolinghuowork.constants;

/**
 * 全局保存的数据：登录用户信息（登录、注册时写入，MyApplication启动时从SharedPreferences恢复）、
 * 定位信息、首页配置信息，以及页面之间传递的刷新标记
 */
public class ConstantInfo {
    //用户信息（未登录时userId为0）
    public static int userId = 0;
    public static int teamId = 0;
    public static String userName = "";
    public static String userPhone = "";
    public static String userHeadIcon = "";
    /**
     * Money and scores are kept as strings that default to "0"; MyApplication restores them from
     * SharedPreferences on startup.
     */
    public static String userAvailableBalances = "0";
    public static String frozenMoney = "0";
    public static String userCreditScore = "0";
    public static String userCommentScore = "0";
    public static String employerCreditScore = "0";
    public static String employerCommentScore = "0";
    public static int userVipLevel = 0;
    public static int userHeight = 0;
    public static int userWeight = 0;
    public static String userSex = "";
    public static int userAge = 0;
    public static String userBirthDay = "";
    public static int laborMarketType = 0;
    public static int isAuthType = 0;
    /**
     * MyApplication does not restore these two checks, so they return to 0 on each process start
     * until they are set again.
     */
    public static int isEmployerAuthCheck = 0;
    public static int isCompanyAuthCheck = 0;
    public static String alipyAccount = "";
    public static String alipyRealName = "";

    //定位信息
    public static double lat = 0;
    /**
     * The coordinates stay 0 until a location is stored.
     */
    public static double lng = 0;
    public static String mCity = "";
    public static String currentLocationInfo = "";

    //首页配置信息（api/config/index）
    public static String useUrl = "";
    /**
     * MyApplication prefills the agreement, privacy and share image addresses from base_url; the
     * other settings stay empty or 0 until they are filled.
     */
    public static String privacyUrl = "";
    public static String shareImg = "";
    public static String servicePhone = "";
    public static String reportPhone = "";
    public static String cooperatePhone = "";
    public static String unionFund = "";
    public static String infoServiceRule = "";
    public static String rewardRule = "";
    public static String withdrawRule = "";
    public static double platfomMoney = 0;
    public static double fullPlatformFee = 0;
    public static double interviewPrice = 0;
    public static int withdrawRatio = 0;

    //刷新标记
    public static boolean isFirst = true;   //订单页第一次拿到数量时跳到服务器选中的状态
    public static boolean isOnlyNear = true;  //附近页（悬赏专区进入时为false）
    public static boolean isRefresh = false;
    public static boolean infoRefresh = false;
    public static boolean isReleaseSuccess = false;
    public static boolean refreshApplyList = false;
    public static boolean judgeWechatPaySuccess = false;
}
