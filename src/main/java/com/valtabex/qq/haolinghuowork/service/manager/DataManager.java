/*
 * Gives UI code one method per backend request, each returning an RxJava Observable from the
 * RetrofitService fetched once in the constructor. Simple requests forward their arguments
 * unchanged to the service method of matching or similar name. Requests with many fields instead
 * build a HashMap, serialise it with Gson, usually log the JSON under the tag "json", wrap it in a
 * RequestBody typed application/json with utf-8, and pass that single body to the service. The
 * only shared state is the service reference. Each call reaches exactly one service method, and
 * the class itself enforces no order between calls.
 */
package com.valtabex.qq.haolinghuowork.service.manager;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.service.model.AbnormalDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.AllCertificationData;
import com.valtabex.qq.haolinghuowork.service.model.AllRewardBean;
import com.valtabex.qq.haolinghuowork.service.model.AppealListBean;
import com.valtabex.qq.haolinghuowork.service.model.BMMessageBean;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CCUserIdInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.CollectionBean;
import com.valtabex.qq.haolinghuowork.service.model.CommissionDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.CreditDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstCreateResumeBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.HistoryReportBean;
import com.valtabex.qq.haolinghuowork.service.model.InterViewPayDoneBean;
import com.valtabex.qq.haolinghuowork.service.model.InterviewRequireBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborHaveSetInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LocalTeamListBean;
import com.valtabex.qq.haolinghuowork.service.model.LoginBean;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;
import com.valtabex.qq.haolinghuowork.service.model.MyUserOrCompanyBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderNumBean;
import com.valtabex.qq.haolinghuowork.service.model.PopularizePageBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZSignListBean;
import com.valtabex.qq.haolinghuowork.service.model.RegisterBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.ReportDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.ResumeListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardListBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.RewardReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.SpecialWorkerBean;
import com.valtabex.qq.haolinghuowork.service.model.TeamConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.ThemeBean;
import com.valtabex.qq.haolinghuowork.service.model.ThreeLoginBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.UserWeekReportBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.model.VipDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.VipMainPageBean;
import com.valtabex.qq.haolinghuowork.service.model.WXBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 数据管理类
 */

public class DataManager {
    /**
     * Set once in the constructor and never reassigned in this class, so every method goes through
     * the same service object.
     */
    private RetrofitService mRetrofitService;

    /**
     * Takes the service from RetrofitHelper for the given context; what getInstance keeps or
     * shares across DataManager objects is decided inside RetrofitHelper, not here.
     */
    public DataManager(Context context) {
        mRetrofitService = RetrofitHelper.getInstance(context).getService();
    }

    //TODO  登录
    public Observable<LoginBean> goToLogin(String mobile, String password) {
        // Forwards mobile and password in that order to gotoLogin; note the lower-case "to" in the
        // service method's name.
        return mRetrofitService.gotoLogin(mobile, password);
    }

    //判断手机号是否被注册
    public Observable<ResponseBody> judgePhoneExist(String mobile) {
        // The result is the raw ResponseBody, so the subscriber reads and parses the body itself;
        // no bean is built here.
        return mRetrofitService.judgePhoneExist(mobile);
    }

    //发送短信验证码
    public Observable<ResponseBody> sendVerificationCode(String mobile, int type) {
        // The int type is passed straight through and is not checked or mapped here, so any value
        // reaches the service unchanged.
        return mRetrofitService.sendVerificationCode(mobile, type);
    }

    //通过验证码找回密码
    public Observable<ResponseBody> forgetPassword(String authCode, String mobile, String password) {
        // Argument order authCode, mobile, password must match the service signature exactly,
        // since all three are Strings and a swap would not fail to compile.
        return mRetrofitService.forgetPassword(authCode, mobile, password);
    }

    //注册用户
    public Observable<RegisterBean> registerAccount(String authCode, String mobile, String password, String prePassword, String recommendPhone) {
        // Both password and prePassword are forwarded as given; nothing here compares them, so any
        // matching check happens on the server or in the caller.
        return mRetrofitService.registerAccount(authCode, mobile, password, prePassword, recommendPhone);
    }

    //手机号和验证码登录
    public Observable<LoginBean> phoneCodeLogin(String code, String mobile) {
        // Delegates to phoneCodeLoginApp with the code before the mobile number, the reverse of
        // goToLogin, which puts mobile first.
        return mRetrofitService.phoneCodeLoginApp(code, mobile);
    }

    //三方登录
    public Observable<ThreeLoginBean> threePartLoginApp(String openid, int type, String unionid) {
        // openid, type and unionid pass through unchanged; the ThreeLoginBean result is parsed by
        // the service layer.
        return mRetrofitService.threePartLoginApp(openid, type, unionid);
    }

    //三方登录绑定手机号
    public Observable<ThreeLoginBean> threePartBindPhone(String authCode, String encData, String mobile, int type, String openid, String recommendPhone) {
        // Six values are forwarded in declaration order; encData is passed as an opaque String and
        // not inspected here.
        return mRetrofitService.threePartBindPhone(authCode, encData, mobile, type, openid, recommendPhone);
    }

    //TODO  兼职
    //兼职列表

    /**
     * @param searchName     搜索名称
     */
    public Observable<JZListBean> getJZListData(int type, int sort, String city, String region, String street, String longitude
            , String latitude, int partJobTypeId, int settlementType, String sex, int pageNo, String searchName) {
        // Every argument is put unconditionally, so ints such as partJobTypeId or settlementType
        // equal to 0 are still sent as 0 rather than being left out of the body.
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("sort", sort);
        param.put("city", city);
        param.put("region", region);
        param.put("street", street);
        param.put("longitude", longitude);
        param.put("latitude", latitude);
        param.put("partJobTypeId", partJobTypeId);
        param.put("settlementType", settlementType);
        param.put("sex", sex);
        param.put("pageNo", pageNo);
        param.put("searchName", searchName);
        // Gson turns the ints into JSON numbers and the Strings into JSON strings; the key order
        // in the output follows HashMap iteration, not the order of the put calls.
        String gson = new Gson().toJson(param);
        // The JSON is built and logged as soon as this method runs, before anyone subscribes, so
        // an Observable that is never subscribed still produces the log line.
        Log.i("json", gson);
        // Wrapping the JSON in a RequestBody with this media type is what makes the service send
        // it as a JSON body rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // The returned Observable is cold, as Retrofit's RxJava adapter makes it; the HTTP request
        // starts only when a subscriber attaches, and again for each new subscriber.
        return mRetrofitService.getJZListData(requestBody);
    }

    //省市区数据
    public Observable<CityAreaBean> getCityAreaListData(String cityName) {
        // cityName is the only parameter and is forwarded as is.
        return mRetrofitService.getCityAreaListData(cityName);
    }

    //    发布兼职任务页面数据
    public Observable<JZReleaseConfigBean> getJZConfigData() {
        // Takes no arguments; this wrapper is named getJZConfigData but delegates to
        // getJZDataConfig.
        return mRetrofitService.getJZDataConfig();
    }

    /**
     * 兼职   企业发布兼职
     *
     * @param isAgeHeight 为1时同时提交身高和年龄
     * @param partType    决定提交哪些日期、人数、车费或奖励字段
     * @param isTime      partType为3时使用，为1时提交上午和下午的班次信息
     */
    public Observable<ReleaseSuccessBean> releaseJZTask(String companyName, String images,
                                                        int partType, int partJobTypeId, String jobName, int requireNum,
                                                        String jobSex, int isAgeHeight, String height, String age,
                                                        int salary, String startDate, String endDate, int platformFee,
                                                        String userName, String userPhone, String workAddress,
                                                        String province, String city, String region, String street, String latitude,
                                                        String longitude, String welfare, String description, int carFee, int reward, int isTime,
                                                        int workHour,
                                                        int morningRequireNum,
                                                        int morningWorkHour,
                                                        String morningStartDate,
                                                        int afternoonRequireNum,
                                                        int afternoonWorkHour,
                                                        String afternoonStartDate,
                                                        int settlementType, int mortgageDay) {
        // Fields shared by every partType are put first; date, head-count and fee fields depend on
        // partType and isTime further down.
        Map<String, Object> param = new HashMap<>();
        param.put("companyName", companyName);
        param.put("images", images);
        param.put("partType", partType);
        param.put("partJobTypeId", partJobTypeId);
        param.put("jobName", jobName);
        param.put("jobSex", jobSex);
        param.put("salary", salary);
        // isAgeHeight 0 sends just the flag, 1 also sends height and age, and any other value, say
        // 2, sends no isAgeHeight key at all.
        if (isAgeHeight == 0) {
            param.put("isAgeHeight", isAgeHeight);
        } else if (isAgeHeight == 1) {
            param.put("isAgeHeight", isAgeHeight);
            param.put("height", height);
            param.put("age", age);
        }
        // These contact, address and location fields are put for every partType without any check.
        param.put("platformFee", platformFee);
        param.put("userName", userName);
        param.put("userPhone", userPhone);
        param.put("workAddress", workAddress);
        param.put("province", province);
        param.put("city", city);
        param.put("region", region);
        param.put("street", street);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        param.put("welfare", welfare);
        param.put("description", description);
        // mortgageDay goes into every body, whatever partType or isTime is.
        param.put("mortgageDay", mortgageDay);
        // Example: partType 1 with carFee 20 and reward 50 sends startDate, endDate, requireNum
        // and carFee 20, while the reward value is dropped.
        if (partType == 1) {
            param.put("startDate", startDate);
            param.put("endDate", endDate);
            param.put("requireNum", requireNum);
            param.put("carFee", carFee);
        } else if (partType == 2) {
            param.put("startDate", startDate);
            param.put("endDate", endDate);
            param.put("requireNum", requireNum);
            param.put("reward", reward);
        } else if (partType == 3) {
            param.put("isTime", isTime);
            // isTime 0 sends one startDate, workHour and requireNum.
            if (isTime == 0) {
                param.put("startDate", startDate);
                param.put("workHour", workHour);
                param.put("requireNum", requireNum);
            } else if (isTime == 1) {
                param.put("morningRequireNum", morningRequireNum);
                param.put("morningWorkHour", morningWorkHour);
                param.put("morningStartDate", morningStartDate);
                param.put("afternoonRequireNum", afternoonRequireNum);
                param.put("afternoonWorkHour", afternoonWorkHour);
                param.put("afternoonStartDate", afternoonStartDate);
            }
        } else if (partType == 4) {
            param.put("startDate", startDate);
            param.put("endDate", endDate);
            param.put("requireNum", requireNum);
            param.put("reward", reward);
        }
        // settlementType is put after the branches, so it is sent for every partType.
        param.put("settlementType", settlementType);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // The finished body goes to releaseJZTask, and the result is parsed as ReleaseSuccessBean.
        return mRetrofitService.releaseJZTask(requestBody);
    }

    //零工  零工发布零工
    public Observable<ReleaseSuccessBean> releaseLWTask(String companyName,
                                                        int partType, int industryTypeSkillId, String jobName,
                                                        int requireNum, String jobSex, int isAgeHeight, String height, String age,
                                                        int salary, String startDate, String endDate, int platformFee,
                                                        String userName, String userPhone, String workAddress, String province, String city, String region, String street,
                                                        String latitude, String longitude,
                                                        String welfare, String description,
                                                        int settlementType, int earnestMoney, int mortgageDay) {
        // Unlike releaseJZTask, this builder has no branch on partType: partType is only sent as a
        // value, and the date and head-count fields follow unconditionally.
        Map<String, Object> param = new HashMap<>();
        param.put("companyName", companyName);
        param.put("partType", partType);
        param.put("industryTypeSkillId", industryTypeSkillId);
        param.put("jobName", jobName);
        param.put("jobSex", jobSex);
        param.put("salary", salary);
        // Same rule as releaseJZTask: isAgeHeight 1 adds height and age, 0 sends just the flag,
        // and any other value sends no isAgeHeight key.
        if (isAgeHeight == 0) {
            param.put("isAgeHeight", isAgeHeight);
        } else if (isAgeHeight == 1) {
            param.put("isAgeHeight", isAgeHeight);
            param.put("height", height);
            param.put("age", age);
        }
        param.put("platformFee", platformFee);
        param.put("userName", userName);
        param.put("userPhone", userPhone);
        param.put("workAddress", workAddress);
        param.put("province", province);
        param.put("city", city);
        param.put("region", region);
        param.put("street", street);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        param.put("welfare", welfare);
        param.put("description", description);
        // startDate, endDate and requireNum are sent for every call here, whatever partType holds.
        param.put("startDate", startDate);
        param.put("endDate", endDate);
        param.put("requireNum", requireNum);
        param.put("settlementType", settlementType);
        // earnestMoney and mortgageDay are both int values and are included every time.
        param.put("earnestMoney", earnestMoney);
        param.put("mortgageDay", mortgageDay);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // Sent through the same releaseJZTask service method as the part-time builder above, so
        // both builders share that endpoint and its ReleaseSuccessBean result.
        return mRetrofitService.releaseJZTask(requestBody);
    }

    //余额支付
    public Observable<ResponseBody> balancePay(int id, float payPrice, int payType) {
        // The caller's payType is sent under the key "type", not "payType".
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // payPrice is a float, so Gson writes it as a JSON number with a fractional part where
        // there is one, e.g. 12.5.
        param.put("payPrice", payPrice);
        param.put("type", payType);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // This wrapper delegates to balancesPay, with an "s", and returns the raw ResponseBody.
        return mRetrofitService.balancesPay(requestBody);
    }

    //微信支付
    public Observable<WXBean> goToWxPay(int id, float payPrice, int payType, String password) {
        // Builds the same id, payPrice and type keys as balancePay, and adds one more key on a
        // single payType value.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("payPrice", payPrice);
        param.put("type", payType);
        // Only when payType is 5 is the password sent, under the key "prePassword"; for any other
        // payType the password argument is ignored.
        if (payType == 5) {
            param.put("prePassword", password);
        }
        // No Log.i call in this method, so the body, which may carry prePassword, is not written
        // to Logcat.
        String gson = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // This call's response is parsed into WXBean, unlike the Alipay call, whose raw
        // ResponseBody the subscriber must parse.
        return mRetrofitService.WXPay(requestBody);
    }

    //支付宝支付
    public Observable<ResponseBody> goToAliPay(int id, float payPrice, int payType, String password) {
        // The map is built the same way as in goToWxPay, including the payType 5 rule for
        // prePassword and the absence of logging.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("payPrice", payPrice);
        param.put("type", payType);
        if (payType == 5) {
            param.put("prePassword", password);
        }
        String gson = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // Delegates to the service's lower-case alipay method.
        return mRetrofitService.alipay(requestBody);
    }

    //企业查看我的兼职发布
    public Observable<EmployerTaskBean> getEmployerTaskList(int pageNo, int queryType, int partType) {
        // Three ints are forwarded as separate arguments, not packed into JSON.
        return mRetrofitService.getEmployerTaskList(pageNo, queryType, partType);
    }

    //兼职详情
    public Observable<JZTaskDetailBean> getJZTaskDetailData(int id) {
        // Only the task id is sent; the detail comes back as JZTaskDetailBean.
        return mRetrofitService.getJZTaskDetailData(id);
    }

    //收藏和取消企业
    public Observable<ResponseBody> collectOrCancelEmployer(String companyName, int doMaster, int id) {
        // doMaster is forwarded unchanged and is not interpreted here; it sits between companyName
        // and id in the argument list.
        return mRetrofitService.collectOrCancelEmployer(companyName, doMaster, id);
    }

    //用户抢单
    public Observable<ResponseBody> goToRobOrder(int id) {
        // Sends only the task id; the raw ResponseBody is returned for the subscriber to read.
        return mRetrofitService.goToRobOrder(id);
    }

    //取消订单
    public Observable<ResponseBody> cancelOrder(String cancelReason, int id, int partType) {
        // cancelReason, id and partType go through as separate arguments in this order.
        return mRetrofitService.cancelOrder(cancelReason, id, partType);
    }

    //企业查看任务详情
    public Observable<EmployerTaskDetailBean> getEmployerTaskDetail(int id) {
        // Detail for an employer's own task, typed as EmployerTaskDetailBean.
        return mRetrofitService.getEmployerTaskDetail(id);
    }

    //企业查看任务下我的用户
    public Observable<EmployerUserOrderBean> getEmployerMyUserOrder(int page, int type, int partTaskId) {
        // page, type and partTaskId are forwarded in this order with no checks.
        return mRetrofitService.getEmployerMyUserOrder(page, type, partTaskId);
    }

    //企业拒绝或通过用户
    public Observable<ResponseBody> employerConfirmOrRefuseUser(int type, int id, String remark) {
        // The same method covers both outcomes; the int type chooses between them on the server,
        // and remark is forwarded whatever type is.
        return mRetrofitService.employerConfirmOrRefuseUser(type, id, remark);
    }

    //TODO  订单
    //订单详情
    public Observable<OrderDetailBean> getOrderDetailData(int id, int partType) {
        // id and partType are both passed on, so the same id can resolve differently for different
        // partType values.
        return mRetrofitService.getOrderDetailData(id, partType);
    }

    //用户的兼职订单列表
    public Observable<UserOrderBean> getUserOrderListData(int type, int pageNo) {
        // type comes before pageNo here, the reverse of the pageNo-first order in
        // getEmployerTaskList.
        return mRetrofitService.getUserOrderListData(type, pageNo);
    }

    //用户签到或签退
    public Observable<ResponseBody> userSignOrOff(int id, int type) {
        // id and type are forwarded; which value means sign-in and which means sign-off is not set
        // in this class.
        return mRetrofitService.userSignOrOff(id, type);
    }

    //添加用户评论
    public Observable<ResponseBody> goToAddComment(String evaluateText, int id, int evaluateCount, int partType) {
        // Renames as it builds: evaluateText goes under "content", evaluateCount under "star" and
        // partType under "type".
        Map<String, Object> param = new HashMap<>();
        param.put("content", evaluateText);
        param.put("id", id);
        param.put("star", evaluateCount);
        param.put("type", partType);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.goToAddComment(requestBody);
    }

    //用户迟到申请早退，type为1时只提交id和type
    public Observable<ResponseBody> userLateApply(int time, int id, int type, String reason) {
        // Example: type 1 calls the two-argument overload with only id and type, so time and
        // reason are dropped even when set.
        if (type == 1) {
            return mRetrofitService.userLateApply(id, type);
        } else {
            // Any type other than 1, including 0 or negatives, uses the four-argument overload
            // with time, id, type and reason in this order.
            return mRetrofitService.userLateApply(time, id, type, reason);
        }

    }

    //企业确认用户签到或完工
    public Observable<ResponseBody> employerConfirmSignOrSettlement(int id, int partType) {
        // id and partType are forwarded; the same call handles both confirmations the comment
        // above names.
        return mRetrofitService.employerConfirmSignOrSettlement(id, partType);
    }

    //TODO  消息
    public Observable<MessageBean> getUserAndEmployerMessageList(int type, int pageNo, int userType) {
        // userType is the third argument, after type and pageNo.
        return mRetrofitService.getUserAndEmployerMessageList(type, pageNo, userType);
    }

    //TODO  搜索
    public Observable<SearchHotAndRecordBean> getHotSearchAndRecordData() {
        // Passes the fixed value 1 to the service, so callers cannot choose that argument.
        return mRetrofitService.getHotSearchAndRecordData(1);
    }

    //TODO 用户端找零工页面

    //找零工配置项数据
    public Observable<LaborConfigBean> getLaborConfigData() {
        // Takes no input and returns LaborConfigBean.
        return mRetrofitService.getLaborConfigData();
    }

    //在线零工搜索
    public Observable<LaborWorkerBean> getOnLineLaborWorkers(String age, int authType, String city, int craftsmanType,
                                                             int industryTypeId, int industryTypeSkillId, int pageNo, String region, int sex) {
        // Here age is a String while sex is an int, unlike getJZListData, where sex is a String;
        // callers must match these types.
        Map<String, Object> param = new HashMap<>();
        param.put("age", age);
        param.put("authType", authType);
        param.put("city", city);
        param.put("craftsmanType", craftsmanType);
        param.put("industryTypeId", industryTypeId);
        param.put("industryTypeSkillId", industryTypeSkillId);
        param.put("pageNo", pageNo);
        param.put("region", region);
        param.put("sex", sex);
        // All nine fields are serialised, including zero ids, and then logged under the "json"
        // tag.
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.getOnLineLaborWorkers(requestBody);
    }

    //找零工>切换找工

    /**
     * @param industryTypeId 工种id
     * @param city           城市
     * @param region         区域
     * @param street         街道
     * @param settlementType 结算方式
     * @param sex            性别
     */
    public Observable<JZListBean> getLaborOrderListData(int partType, int industryTypeId, int industryTypeSkillId, String city,
                                                        String region, String street, int settlementType, String sex, int pageNo) {
        Map<String, Object> param = new HashMap<>();
        // partType is sent under the key "type".
        param.put("type", partType);
        // industryTypeId is sent under the key "industryType", while industryTypeSkillId keeps its
        // own name.
        param.put("industryType", industryTypeId);
        param.put("industryTypeSkillId", industryTypeSkillId);
        param.put("city", city);
        param.put("region", region);
        param.put("street", street);
        param.put("settlementType", settlementType);
        param.put("sex", sex);
        param.put("pageNo", pageNo);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // Although the keys differ from getJZListData, the result is parsed into the same
        // JZListBean type.
        return mRetrofitService.getLaborOrderListData(requestBody);
    }

    //找零工工人详情
    public Observable<LaborWorkerDetailBean> getLaborWorkerDetailData(int id) {
        // Only the worker id is forwarded.
        return mRetrofitService.getLaborWorkerDetailData(id);
    }

    //TODO 跑腿或者妥投
    //发布跑腿

    /**
     * @param city            市
     * @param contact         联系人姓名
     * @param mobile          联系人电话
     * @param existMinute     送达时间（分钟）
     * @param latitude        纬度
     * @param longitude       经度
     * @param platformFee     平台服务费
     * @param province        省
     * @param region          区
     * @param street          街道
     * @param title           任务标题
     */
    public Observable<RewardReleaseSuccessBean> releaseRewardTask(int taskType, int industryTypeId, String city, String contact,
                                                                  String content, String detailAddress, int existMinute, String latitude,
                                                                  String longitude, String mobile, float platformFee, String province, String region,
                                                                  float reward, String street, String title, String receptDate, String receiptAddress,
                                                                  String receiptCity, String receiptLatitude, String receiptLongitude,
                                                                  String receiptProvince, String receiptRegion, String receiptStreet,
                                                                  String receiveAddress, String receiveCity, String receiveLatitude,
                                                                  String receiveLongitude, String receiveProvince, String receiveRegion, String receiveStreet,
                                                                  String weight) {
        // Several keys are renamed while building: taskType goes under "type" and industryTypeId
        // under "categoryId".
        Map<String, Object> param = new HashMap<>();
        param.put("type", taskType);
        param.put("categoryId", industryTypeId);
        param.put("city", city);
        param.put("contact", contact);
        param.put("content", content);
        param.put("detailAddress", detailAddress);
        param.put("existMinute", existMinute);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        param.put("mobile", mobile);
        // platformFee and reward are floats here, while the other release builders use ints for
        // their fees.
        param.put("platformFee", platformFee);
        param.put("province", province);
        param.put("region", region);
        // The reward argument is sent under the key "salary", not "reward".
        param.put("salary",reward);
        param.put("street", street);
        param.put("title", title);
        // receptDate is sent under the key "workDate".
        param.put("workDate", receptDate);
        //受理点
        param.put("receiptAddress", receiptAddress);
        // Each receipt field is put without checks, so unset Strings from the caller reach Gson as
        // they are.
        param.put("receiptCity", receiptCity);
        param.put("receiptLatitude", receiptLatitude);
        param.put("receiptLongitude", receiptLongitude);
        param.put("receiptProvince", receiptProvince);
        param.put("receiptRegion", receiptRegion);
        param.put("receiptStreet", receiptStreet);
        //派送点
        param.put("receiveAddress", receiveAddress);
        // The receive fields mirror the receipt fields key for key, with the "receive" prefix.
        param.put("receiveCity", receiveCity);
        param.put("receiveLatitude", receiveLatitude);
        param.put("receiveLongitude", receiveLongitude);
        param.put("receiveProvince", receiveProvince);
        param.put("receiveRegion", receiveRegion);
        param.put("receiveStreet", receiveStreet);
        // weight is a String and is sent as a JSON string, not a number.
        param.put("weight",weight);

        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // The result is parsed into RewardReleaseSuccessBean, not the ReleaseSuccessBean the other
        // release builders use.
        return mRetrofitService.releaseRewardTask(requestBody);
    }

    //跑腿配置数据
    public Observable<RewardConfigBean> getRewardConfigData() {
        // Takes no arguments.
        return mRetrofitService.getRewardConfigData();
    }

    //发现>任务
    public Observable<RewardListBean> getRewardListData(int industryTypeId, String city, String latitude, String longitude, int pageNo, int sort) {
        Map<String, Object> param = new HashMap<>();
        // industryTypeId is sent as "categoryId", the same key releaseRewardTask uses for it.
        param.put("categoryId", industryTypeId);
        param.put("city", city);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        param.put("pageNo", pageNo);
        param.put("sort", sort);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.getRewardListData(requestBody);
    }

    //发现>推荐 全部列表
    public Observable<AllRewardBean> getAllRewardListData(String city, String latitude, String longitude, int sort) {
        // This list body has no pageNo and no categoryId, so paging or filtering is not requested
        // from this method.
        Map<String, Object> param = new HashMap<>();
        param.put("city", city);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        param.put("sort", sort);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // The response is parsed into AllRewardBean.
        return mRetrofitService.getAllRewardListData(requestBody);
    }

    //跑腿任务详情
    public Observable<RewardDetailBean> getRewardDetailData(int id, String latitude, String longitude) {
        // id, latitude and longitude are passed as separate arguments, so the coordinates travel
        // with the detail request.
        return mRetrofitService.getRewardDetailData(id, latitude, longitude);
    }

    //抢单
    public Observable<ResponseBody> receiveRewardTask(int id) {
        // Sends only the reward task id.
        return mRetrofitService.receiveRewardTask(id);
    }

    //发现>跑腿任务订单列表
    public Observable<RewardOrderBean> getRewardOrderList(int status, int pageNo, int type) {
        // status, pageNo and type are forwarded in this order.
        return mRetrofitService.getRewardOrderList(status, pageNo, type);
    }

    //跑腿任务确认签到签退
    public Observable<ResponseBody> rewardConfirmSignOrOff(int id, int type) {
        // Uses rewardConfirmSignOrOff, a different service method from rewardUserSignOrOff below,
        // though both take the same id and type.
        return mRetrofitService.rewardConfirmSignOrOff(id, type);
    }

    //跑腿任务用户签到签退
    public Observable<ResponseBody> rewardUserSignOrOff(int id, int type) {
        // The user-side counterpart; only the service method differs from the call above.
        return mRetrofitService.rewardUserSignOrOff(id, type);
    }

    //催促完工结算
    public Observable<ResponseBody> promptEmployerSettlement(int id) {
        // Sends only the order id.
        return mRetrofitService.promptEmployerSettlement(id);
    }

    //TODO 用户端推荐页面
    //上传位置给后台获取附近的人和距离
    public Observable<UserInfoBean> updateUserPosition(String latitude, String longitude) {
        // Although named as an update, it returns a UserInfoBean parsed from the response.
        return mRetrofitService.updateUserPosition(latitude, longitude);
    }

    //获取特色Server和企业的专属兼职人数
    public Observable<SpecialWorkerBean> getSpecialWorkers(String latitude, String longitude) {
        // latitude and longitude go through unchanged as Strings.
        return mRetrofitService.getSpecialWorkers(latitude, longitude);
    }

    //TODO 发现>团队
    //获取团队配置数据
    public Observable<TeamConfigBean> getTeamConfigData() {
        // Takes no arguments.
        return mRetrofitService.getTeamConfigData();
    }

    //发现>团队>获取本地团队列表

    /**
     * @param searchName 搜索名称
     */
    public Observable<LocalTeamListBean> getLocalTeamData(String city, int teamTypeId, int pageNo, String searchName) {
        // Unlike the other list searches, the four values go as separate arguments, not as a JSON
        // body.
        return mRetrofitService.getLocalTeamData(city, teamTypeId, pageNo, searchName);
    }

    //发现>团队>获取本地团队详情
    public Observable<LocalTeamDetailBean> getLocalTeamDetailData(int id) {
        // Only the team id is forwarded.
        return mRetrofitService.getLocalTeamDetailData(id);
    }

    //发现>团队>添加本地团团队，taskType为1时同时提交teamId
    public Observable<ResponseBody> addLocalTeam(int taskType, int teamId, String goodWorkType, String city, String address,
                                                 String images, String teamDesc, String tags, String userName, String mobile,
                                                 String province, String region, String serviceScope, int teamCount,
                                                 String teamType, String workStrong, String workScope, String latitude, String longitude) {
        // The caller's parameter names differ from most of the JSON keys below, so match the key
        // when tracing a field to the server.
        Map<String, Object> param = new HashMap<>();
        // Example: taskType 1 with teamId 42 adds "id": 42; any other taskType leaves out "id" and
        // ignores teamId.
        if (taskType == 1) {
            param.put("id", teamId);
        }
        // goodWorkType goes under "ability", address under "detailAddress", teamDesc under
        // "introduce" and tags under "label".
        param.put("ability", goodWorkType);
        param.put("city", city);
        param.put("detailAddress", address);
        param.put("images", images);
        param.put("introduce", teamDesc);
        param.put("label", tags);
        // userName goes under "name" and mobile under "phone".
        param.put("name", userName);
        param.put("phone", mobile);
        param.put("province", province);
        param.put("region", region);
        // serviceScope becomes "serviceArea", teamCount "teamNum", teamType "teamTypeIds",
        // workStrong "workAdept" and workScope "workRange".
        param.put("serviceArea", serviceScope);
        param.put("teamNum", teamCount);
        param.put("teamTypeIds", teamType);
        param.put("workAdept", workStrong);
        param.put("workRange", workScope);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // Both adding and editing go through addLocalTeam; the only difference in the body is the
        // "id" key.
        return mRetrofitService.addLocalTeam(requestBody);
    }

    //上传多张图片
    public Observable<ResponseBody> updateImages(List<MultipartBody.Part> part, int num) {
        // The multipart parts are built by the caller; num is forwarded with them unchanged.
        return mRetrofitService.updateImages(part, num);
    }

    //上传单张图片
    public Observable<ResponseBody> updateSinglePic(MultipartBody.Part part, int num) {
        // Single-part version of updateImages, with the same num argument.
        return mRetrofitService.updateSinglePic(part, num);
    }

    //发现>全职
    //获取全职配置数据
    public Observable<QZConfigBean> getQZConfigData(int type) {
        // type is the only argument.
        return mRetrofitService.getQZConfigData(type);
    }

    //发现>全职>列表

    /**
     * @param companySize 公司人数
     * @param eduLevel    教育水平
     * @param fullTypeId  职位id
     * @param region      区
     * @param street      街道
     * @param salary      工资
     * @param workYear    工作经验
     */
    public Observable<QZListBean> getFullTimeWorkList(int sort, String city, String companySize, String eduLevel
            , int fullTypeId, int fullTypeSkillId, String jobName, String latitude, String longitude,
                                                      int pageNo, String region, String street, String salary, String workYear) {
        // salary and workYear are Strings here, and fullTypeId and fullTypeSkillId are ints.
        Map<String, Object> param = new HashMap<>();
        param.put("sort", sort);
        param.put("city", city);
        param.put("companySize", companySize);
        param.put("eduLevel", eduLevel);
        param.put("fullTypeId", fullTypeId);
        param.put("fullTypeSkillId", fullTypeSkillId);
        param.put("jobName", jobName);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        param.put("pageNo", pageNo);
        param.put("region", region);
        param.put("street", street);
        param.put("salary", salary);
        param.put("workYear", workYear);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // All fourteen keys are sent, including the coordinates used by sort.
        return mRetrofitService.getFullTimeWorkList(requestBody);
    }

    //全职任务详情

    /**
     * @param id          职位Id
     */
    public Observable<QZDetailBean> getFullTimeDetail(int id, String latitude, String longitude) {
        // The coordinates are sent with the id, as in getRewardDetailData.
        return mRetrofitService.getFullTimeDetail(id, latitude, longitude);
    }

    //全职收藏和取消收藏
    public Observable<ResponseBody> fullTimeCollect(String companyName, int category, int id) {
        // category is an int forwarded between companyName and id.
        return mRetrofitService.fullTimeCollect(companyName, category, id);
    }

    //全职发布任务
    public Observable<ReleaseSuccessBean> releaseQzTask(String companyName, String city, String description,
                                                        String eduLevel, String effectiveDate, int fullTypeSkillId,
                                                        String images, String jobName, String label, String latitude,
                                                        String longitude, String salary, int platformFee, String province,
                                                        String region, String requireCondition, int requireNum, int reward,
                                                        int rewardDay, int settlementType, String street, String workAddress,
                                                        String workYear, int updateDays,
                                                        String bottomSalary,
                                                        String countSalary,
                                                        String totalSalary, String regionRequire, String nationRequire,
                                                        String restDay, String overTime,
                                                        String overTimeSalary, String sendSalaryDate,
                                                        String trainDate, String trainSalary,
                                                        String internship,
                                                        String contract,
                                                        String insurance,
                                                        String classSystem,
                                                        String age,
                                                        String companyWelfare
    ) {
        // Every field is put without any branch, so this body carries all of its keys on every
        // call.
        Map<String, Object> param = new HashMap<>();

        param.put("companyName", companyName);
        param.put("city", city);
        param.put("description", description);
        param.put("eduLevel", eduLevel);
        param.put("effectiveDate", effectiveDate);
        param.put("fullTypeSkillId", fullTypeSkillId);
        param.put("images", images);
        param.put("jobName", jobName);
        param.put("label", label);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        param.put("salary", salary);
        param.put("platformFee", platformFee);
        param.put("province", province);
        param.put("region", region);
        param.put("requireCondition", requireCondition);
        param.put("requireNum", requireNum);
        param.put("reward", reward);
        param.put("rewardDay", rewardDay);
        param.put("settlementType", settlementType);
        param.put("street", street);
        param.put("workAddress", workAddress);
        param.put("workYear", workYear);

        // The updateDays argument is sent under the key "topDay".
        param.put("topDay", updateDays);
        // The salary breakdown and the conditions from here down are Strings and reach the JSON as
        // strings.
        param.put("bottomSalary", bottomSalary);
        param.put("countSalary", countSalary);
        param.put("totalSalary", totalSalary);
        param.put("regionRequire", regionRequire);
        param.put("nationRequire", nationRequire);
        param.put("restDay", restDay);
        param.put("overTime", overTime);
        param.put("overTimeSalary", overTimeSalary);
        param.put("sendSalaryDate", sendSalaryDate);
        param.put("trainDate", trainDate);
        param.put("trainSalary", trainSalary);
        param.put("internship", internship);
        param.put("contract", contract);
        param.put("insurance", insurance);
        param.put("classSystem", classSystem);
        param.put("age", age);
        param.put("companyWelfare", companyWelfare);


        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // Sent through releaseQZTask, whose name differs in case from this wrapper.
        return mRetrofitService.releaseQZTask(requestBody);

    }


    //添加自定义标签
    public Observable<ResponseBody> addQzLabel(String name) {
        // name is forwarded as the single argument.
        return mRetrofitService.addQzLabel(name);
    };

    //删除自定义标签
    public Observable<ResponseBody> deleteQzLabel(int id) {
        // Delegates to deleteQZLabel, with an upper-case "QZ".
        return mRetrofitService.deleteQZLabel(id);
    };

    //全职职位报名
    public Observable<ResponseBody> qzTaskSign(int id, int resumeId) {
        // id and resumeId go through in this order.
        return mRetrofitService.qzTaskSign(id, resumeId);
    }

    //TODO 简历
    //创建简历获取简历列表
    public Observable<ResumeListBean> getResumeListData() {
        // No arguments; the resume list is parsed into ResumeListBean.
        return mRetrofitService.getResumeListData();
    }

    //查看简历详情
    public Observable<ResumeDetailBean> getResumeDetailData(int id) {
        // The resume id is the only argument.
        return mRetrofitService.getResumeDetailData(id);
    }

    //删除我的简历
    public Observable<ResponseBody> deleteMyResume(int id) {
        // Sends only the resume id.
        return mRetrofitService.deleteMyResume(id);
    }

    //创建简历第一步
    public Observable<FirstCreateResumeBean> createResumeFirst(String avatar, String truename, int sex, String phone,
                                                               String weChat, String birthday, String eduLevel,
                                                               String workYear, int type) {
        // avatar goes under "headImage" and truename under "name"; the other keys keep the
        // argument names.
        Map<String, Object> param = new HashMap<>();
        param.put("headImage", avatar);
        param.put("name", truename);
        param.put("sex", sex);
        param.put("phone", phone);
        param.put("weChat", weChat);
        param.put("birthday", birthday);
        param.put("eduLevel", eduLevel);
        param.put("workYear", workYear);
        // type is supplied by the caller here, unlike createResumeFour, which fixes its own.
        param.put("type", type);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.createResumeFirst(requestBody);
    }

    /**
     * id is sent alongside the step data, and the response uses the same FirstCreateResumeBean
     * type as the first step.
     */
    public Observable<FirstCreateResumeBean> createResumeSecond(int id, String position, String salary, int status,
                                                                String area, int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("position", position);
        param.put("salary", salary);
        param.put("status", status);
        param.put("area", area);
        param.put("type", type);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.createResumeSecond(requestBody);

    }

    /**
     * Same pattern as the second step: id plus this step's fields and the caller's type.
     */
    public Observable<FirstCreateResumeBean> createResumeThree(int id, String workExperience, String comment, String images,
                                                               int type) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("workExperience", workExperience);
        param.put("comment", comment);
        param.put("images", images);
        param.put("type", type);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.createResumeThree(requestBody);
    }

    /**
     * Has no type parameter; unlike the three earlier steps, it fixes its own type value.
     */
    public Observable<FirstCreateResumeBean> createResumeFour(int id, String school, String mbti, String entranceTime,
                                                              String graduationTime, String certificate) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("school", school);
        param.put("mbti", mbti);
        param.put("entranceTime", entranceTime);
        param.put("graduationTime", graduationTime);
        param.put("certificate", certificate);
        // type is the fixed literal 4, whatever the caller wants.
        param.put("type", 4);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.createResumeFour(requestBody);
    }

    public Observable<ResponseBody> editorResume(String avatar, String truename, int sex, String phone,
                                                 String weChat, String birthday, String eduLevel,
                                                 String workYear, int id, String position, String salary, int status,
                                                 String area, String workExperience, String school, String comment,
                                                 String certificate) {
        // A single body covering the fields from the separate creation steps, but with some
        // different keys.
        Map<String, Object> param = new HashMap<>();
        param.put("headImage", avatar);
        param.put("name", truename);
        param.put("sex", sex);
        param.put("phone", phone);
        param.put("weChat", weChat);
        param.put("birthday", birthday);
        param.put("eduLevel", eduLevel);
        param.put("workYear", workYear);
        param.put("id", id);
        param.put("position", position);
        param.put("salary", salary);
        param.put("status", status);
        param.put("area", area);
        param.put("workExperience", workExperience);
        // The school argument is sent under "eduExperience", not "school" as in createResumeFour.
        param.put("eduExperience", school);
        param.put("comment", comment);
        // certificate is sent under "images", so this body has no "certificate" key.
        param.put("images", certificate);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);

        // Returns the raw ResponseBody, not a FirstCreateResumeBean.
        return mRetrofitService.editorResume(requestBody);
    }

    //TODO  报名后的列表和详情
    public Observable<QZSignListBean> getFullTimeSignList(int type, int pageNo) {
        // type then pageNo, forwarded unchanged.
        return mRetrofitService.getFullTimeSignList(type, pageNo);
    }

    public Observable<QZSignDetailBean> getFullTimeSignDetail(int id) {
        // Only the sign-up id is sent.
        return mRetrofitService.getFullTimeSignDetail(id);
    }

    public Observable<ResponseBody> userRefuseOrAgreeInterview(int id, int type) {
        // One method for both answers; the int type chooses between them on the server.
        return mRetrofitService.userRefuseOrAgreeInterview(id, type);
    }

    public Observable<ResponseBody> agreeEntry(int id, int type) {
        // id and type are forwarded unchanged.
        return mRetrofitService.agreeEntry(id, type);
    }

    //查看面试和入职时的要求
    public Observable<InterviewRequireBean> lookInterviewRequire(int id, int type) {
        // type lets one call serve both the interview and the entry requirements.
        return mRetrofitService.lookInterviewRequire(id, type);
    }

    public Observable<ResponseBody> lookEntryPositionRequire(int id) {
        // Unlike lookInterviewRequire, this returns a raw ResponseBody, and it takes no type.
        return mRetrofitService.lookEntryPositionRequire(id);
    }

    //TODO  企业查看自己的发布任务
    public Observable<EmployerReleasedQZListBean> employerReleasedQzTask(int pageNo) {
        // pageNo is the only argument.
        return mRetrofitService.employerReleasedQzTask(pageNo);
    }

    public Observable<EmployerReleasedQZDetailBean> employerReleasedQzDetailTask(int id) {
        // Detail by task id, typed as EmployerReleasedQZDetailBean.
        return mRetrofitService.employerReleasedQzDetailTask(id);
    }

    //关闭或打开岗位
    public Observable<ResponseBody> closeOrOpenPosition(int id, int type) {
        // The int type picks closing or opening on the server; nothing here checks its value.
        return mRetrofitService.closeOrOpenPosition(id, type);
    }

    //全职企业查看报名的人员
    public Observable<EmployerQZSignUserBean> employerQzSignUserList(int id, int type) {
        // id and type are forwarded unchanged.
        return mRetrofitService.employerQzSignUserList(id, type);
    }

    public Observable<EmployerQZSignUserDetailBean> employerQzSignUserDetail(int id) {
        // Delegates to employerQZSignUserDetail, with an upper-case "QZ".
        return mRetrofitService.employerQZSignUserDetail(id);
    }

    //企业拒绝全职用户面试
    public Observable<ResponseBody> employerRefuseInterView(int id) {
        // Sends only the sign-up id.
        return mRetrofitService.employerRefuseInterView(id);
    }

    public Observable<InterViewPayDoneBean> employerInviteInterviewPay(int id) {
        // The response is parsed into InterViewPayDoneBean, the same type employerAdmission
        // returns.
        return mRetrofitService.employerInviteInterviewPay(id);
    }

    //填写面试内容
    public Observable<ResponseBody> inviteInterviewNotice(int id, String interviewContent, String interviewDate, String interviewLabel
            , String interviewLatitude, String interviewLongitude, String interviewUserName, String interviewUserPhone, String interviewWorkAddress, int type) {
        // Every interview field is put on every call, with the coordinates kept as Strings.
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("interviewContent", interviewContent);
        param.put("interviewDate", interviewDate);
        param.put("interviewLabel", interviewLabel);
        param.put("interviewLatitude", interviewLatitude);
        param.put("interviewLongitude", interviewLongitude);
        param.put("interviewUserName", interviewUserName);
        param.put("interviewUserPhone", interviewUserPhone);
        param.put("interviewWorkAddress", interviewWorkAddress);
        param.put("type", type);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // The body is logged under "json", contact name and phone included, before it is sent.
        return mRetrofitService.inviteInterviewNotice(requestBody);
    }

    public Observable<InterViewPayDoneBean> employerAdmission(int id, int type) {
        // id and type are forwarded; the result shares InterViewPayDoneBean with the interview pay
        // call.
        return mRetrofitService.employerAdmission(id, type);
    }

    //个人中心>周报
    public Observable<UserWeekReportBean> getUserWeekReportData() {
        // This wrapper's name ends in Data, but it delegates to getUserWeekReport.
        return mRetrofitService.getUserWeekReport();
    }

    //个人中心》企业周报数据
    public Observable<UserWeekReportBean> getEmployerWeekReportData() {
        // Returns UserWeekReportBean, the same type as the user report.
        return mRetrofitService.getEmployerWeekReportData();
    }

    //个人中心周报历史记录数据
    public Observable<HistoryReportBean> getHistoryWeekData(int userType) {
        // userType chooses whose history is listed.
        return mRetrofitService.getHistoryWeekData(userType);
    }

    //个人中心（用户）历史周报单个详情数据
    public Observable<UserWeekReportBean> getHistorySingleWeekReportData(int id) {
        // User-side single report by id, typed as UserWeekReportBean.
        return mRetrofitService.getHistorySingleWeekReportData(id);
    }

    //个人中心（企业）历史周报单个详情数据
    public Observable<UserWeekReportBean> getEmployerHistorySingleWeekReportData(int id) {
        // Employer-side counterpart; only the service method differs.
        return mRetrofitService.getEmployerHistorySingleWeekReportData(id);
    }

    //TODO 个人中心》余额》余额提现
    public Observable<BalanceGetDetailBean> getBalanceDetailData(int userType) {

        // userType is the only argument.
        return mRetrofitService.getBalanceDetailData(userType);
    }


    //个人中心-收藏-列表
    public Observable<CollectionBean> getCollectionListData(int partType, int pageNo) {
        // partType comes first, then pageNo.
        return mRetrofitService.getCollectionListData(partType, pageNo);
    }

    //意见反馈
    public Observable<ResponseBody> feedbackCommit(String content, int type) {
        // content and type are the only keys.
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("type", type);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.feedbackCommit(requestBody);
    }

    //修改手机号
    public Observable<ResponseBody> modifyPhoneNumber(String authCode, String mobile) {
        // authCode comes before mobile.
        return mRetrofitService.modifyPhoneNumber(authCode, mobile);
    }

    //修改密码
    public Observable<ResponseBody> modifyPassword(int authCode, String newPassword, String oldPassword) {
        Map<String, Object> param = new HashMap<>();
        // The int parameter named authCode is sent under the key "type", not as a code.
        param.put("type", authCode);
        param.put("newPassword", newPassword);
        param.put("oldPassword", oldPassword);
        // This body is not logged, which keeps the old and new passwords out of Logcat.
        String gson = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.modifyPassword(requestBody);
    }

    //生成充值订单
    public Observable<TopupBean> createRechargeOrder(float payPrice) {
        // The float amount is passed as an argument, not as a JSON body.
        return mRetrofitService.createRechargeOrder(payPrice);
    }

    //常见问题
    public Observable<CommonQuestionBean> getCommentQuestionData() {
        // The wrapper's name says Comment, and so does the service method's name.
        return mRetrofitService.getCommentQuestionData();
    }

    //关于我们
    public Observable<ResponseBody> aboutUsIntroduce() {
        // Raw ResponseBody; the subscriber decodes the content.
        return mRetrofitService.aboutUsIntroduce();
    }

    //注销账号
    public Observable<ResponseBody> cancellationAccount() {
        // Takes no arguments, so the account is identified by whatever the service layer attaches.
        return mRetrofitService.cancellationAccount();
    }

    //完善和修改个人信息
    public Observable<ResponseBody> perfectModifyPersonalInfo(int age, String birthday, String headImage, int height,
                                                              int id, String name, int sex, int weight) {
        // age, height, sex and weight are ints and are sent as JSON numbers.
        Map<String, Object> param = new HashMap<>();
        param.put("age", age);
        param.put("birthday", birthday);
        param.put("headImage", headImage);
        param.put("height", height);
        param.put("id", id);
        param.put("name", name);
        param.put("sex", sex);
        param.put("weight", weight);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.perfectModifyPersonalInfo(requestBody);
    }

    public Observable<UserCollectNewTaskBean> getCollectNewTasks(int id) {
        // The id argument is sent under the key "userId".
        Map<String, Object> param = new HashMap<>();
        param.put("userId", id);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.getCollectNewTasks(requestBody);
    }

    //TODO 用户端&企业端>余额>充值提现的记录
    public Observable<TopupWithdrawBean> getRechargeAndWithdrawRecord(int type) {
        // type is the only argument.
        return mRetrofitService.getRechargeAndWithdrawRecord(type);
    }

    //取消收藏企业
    public Observable<ResponseBody> cancelCollectEmployer(int id) {
        // Sends only the id.
        return mRetrofitService.cancelCollectEmployer(id);
    }

    //拒绝或清除收到的新任务
    public Observable<ResponseBody> deleteOrRefuseReceive(int id) {
        // Both refusing and clearing use this one id-only call.
        return mRetrofitService.deleteOrRefuseReceive(id);
    }

    //TODO 个人中心》推广
    public Observable<PopularizePageBean> getPopularizePageData() {
        // Takes no arguments.
        return mRetrofitService.getPopularizePageData();
    }

    //个人中心》我的用户和我的企业列表
    public Observable<MyUserOrCompanyBean> getMyUserAndCompanyData(int type) {
        // type chooses between the two lists.
        return mRetrofitService.getMyUserAndCompanyData(type);
    }

    //个人中心》佣金提成明细
    public Observable<CommissionDetailBean> getUserCommissionDetail(int pageNo, int type) {
        // pageNo comes before type, the reverse of getCollectionListData.
        return mRetrofitService.getUserCommissionDetail(pageNo, type);
    }

    //TODO 个人中心》会员
    public Observable<VipMainPageBean> getVipMainPageData() {
        // Takes no arguments.
        return mRetrofitService.getVipMainPageData();
    }

    //企业拒绝或同意迟到早退申请
    public Observable<ResponseBody> employerRefuseOrAgreeLateApply(int id, int type) {
        // id and type are forwarded; type chooses refuse or agree on the server.
        return mRetrofitService.employerRefuseOrAgreeLateApply(id, type);
    }

    //获取会员特权的详情页面
    public Observable<VipDetailBean> getVipDetailPageData(int id) {
        // id picks the privilege whose detail page is loaded.
        return mRetrofitService.getVipDetailPageData(id);
    }

    //实名认证
    public Observable<ResponseBody> realNameCertification(
            String businessLicense,
            String code,
            String employerName,
            String idCardBack,
            String idCardFront,
            String idCardNo,
            String introduce,
            String logo,
            String phone,
            String position,
            String scale,
            String truename,
            int type) {


        // These seven keys are sent for every type value, including values outside 1 to 3.
        Map<String, Object> param = new HashMap<>();
        param.put("truename", truename);
        param.put("idCardNo", idCardNo);
        param.put("idCardBack", idCardBack);
        param.put("idCardFront", idCardFront);
        param.put("phone", phone);
        param.put("code", code);
        param.put("type", type);
        //type:  1个人 2企业 3个体工商户
        if (type == 1) {//个人，就不填以下参数
            // The log line holds only a fixed message, not the body.
            Log.i("cer", "正在进行个人认证");
        } else if (type == 2) {//企业
            // Type 2 adds only employerName and introduce; businessLicense, logo, position and
            // scale are dropped.
            param.put("employerName", employerName);
            param.put("introduce", introduce);
        } else if (type == 3) {//个体工商户
            // Type 3 adds six keys; any type other than 1, 2 or 3 sends just the seven base keys.
            param.put("employerName", employerName);
            param.put("businessLicense", businessLicense);
            param.put("introduce", introduce);
            param.put("logo", logo);
            param.put("position", position);
            param.put("scale", scale);
        }

        // This body is not logged because it holds the ID number and the verification code.
        String gson = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // All three types go to personalRealNameCertification; only the body differs.
        return mRetrofitService.personalRealNameCertification(requestBody);
    }

    //TODO 获取申述主题
    public Observable<ThemeBean> getAppealThemeData() {

        // Takes no arguments.
        return mRetrofitService.getAppealThemeData();
    }

    //用户或企业进行申述并提交
    public Observable<ResponseBody> employerAppealOrder(String content, int id, String orderNo) {
        // content, id and orderNo go through as separate arguments.
        return mRetrofitService.employerAppealOrder(content, id, orderNo);
    }

    //企业和工人获取申诉列表
    public Observable<AppealListBean> getEmployerAppealList(int type) {
        // type is the only argument.
        return mRetrofitService.getEmployerAppealList(type);
    }

    //用户早退确认归还或撤销
    public Observable<ResponseBody> userConfirmEarlyBack(String agree, int id, int type) {
        // agree is a String, not a boolean or an int.
        return mRetrofitService.userConfirmEarlyBack(agree, id, type);
    }

    //企业端处理异常（用户）
    public Observable<ResponseBody> employerHandleStatus(int id, int type) {

        // id and type are forwarded unchanged.
        return mRetrofitService.employerHandleStatus(id, type);
    }

    //获取异常详情数据
    public Observable<AbnormalDetailBean> getAbnormalDetailData(int id) {
        // Only the id is sent.
        return mRetrofitService.getAbnormalDetailData(id);
    }

    //设置劳务信息

    /**
     * @param certificate          工作经历证明
     * @param images               图片
     * @param industryTypeSkillIds 工种技能
     * @param introduce            介绍
     * @param serviceArea          工作区域
     */
    public Observable<ResponseBody> setLaborInfo(String certificate, String images, String industryTypeSkillIds,
                                                 String introduce, String serviceArea) {
        // Five String fields are put and then logged under "json".
        Map<String, Object> param = new HashMap<>();
        param.put("certificate", certificate);
        param.put("images", images);
        param.put("industryTypeSkillIds", industryTypeSkillIds);
        param.put("introduce", introduce);
        param.put("serviceArea", serviceArea);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.setLaborInfo(requestBody);
    }

    //企业> 负责人实名信息
    public Observable<ResponseBody> saveCompanyPersonalInfo(String idCardBack, String idCardFront, String idCardNo, String phone,
                                                            String position, String truename) {
        // The six fields are put as given, with no branch on any value.
        Map<String, Object> param = new HashMap<>();
        param.put("idCardBack", idCardBack);
        param.put("idCardFront", idCardFront);
        param.put("idCardNo", idCardNo);
        param.put("phone", phone);
        param.put("position", position);
        param.put("truename", truename);
        // This body is not logged because it holds the ID number and the ID card images.
        String gson = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        // The response is a raw ResponseBody; the saved data is read back with
        // getSaveCompanyPersonalInfo.
        return mRetrofitService.saveCompanyPersonalInfo(requestBody);

    }

    //获取企业负责人实名信息
    public Observable<CCUserIdInfoBean> getSaveCompanyPersonalInfo() {
        // Returns CCUserIdInfoBean.
        return mRetrofitService.getSaveCompanyPersonalInfo();
    }

    //TODO 举报
    public Observable<ResponseBody> addReport(String contactLabel, String falseLabel, String illegalLabel, int id, String jobName,
                                               String phone, String reason, String salary, int type) {
        // The three label Strings are sent as the caller gives them; how a label list is packed
        // into each String is up to the caller.
        Map<String, Object> param = new HashMap<>();
        param.put("contactLabel", contactLabel);
        param.put("falseLabel", falseLabel);
        param.put("illegalLabel", illegalLabel);
        param.put("id", id);
        param.put("jobName", jobName);
        param.put("phone", phone);
        param.put("reason", reason);
        param.put("salary", salary);
        param.put("type", type);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.addReport(requestBody);
    }

    //查看举报详情
    public Observable<ReportDetailBean> getReportDetail(int id, int type) {
        // id and type together identify the report.
        return mRetrofitService.getReportDetail(id, type);
    }


    //TODO 搜索
    //首页搜索根据职位或名称搜索
    public Observable<UserCollectNewTaskBean> searchPositionFromName(int type, String searchName, String city, String latitude, String longitude) {
        // The result shares UserCollectNewTaskBean with getCollectNewTasks.
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("searchName", searchName);
        param.put("city", city);
        param.put("latitude", latitude);
        param.put("longitude", longitude);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.searchPositionFromName(requestBody);
    }

    //TODO 首页上方滚动图
    public Observable<ResponseBody> getAdvertPicData() {
        // Raw ResponseBody; the subscriber parses the picture list.
        return mRetrofitService.getAdvertPicData();
    }

    //滚动图详情
    public Observable<AdvertiseDetailBean> getadvertDetailData(int rotationChartId) {
        // The service method's name begins with lower-case "getadvert", as this wrapper's does.
        return mRetrofitService.getadvertDetailData(rotationChartId);
    }

    //缺工时消息确认
    public Observable<ResponseBody> lackWorkConfirm(int id, int type) {
        // id and type are forwarded unchanged.
        return mRetrofitService.lackWorkConfirm(id, type);
    }

    //获取第一次启动的配置项
    public Observable<FirstConfigBean> getFirstConfig() {
        // Takes no arguments.
        return mRetrofitService.getFirstConfig();
    }

    //批量删除所有消息
    public Observable<ResponseBody> batchDeleteAllMessage(int userType, int pageNo) {
        // Forwards pageNo as well as userType.
        return mRetrofitService.batchDeleteAllMessage(userType, pageNo);
    }

    //判断劳务是否设置过劳务信息
    public Observable<LaborHaveSetInfoBean> getHaveSetLaborInfo() {
        // Takes no arguments.
        return mRetrofitService.getHaveSetLaborInfo();
    }

    //忘记支付密码
    public Observable<ResponseBody> forgetPayPassword(String idCardNo, String name, String password, String authCode) {
        // Four String keys and no log call, so the ID number and the new password stay out of
        // Logcat.
        Map<String, Object> param = new HashMap<>();
        param.put("idCardNo", idCardNo);
        param.put("name", name);
        param.put("password", password);
        param.put("authCode", authCode);
        String gson = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.forgetPayPassword(requestBody);
    }

    //提现申请
    public Observable<ResponseBody> withdrawMoney(String prePassword, double price, int type, int bankCardId, String account, String name) {
        Map<String, Object> param = new HashMap<>();
        // Example: type 1 with bankCardId 7 sends "bankCardId": 7 and ignores account and name;
        // type 2 sends account and name and ignores bankCardId.
        if (type == 1) {//银行卡
            param.put("bankCardId", bankCardId);
        } else if (type == 2) {//支付宝
            param.put("account", account);
            param.put("name", name);
        }

        // These three keys are put after the branch, so a type other than 1 or 2 sends only
        // prePassword, price and type.
        param.put("prePassword", prePassword);
        // price is a double here, while the other payment amounts in this class are floats.
        param.put("price", price);
        param.put("type", type);
        String gson = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.withdrawMoney(requestBody);
    }


    //获取所有消息数量
    public Observable<ResponseBody> getAllMessageNum(int userType) {
        // userType is the only argument, and the count is returned as a raw body.
        return mRetrofitService.getAllMessageNum(userType);
    }

    //通过聊聊获取已报名的用户信息
    public Observable<HaveUserInfoBean> getHaveSignUserInfoData(int userId) {

        // userId is forwarded unchanged.
        return mRetrofitService.getHaveSignUserInfoData(userId);

    }

    //收藏或拒绝已报名的用户
    public Observable<ResponseBody> collectHaveSignUser(int userId, int type) {
        // userId and type are forwarded; type chooses between collecting and refusing on the
        // server.
        return mRetrofitService.collectHaveSignUser(userId, type);
    }

    //通过聊聊获取已收藏或者拒绝的的用户信息
    public Observable<HaveUserInfoBean> getHaveCollectUserInfoData(int partTaskId) {

        // Takes a partTaskId rather than a user id, though it returns the same HaveUserInfoBean.
        return mRetrofitService.getHaveCollectUserInfoData(partTaskId);
    }

    //删除本地团队
    public Observable<ResponseBody> deleteLocalTeam(int teamId) {
        // Sends only the team id.
        return mRetrofitService.deleteLocalTeam(teamId);
    }

    //获取我的信用分或是修改信用分记录
    public Observable<CreditDetailBean> getCreditDetail(int pageNo, int type) {

        // pageNo then type, forwarded unchanged.
        return mRetrofitService.getCreditDetail(pageNo, type);
    }

    //获取用户端或是企业端各个订单的状态和数量
    public Observable<OrderNumBean> getOrderNumAndStatus(int userType) {

        // userType chooses between the user-side and employer-side counts.
        return mRetrofitService.getOrderNumAndStatus(userType);
    }

    //获取系统版本信息
    public Observable<VersionBean> getSystemVersion() {
        // Takes no arguments; returns VersionBean.
        return mRetrofitService.getSystemVersion();
    }

    //获取所有的实名认证信息
    public Observable<AllCertificationData> getAllCertificationInfo() {

        // Takes no arguments; returns AllCertificationData.
        return mRetrofitService.getAllCertificationInfo();
    }

    //企业端取消全职任务
    public Observable<ResponseBody> employerCancelFullWork(int taskId) {
        // Sends only the task id.
        return mRetrofitService.employerCancelFullWork(taskId);
    }

    //企业端拒绝或同意赠予奖励
    public Observable<ResponseBody> agreeOrRefuseSendReward(int orderId, int type) {

        // Delegates to employerAgreeOrRefuseSendReward, whose name adds an "employer" prefix.
        return mRetrofitService.employerAgreeOrRefuseSendReward(orderId, type);
    }

    //用户端取消报名
    public Observable<ResponseBody> userCancelSign(int qzOrderId) {

        // Only the order id is sent.
        return mRetrofitService.userCancelSign(qzOrderId);
    }

    //面试签到
    public Observable<ResponseBody> userInterviewSignIn(int orderId, int type, String latitude, String longitude) {

        // The coordinates travel with the order id and type.
        return mRetrofitService.userInterviewSignIn(orderId, type, latitude, longitude);
    }

    //判断是否是新用户提供优惠信息
    public Observable<ResponseBody> getNewUserMessage(String city) {

        // city is the only argument.
        return mRetrofitService.getNewUserMessage(city);
    }

    //统计发布次数
    public Observable<ResponseBody> releaseAddCount() {

        // Takes no arguments, and nothing is returned apart from the raw body.
        return mRetrofitService.releaseAddCount();
    }

    //获取后台消息内容接口
    public Observable<BMMessageBean> getBMServiceMessage(String city, int typeModule) {
        // city then typeModule, forwarded unchanged.
        return mRetrofitService.getBMServiceMessage(city, typeModule);
    }


    //获取当前在线人数
    public Observable<ResponseBody> getOnLineNum() {

        // Takes no arguments.
        return mRetrofitService.getOnLineNum();
    }

    //新增后台消息
    public Observable<ResponseBody> addBMServiceMessage(String content, String city) {

        // content and city are put, logged under "json" and sent as a JSON body.
        Map<String, Object> param = new HashMap<>();
        param.put("content", content);
        param.put("city", city);
        String gson = new Gson().toJson(param);
        Log.i("json", gson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson);
        return mRetrofitService.addBMServiceMessage(requestBody);
    }
}
