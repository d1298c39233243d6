/*
 * Declares the client's HTTP API as a Retrofit interface, with one method per server endpoint
 * covering login and registration, part-time, full-time and reward orders, resumes, messages,
 * payments, certification, local teams and the labor market. Retrofit builds the implementation,
 * and each method turns its arguments into a request: @Query values go into the URL query string,
 * @Body sends a prepared RequestBody unchanged, and @Multipart methods send file parts. Each call
 * returns an RxJava 2 Observable that emits either a typed bean or the raw ResponseBody. No state
 * is shared between methods. Login and registration endpoints take the SMS code requested by
 * sendVerificationCode as their authCode argument.
 */
package com.valtabex.qq.haolinghuowork.service.manager;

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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create turns this interface into a working client. Returning Observable needs an RxJava
 * 2 call adapter, and returning the bean types needs a body converter. Paths have no leading
 * slash, so they are resolved against the base URL. Each Observable is cold: nothing is sent until
 * it is subscribed, and each subscription sends its own request. Primitive query arguments are
 * written as text, so getFullTimeSignList(2, 1) becomes GET
 * api/fullTimeWork/my/orderList?pageNo=2&type=1. Some endpoints have several methods:
 * api/partTimeWork/list, api/resume/addResume (four methods), api/user/collect/task and
 * api/user/weekly. userLateApply is overloaded with two and four query arguments.
 */
public interface RetrofitService {
    // 登录
    @POST("api/login")
    Observable<LoginBean> gotoLogin(@Query("username") String username,@Query("password") String password);

    /**
     * Sends the mobile number as a query parameter on a POST, so the request has no body. The
     * result is a raw ResponseBody with no converter, so the caller must read and parse the
     * payload itself. The caller should also close the body, or the OkHttp connection behind it is
     * not released.
     */
    @POST("api/login/verificationMobile")
    Observable<ResponseBody> judgePhoneExist(@Query("mobile") String mobile);

    // 三方登录
    @GET("api/login/weChatLogin2")
    Observable<ThreeLoginBean>threePartLoginApp(@Query("openid")String openid,@Query("type")int type,@Query("unionid")String unionid);

    // 三方登录绑定手机号
    @POST("api/login/bindingMobile2")
    Observable<ThreeLoginBean>threePartBindPhone(@Query("authCode")String authCode,@Query("openid")String openid,
                                                 @Query("mobile")String mobile,@Query("type")int type,
                                                 @Query("unionid")String unionid,@Query("userId")String userId);

    /**
     * Requests an SMS code for the given number. The number is passed under the query name
     * "mobile", even though the Java parameter is called phone. The code the user receives is the
     * authCode argument taken by smsLogin, bindingMobile2, register2, updatePhone and the login
     * password reset. The int type is sent as given, and what each value selects is decided by the
     * server. The response is an unparsed ResponseBody.
     */
    @GET("api/login/getVerficationCode")
    Observable<ResponseBody>sendVerificationCode(@Query("mobile")String phone,@Query("type") int type);

    // 手机号验证码登录
    @POST("api/login/smsLogin")
    Observable<LoginBean>phoneCodeLoginApp(@Query("authCode")String authCode, @Query("mobile")String mobile);

    @POST("api/login/register2")
    Observable<RegisterBean>registerAccount(@Query("authCode")String authCode,@Query("mobile")String mobile,
                                            @Query("password")String password,@Query("prePassword")String prePassword,
                                            @Query("userId")String userId);

    // 版本更新
    @GET("api/config/apk")
    Observable<VersionBean> getSystemVersion();

    //首页
    @GET("api/config/index")
    Observable<FirstConfigBean> getFirstConfig();

    /**
     * Takes no arguments, so the request carries no query string or body, and the result is an
     * unparsed ResponseBody. Because each subscription issues a separate GET, re-subscribing or
     * adding retry operators sends the request again.
     */
    @GET("api/message/addCount")
    Observable<ResponseBody> releaseAddCount();

    // 分页查询零工
    @POST("api/partTimeWork/list")
    Observable<JZListBean> getJZListData(@Body RequestBody requestBody);

    // 劳务市场订单列表
    @POST("api/partTimeWork/list")
    Observable<JZListBean> getLaborOrderListData(@Body RequestBody requestBody);

    // 热门搜索和搜索记录
    @GET("api/partTimeWork/historySearch")
    Observable<SearchHotAndRecordBean> getHotSearchAndRecordData(@Query("type")int type);

    // 零工任务详情
    @GET("api/partTimeWork/detail")
    Observable<JZTaskDetailBean>getJZTaskDetailData(@Query("id")int id);

    // 收藏或取消收藏雇主
    @POST("api/partTimeWork/collect")
    Observable<ResponseBody> collectOrCancelEmployer(@Query("content")String content,@Query("id")int id,
                                                     @Query("type")int type);
    // 关于我们介绍
    @GET("api/user/introduce")
    Observable<ResponseBody>aboutUsIntroduce();

    // 创建简历
    @POST("api/resume/addResume")
    Observable<FirstCreateResumeBean>createResumeFirst(@Body RequestBody body);

    // 编辑简历
    @POST("api/resume/editResume")
    Observable<ResponseBody>editorResume(@Body RequestBody body);

    // 创建简历
    @POST("api/resume/addResume")
    Observable<FirstCreateResumeBean>createResumeSecond(@Body RequestBody body);

    // 创建简历
    @POST("api/resume/addResume")
    Observable<FirstCreateResumeBean>createResumeThree(@Body RequestBody body);

    // 创建简历
    @POST("api/resume/addResume")
    Observable<FirstCreateResumeBean>createResumeFour(@Body RequestBody body);

    // 删除简历
    @POST("api/resume/delete")
    Observable<ResponseBody>deleteMyResume(@Query("id")int id);

    // 简历详情
    @GET("api/resume/detail")
    Observable<ResumeDetailBean>getResumeDetailData(@Query("id")int id);

    // 简历列表
    @GET("api/resume/list")
    Observable<ResumeListBean>getResumeListData();

    // 获取用户相关消息数量
    @GET("api/message/mesCount")
    Observable<ResponseBody>getAllMessageNum(@Query("userType")int userType);

    // 获取消息列表
    @GET("api/message/list")
    Observable<MessageBean>getUserAndEmployerMessageList(@Query("messageType")int messageType,
                                                         @Query("pageNo")int pageNo,
                                                         @Query("userType")int userType);

    // 全职任务列表
    @POST("api/fullTimeWork/list")
    Observable<QZListBean>getFullTimeWorkList(@Body RequestBody body);

    // 全职任务详情
    @GET("api/fullTimeWork/detail")
    Observable<QZDetailBean>getFullTimeDetail(@Query("id") int id, @Query("latitude") String latitude,
                                              @Query("longitude") String longitude);

    // 收藏或取消收藏雇主
    @POST("api/fullTimeWork/collect")
    Observable<ResponseBody> fullTimeCollect(@Query("content")String content,@Query("id")int id,@Query("type")int type);

    // 删除或拒绝接收消息
    @POST("api/message/delete")
    Observable<ResponseBody> deleteOrRefuseReceive(@Query("id") int id);

    // 报名确认
    @POST("api/fullTimeWork/grabSingle")
    Observable<ResponseBody>qzTaskSign(@Query("id") int id,@Query("resumeId")int resumeId);

    // 全职我的报名列表
    @GET("api/fullTimeWork/my/orderList")
    Observable<QZSignListBean>getFullTimeSignList(@Query("pageNo") int pageNo,@Query("type")int type);

    // 全职我的报名详情
    @GET("api/fullTimeWork/my/orderDetail")
    Observable<QZSignDetailBean>getFullTimeSignDetail(@Query("id")int id);

    // 取消报名
    @POST("api/fullTimeWork/my/cancelOrder")
    Observable<ResponseBody>userCancelSign(@Query("id")int id);

    // 接受或拒绝面试
    @POST("api/fullTimeWork/my/refuse")
    Observable<ResponseBody>userRefuseOrAgreeInterview(@Query("id")int id,@Query("type")int type);

    // 邀请面试通知
    @POST("api/fullTimeWork/employer/interview")
    Observable<ResponseBody>inviteInterviewNotice(@Body RequestBody body);

    // 取消任务
    @POST("api/fullTimeWork/employer/cancel")
    Observable<ResponseBody>employerCancelFullWork(@Query("id")int id);

    // 关闭订单和恢复订单
    @POST("api/fullTimeWork/employer/close")
    Observable<ResponseBody>closeOrOpenPosition(@Query("id")int id, @Query("type")int type);

    // 雇主已发布的全职招聘任务
    @GET("api/fullTimeWork/employer/orderList")
    Observable<EmployerReleasedQZListBean>employerReleasedQzTask(@Query("pageNo")int pageNo);

    // 雇主已发布的全职招聘任务详情
    @GET("api/fullTimeWork/employer/orderDetail")
    Observable<EmployerReleasedQZDetailBean>employerReleasedQzDetailTask(@Query("id")int pageNo);

    // 雇主全职工种列表
    @GET("api/fullTimeWork/config")
    Observable<QZConfigBean>getQZConfigData(@Query("type")int type);

    // 创建普通会员支付订单
    @GET("api/user/rechargeOrder")
    Observable<TopupBean>createRechargeOrder(@Query("payPrice")float payPrice);

    // 用户充值和提现记录
    @GET("api/user/rechargeDetail")
    Observable<TopupWithdrawBean>getRechargeAndWithdrawRecord(@Query("type")int type);

    // 获取用户订单列表
    @GET("api/partTimeWork/my/orderList")
    Observable<UserOrderBean>getUserOrderListData(@Query("pageNo")int pageNo,@Query("type")int type);

    // 删除全职标签
    @POST("api/fullTimeWork/deleteLabel")
    Observable<ResponseBody> deleteQZLabel(@Query("id") int id);

    // 添加全职标签
    @POST("api/fullTimeWork/addLabel")
    Observable<ResponseBody> addQzLabel(@Query("name") String name);

    // 许愿页面全职添加订单接口
    @POST("api/fullTimeWork/add")
    Observable<ReleaseSuccessBean> releaseQZTask(@Body RequestBody body);

    // 个人用户举报信息
    @GET("api/fullTimeWork/report")
    Observable<ReportDetailBean>getReportDetail(@Query("id")int id,@Query("type")int type);

    // 新增全职订单举报
    @POST("api/fullTimeWork/addReport")
    Observable<ResponseBody>addReport(@Body RequestBody body);

    // 分页查看兼职工单列表,雇主和用户
    @GET("api/partTimeWork/employer/orderList")
    Observable<EmployerUserOrderBean>getEmployerMyUserOrder(@Query("id") int id, @Query("pageNo") int pageNo,
                                                            @Query("type") int type);

    // 雇主兼职任务列表
    @GET("api/partTimeWork/employer/taskList")
    Observable<EmployerTaskBean>getEmployerTaskList(@Query("pageNo") int pageNo, @Query("partType") int partType,
                                                    @Query("queryType") int queryType);

    // 雇主兼职任务详情
    @GET("api/partTimeWork/employer/taskDetail")
    Observable<EmployerTaskDetailBean>getEmployerTaskDetail(@Query("id") int id);

    // 用户模块兼职工单 首页详情
    @GET("api/partTimeWork/my/orderDetail")
    Observable<OrderDetailBean>getOrderDetailData(@Query("id") int id, @Query("type") int type);

    // 初始兼职工单接口
    @GET("api/partTimeWork/config")
    Observable<JZReleaseConfigBean>getJZDataConfig();

    // 发布兼职工单
    @POST("api/partTimeWork/add")
    Observable<ReleaseSuccessBean>releaseJZTask(@Body RequestBody body);

    // 用户与雇主兼职工单各个状态的数量
    @GET("api/partTimeWork/my/OrderCount")
    Observable<OrderNumBean>getOrderNumAndStatus(@Query("userType") int userType);

    // 用户获取个人信息：钱、积分、等级
    @GET("api/user/costDetal")
    Observable<BalanceGetDetailBean>getBalanceDetailData(@Query("userType") int userType);

    // 用户与雇主积分明细
    @GET("api/user/integralDetail")
    Observable<CreditDetailBean>getCreditDetail(@Query("type") int type, @Query("userType") int userType);

    // 用户与雇主账号注销
    @POST("api/user/cancellationUser")
    Observable<ResponseBody>cancellationAccount();

    // 在线人数
    @GET("api/message/getOnLineNum")
    Observable<ResponseBody>getOnLineNum();

    // 修改用户手机号码
    @POST("api/user/updatePhone")
    Observable<ResponseBody> modifyPhoneNumber(@Query("authCode")String smsCode,@Query("phone")String phone);

    // 修改用户密码
    @POST("api/user/updatePassword")
    Observable<ResponseBody> modifyPassword(@Body RequestBody requestBody);

    // 接单
    @POST("api/partTimeWork/grabSingle")
    Observable<ResponseBody>goToRobOrder(@Query("id") int id);

    // 发表评论
    @POST("api/partTimeWork/my/addComment")
    Observable<ResponseBody>goToAddComment(@Body RequestBody requestBody);
    // 上传图片和头像
    @Multipart
    @POST("api/upload/uploadImages")
    Observable<ResponseBody> updateImages(@Part List<MultipartBody.Part> parts, @Part("type") int type);

    // 零工工单处理延时申请
    @POST("api/partTimeWork/my/lateApply")
    Observable<ResponseBody> userLateApply(@Query("day") int day,@Query("id") int id,@Query("type") int type,
                                           @Query("reason") String reason);

    // 零工工单申请
    @POST("api/partTimeWork/my/lateApply")
    Observable<ResponseBody> userLateApply(@Query("id") int id, @Query("type") int type);

    // 用户上班签到、签退
    @POST("api/partTimeWork/my/userSign")
    Observable<ResponseBody> userSignOrOff(@Query("id") int id, @Query("type") int type);

    // 雇主确认签到或结算
    @POST("api/partTimeWork/my/employerConfirmSign")
    Observable<ResponseBody> employerConfirmSignOrSettlement(@Query("id") int id, @Query("type") int type);

    // 雇主发起处理游侠异常申请
    @POST("api/appeal/addAppeal")
    Observable<ResponseBody> employerAppealOrder(@Query("content") String content, @Query("id") int id,@Query("orderNo") String orderNo);

    // 雇主获取异常订单列表
    @GET("api/appeal/list")
    Observable<AppealListBean> getEmployerAppealList(@Query("type") int type);

    // 雇主已败诉，查看结果
    @GET("api/appeal/detail")
    Observable<AbnormalDetailBean> getAbnormalDetailData(@Query("id") int id);

    // 雇主正在申请异常订单
    @GET("api/appeal/status")
    Observable<ResponseBody> employerHandleStatus(@Query("id") int id,@Query("type") int type);

    // 零工工单处理异常申请 不处罚
    @GET("api/appeal/confirmOrRefuse")
    Observable<ResponseBody> userConfirmEarlyBack(@Query("content") String content, @Query("id") int id,@Query("type") int type);

    // 雇主零工工单处理异常申请 雇主确认或拒绝
    @POST("api/partTimeWork/my/confirmOrRefuse")
    Observable<ResponseBody> employerConfirmOrRefuseUser(@Query("id") int id, @Query("type") int type,
                                                         @Query("content") String content);

    // 兼职工单雇主默示取消订单
    @POST("api/partTimeWork/my/cancelOrder")
    Observable<ResponseBody> cancelOrder(@Query("content") String content, @Query("id") int id, @Query("type") int type);

    // 获取账户详情
    @GET("api/popularize/userOrCompany")
    Observable<MyUserOrCompanyBean> getMyUserAndCompanyData(@Query("type") int type);

    // 推广界面
    @GET("api/popularize/list")
    Observable<PopularizePageBean> getPopularizePageData();

    // vip总排名
    @GET("api/popularize/vipWeekly")
    Observable<VipMainPageBean> getVipMainPageData();

    //vip 详细页面
    @GET("api/popularize/vipDetail")
    Observable<VipDetailBean> getVipDetailPageData(@Query("id") int id);

    // 用户/雇主佣金列表
    @GET("api/popularize/details")
    Observable<CommissionDetailBean>getUserCommissionDetail(@Query("lowerLevelUserId") int lowerLevelUserId,@Query("type") int type);

    // 雇主周报数据
    @GET("api/user/employer/weekly")
    Observable<UserWeekReportBean>getEmployerWeekReportData();

    // 雇主 历史单周周报
    @GET("api/user/employer/weekly")
    Observable<UserWeekReportBean>getEmployerHistorySingleWeekReportData(@Query("id") int id);

    // 用户周报数据
    @GET("api/user/weekly")
    Observable<UserWeekReportBean> getUserWeekReport();

    // 用户历史周报
    @GET("api/user/employer/historyWeekly")
    Observable<HistoryReportBean>getHistoryWeekData(@Query("type") int type);

    // 用户历史单周周报
    @GET("api/user/weekly")
    Observable<UserWeekReportBean> getHistorySingleWeekReportData(@Query("id") int id);

    // 用户客服
    @GET("api/message/newChatRecord")
    Observable<ResponseBody>getNewUserMessage(@Query("city") String city);

    // 提交反馈
    @POST("api/user/feedback")
    Observable<ResponseBody>feedbackCommit(@Body RequestBody requestBody);

    // 忘记密码修改密码
    @POST("api/login/updatePassword")
    Observable<ResponseBody>forgetPassword(@Query("authCode")String authCode,@Query("mobile")String phone,@Query("password")String password);

    // 忘记支付密码修改密码
    @POST("api/user/forgetPassword")
    Observable<ResponseBody>forgetPayPassword(@Body RequestBody requestBody);

    // 余额支付
    @POST("api/pay/balancesPay")
    Observable<ResponseBody>balancesPay(@Body RequestBody requestBody);

    // 微信支付
    @POST("api/pay/wxPay")
    Observable<WXBean>WXPay(@Body RequestBody requestBody);

    // 支付宝支付
    @POST("api/pay/aliPay")
    Observable<ResponseBody>alipay(@Body RequestBody requestBody);

    // 微信好友提现
    @POST("api/pay/withdrawMoney")
    Observable<ResponseBody>withdrawMoney(@Body RequestBody requestBody);

    // 小站点配置详情
    @GET("api/team/teamConfig")
    Observable<TeamConfigBean>getTeamConfigData();

    // 添加小站点详情
    @POST("api/team/addTeam")
    Observable<ResponseBody>addLocalTeam(@Body RequestBody requestBody);

    // 小站点列表
    @GET("api/team/teamList")
    Observable<LocalTeamListBean>getLocalTeamData(@Query("city") String localName, @Query("type") int type,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("searchName") String searchName);

    // 列表详情
    @GET("api/team/teamDetail")
    Observable<LocalTeamDetailBean>getLocalTeamDetailData(@Query("id") int id);

    // 删除小站点
    @POST("api/team/deleteTeam")
    Observable<ResponseBody>deleteLocalTeam(@Query("id") int id);

    // 用户首页轮播图广告
    @GET("api/config/advertList")
    Observable<ResponseBody>getAdvertPicData();

    // 单图片上传
    @Multipart
    @POST("api/upload/uploadImage")
    Observable<ResponseBody> updateSinglePic(@Part MultipartBody.Part file, @Part("type") int type);

    // 用户完善个人信息
    @POST("api/user/addUserInfo")
    Observable<ResponseBody> perfectModifyPersonalInfo(@Body RequestBody requestBody);

    // 用户实名认证
    @POST("api/authentication/add")
    Observable<ResponseBody> personalRealNameCertification(@Body RequestBody requestBody);

    // 查看雇主想要的所有信息
    @GET("api/authentication/getInfo")
    Observable<CCUserIdInfoBean>getSaveCompanyPersonalInfo();

    // 所有鉴权信息
    @GET("api/authentication/getAuthInfo")
    Observable<AllCertificationData>getAllCertificationInfo();

    // 保存实名认证信息
    @POST("api/authentication/addInfo")
    Observable<ResponseBody>saveCompanyPersonalInfo(@Body RequestBody requestBody);

    // 简历详情
    @GET("api/partTimeWork/employer/partUserInfo")
    Observable<HaveUserInfoBean>getHaveSignUserInfoData(@Query("id") int id);

    // 简历详情
    @GET("api/user/collect/userInfo")
    Observable<HaveUserInfoBean>getHaveCollectUserInfoData(@Query("userId") int id);

    // 删除消息记录
    @POST("api/message/batchDelete")
    Observable<ResponseBody>batchDeleteAllMessage(@Query("messageType") int messageType, @Query("userType") int userType);

    // 聊天
    @POST("api/message/addChatRecord")
    Observable<ResponseBody>addBMServiceMessage(@Body RequestBody body);

    // 聊天记录
    @GET("api/message/chatRecord")
    Observable<BMMessageBean>getBMServiceMessage(@Query("city")String city,@Query("pageNo")int pageNo);

    // 地点定位
    @GET("api/area/getCity")
    Observable<CityAreaBean>getCityAreaListData(@Query("cityName")String cityName);

    // 积分奖励配置详情
    @GET("api/reward/config")
    Observable<RewardConfigBean> getRewardConfigData();

    // 悬赏任务详情
    @GET("api/reward/detail")
    Observable<RewardDetailBean> getRewardDetailData(@Query("id") int id, @Query("latitude") String latitude,
                                                     @Query("longitude") String longitude);

    // 悬赏任务列表
    @POST("api/reward/list")
    Observable<RewardListBean> getRewardListData(@Body RequestBody requestBody);

    // 悬赏任务收藏
    @POST("api/user/collect/task")
    Observable<UserCollectNewTaskBean>getCollectNewTasks(@Body RequestBody body);

    // 取消收藏
    @POST("api/user/collect/cancel")
    Observable<ResponseBody>cancelCollectEmployer(@Query("id") int id);

    // 收藏列表
    @GET("api/user/collect/list")
    Observable<CollectionBean> getCollectionListData(@Query("type") int type,@Query("pageNo") int pageNo);

    // 通用问题
    @GET("api/user/question")
    Observable<CommonQuestionBean> getCommentQuestionData();

    // 更新位置信息
    @GET("api/user/collect/refreshInfo")
    Observable<UserInfoBean>updateUserPosition(@Query("latitude")String latitude,@Query("longitude")String longitude);

    // 查看面试要求
    @GET("api/fullTimeWork/my/getInterview")
    Observable<InterviewRequireBean>lookInterviewRequire(@Query("id")int pageNo, @Query("type") int type);

    // 用户面试签到
    @POST("api/fullTimeWork/interviewSign")
    Observable<ResponseBody> userInterviewSignIn(@Query("id")int pageNo, @Query("type") int signType,
                                                 @Query("latitude")String latitude, @Query("longitude")String longitude);

    // 查看雇主要报到的内容和要求
    @GET("api/fullTimeWork/my/requirement")
    Observable<ResponseBody> lookEntryPositionRequire(@Query("id") int id);

    // 全职通过报到
    @POST("api/fullTimeWork/employer/admission")
    Observable<InterViewPayDoneBean> employerAdmission(@Query("id") int id, @Query("type") int type);

    // 点击通知未到确认或未到申请
    @POST("api/partTimeWork/my/examineAbsence")
    Observable<ResponseBody> lackWorkConfirm(@Query("id") int id, @Query("type") int type);


    // 零工工单延时申请，雇主审核
    @POST("api/partTimeWork/my/examineLateApply")
    Observable<ResponseBody> employerRefuseOrAgreeLateApply(@Query("id") int id, @Query("type") int type);

    // 雇主拒绝面试
    @POST("api/fullTimeWork/employer/refuse")
    Observable<ResponseBody> employerRefuseInterView(@Query("id") int id);

    // 提醒雇主结算
    @GET("api/reward/my/remindEmployer")
    Observable<ResponseBody> promptEmployerSettlement(@Query("id") int id);

    // 收藏已报名未入职用户
    @POST("api/partTimeWork/collectWorker")
    Observable<ResponseBody> collectHaveSignUser(@Query("id") int id, @Query("type") int type);

    // 用户接收雇主确认入职的悬赏订单
    @GET("api/reward/takeReward")
    Observable<ResponseBody> receiveRewardTask(@Query("id") int id);

    // 按名称搜索职位
    @POST("api/user/collect/task")
    Observable<UserCollectNewTaskBean> searchPositionFromName(@Body RequestBody requestBody);

    // 所有悬赏任务列表
    @POST("api/reward/findAll")
    Observable<AllRewardBean> getAllRewardListData(@Body RequestBody requestBody);

    // 上班中是否设置吗信息
    @POST("api/laborMarket/getInfo")
    Observable<LaborHaveSetInfoBean>getHaveSetLaborInfo();

    // 设置劳务市场信息
    @POST("api/laborMarket/addInfo")
    Observable<ResponseBody>setLaborInfo(@Body RequestBody requestBody);

    // 同意邀请面试就报名
    @POST("api/fullTimeWork/my/agreeEntry")
    Observable<ResponseBody>agreeEntry(@Query("id") int id,@Query("type") int type);

    // 面试支付
    @POST("api/fullTimeWork/employer/payInterview")
    Observable<InterViewPayDoneBean>employerInviteInterviewPay(@Query("id") int id);

    // 申诉主题
    @GET("api/appeal/appealTheme")
    Observable<ThemeBean> getAppealThemeData();

    // 悬赏跟踪详情
    @GET("api/reward/my/orderList")
    Observable<RewardOrderBean> getRewardOrderList(@Query("pageNo")int pageNo, @Query("status")int status, @Query("type")int type);

    // 悬赏用户签到、签退
    @GET("api/reward/my/userSign")
    Observable<ResponseBody> rewardUserSignOrOff(@Query("id")int id, @Query("type")int type);

    // 悬赏雇主确认签到、签退
    @GET("api/reward/my/employerConfirmSign")
    Observable<ResponseBody> rewardConfirmSignOrOff(@Query("id")int id, @Query("type")int type);

    // 发布悬赏任务
    @POST("api/reward/add")
    Observable<RewardReleaseSuccessBean> releaseRewardTask(@Body RequestBody requestBody);

    // 在线劳务人员列表
    @POST("api/laborMarket/onlineList")
    Observable<LaborWorkerBean>getOnLineLaborWorkers(@Body RequestBody requestBody);

    // 用户查看详情
    @POST("api/laborMarket/onlineDetails")
    Observable<LaborWorkerDetailBean>getLaborWorkerDetailData(@Query("id") int id);

    // 劳务市场配置详情
    @GET("api/laborMarket/config")
    Observable<LaborConfigBean> getLaborConfigData();

    // 雇主同意或拒绝发放奖金
    @GET("api/fullTimeWork/sendBonus")
    Observable<ResponseBody> employerAgreeOrRefuseSendReward(@Query("orderId") int orderId, @Query("type") int type);

    // 大V专员
    @POST("api/reward/specialAgent")
    Observable<SpecialWorkerBean> getSpecialWorkers(@Query("latitude") String latitude, @Query("longitude") String longitude);

    // 广告详情
    @GET("api/config/advertDetail")
    Observable<AdvertiseDetailBean> getadvertDetailData(@Query("id") int id);

    // 雇主查看全职报名用户列表
    @GET("api/fullTimeWork/employer/userList")
    Observable<EmployerQZSignUserBean> employerQzSignUserList(@Query("id") int id, @Query("type") int type);

    // 参加全职的用户简历详情
    @GET("api/fullTimeWork/employer/userDetail")
    Observable<EmployerQZSignUserDetailBean> employerQZSignUserDetail(@Query("id") int id);

}
