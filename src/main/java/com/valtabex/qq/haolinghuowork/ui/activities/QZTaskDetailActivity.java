/*
 * Shows one full-time job's details, fetched by the presenter for the task id taken from the
 * launching intent, and fills the page, the related-job list and an optional top-placement
 * countdown from the single detail callback. The presenter reports back through the QZWorkView
 * callbacks this activity implements. Those callbacks, the button clicks and onActivityResult
 * share the loaded qzDetailBean, the taskId and the CountDownTimer. Signing up, sharing, reporting
 * and collecting the employer first check ConstantInfo.userId and send a signed-out user to login.
 * Signing up then passes through a balance check and resume selection before the presenter submits
 * it.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.QZConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.QZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.QZListBean;
import com.valtabex.qq.haolinghuowork.service.model.ReleaseSuccessBean;
import com.valtabex.qq.haolinghuowork.service.presenter.QZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.QZWorkView;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.QZTaskListAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.ui.widgets.QualificationTagGroupView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.NetWorkerUtil;
import com.valtabex.qq.haolinghuowork.utils.PhoneUtils;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QZTaskDetailActivity extends BaseOneActivity implements QZWorkView {
    /**
     * Request code used for every screen this activity starts for a result: login, resume manager
     * and top-up.
     */
    public static final int REQUEST_CODE_QZ_DETAIL = 11;
    /**
     * Result code a returning screen sets to deliver a chosen "resumeId", which makes
     * onActivityResult submit the sign-up.
     */
    public static final int RESULT_CODE_QZ_DETAIL = 12;
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题名称
    @BindView(R.id.tv_hour)
    TextView tvHour;//时
    @BindView(R.id.tv_minute)
    TextView tvMinute;//分
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;//秒
    @BindView(R.id.tv_qz_release_time)
    TextView tvQzReleaseTime;//全职任务发布时间
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;//全职详情查看数量
    @BindView(R.id.tv_report_company)
    TextView tvReportCompany;//全职任务举报公司
    @BindView(R.id.tv_qz_job_name)
    TextView tvQzJobName;//全职详情工作名称
    @BindView(R.id.tv_education_require)
    TextView tvEducationRequire;//学历要求
    @BindView(R.id.tv_work_experience_require)
    TextView tvWorkExperienceRequire;//工作经验要求
    @BindView(R.id.tv_qz_work_release)
    TextView tvQzWorkRelease;//全职详情发布人
    @BindView(R.id.tv_qz_reward_day)
    TextView tvQzRewardDay;//全职奖励收益日期
    @BindView(R.id.tv_qz_reward)
    TextView tvQzReward;//奖励金额
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;//工作地点
    @BindView(R.id.tv_qz_work_require)
    TextView tvQzWorkRequire;//岗位要求
    @BindView(R.id.tv_work_qz_describe)
    TextView tvWorkQzDescribe;//工作描述
    @BindView(R.id.gv_qz_work_picture)
    MyGridView gvQzWorkPicture;//任务背景图片
    @BindView(R.id.btn_share)
    Button btnShare;//分享
    @BindView(R.id.rl_qz_detail)
    RelativeLayout rlQzDetail;//全职任务详情最外层的RelativeLayout
    @BindView(R.id.rv_more_qz)
    RecyclerView rvMoreQz;//更多全职任务
    @BindView(R.id.tv_sign_qz)
    TextView tvSignQz;//已报名人数
    @BindView(R.id.look_more_qz_info)
    TextView lookMoreQzInfo;//查看更多全职信息
    @BindView(R.id.ll_company)
    LinearLayout llCompany;//企业信息模块
    @BindView(R.id.tv_qz_award)
    TextView tvQzAward;//平台支付奖励金
    @BindView(R.id.tv_qz_company_name)
    TextView tvQzCompanyName;//企业名称
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;//企业规模
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;//企业介绍
    @BindView(R.id.ll_employer)
    LinearLayout llEmployer;//雇主信息模块
    @BindView(R.id.tv_employers_name)
    TextView tvEmployersName;//雇主姓名
    @BindView(R.id.tv_employer_credit)
    TextView tvEmployerCredit;//雇主信用分
    @BindView(R.id.tv_employer_desc)
    TextView tvEmployerDesc;//雇主简介
    @BindView(R.id.ll_qz_detail_reward)
    LinearLayout llQzDetailReward;//详情奖励模块
    @BindView(R.id.qz_label)
    QualificationTagGroupView qzLabel;//标签
    @BindView(R.id.tv_kefu)
    TextView tvKefu;//联系客服
    @BindView(R.id.qz_company_icon)
    ImageView qzCompanyIcon;
    @BindView(R.id.ll_more_no_data)
    LinearLayout llMoreNoData;//更多全职暂无数据
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_prompt_certification)
    TextView tvPromptCertification;//信息模块是否认证提示语
    @BindView(R.id.cb_collect_employers)
    CheckBox cbCollectEmployers;//收藏雇主
    @BindView(R.id.tv_qz_work_effectiveDate)
    TextView tvQzWorkEffectiveDate;//详情上的有效时间
    @BindView(R.id.qz_task_area)
    TextView qzTaskArea;//工作地点后边地址
    @BindView(R.id.qz_salary_range)
    TextView qzSalaryRange;//工资范围
    /**
     * Id of the job shown; read from the intent extra "taskId", defaulting to 0, and sent with
     * every detail, collect and sign-up request.
     */
    private int taskId;
    /**
     * Launch mode from the intent; 2 hides the bottom bar.
     */
    private int type;
    private QZTaskListAdapter qzTaskListAdapter;
    /**
     * Reused list of related jobs, cleared and refilled on each detail load before being handed to
     * the adapter.
     */
    private List<QZListBean.DataBean.ListBean> mQZData;
    private QZWorkPresenter qzWorkPresenter;
    /**
     * Last detail response; null until the first load succeeds, so click handlers that read it
     * check for null first.
     */
    private QZDetailBean qzDetailBean;
    /**
     * Countdown for a top-placed job; replaced on every detail load, cancelled in onStop and
     * onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds left until the detail's end timestamp, or 0 when the response gives an empty
     * end time; the countdown only starts when this is positive.
     */
    private long timeStamp;
    private PopupWindow popCollect;
    private PopupWindow popBalance;
    /**
     * Resume chosen on the resume screen, read in onActivityResult and passed to the sign-up
     * request.
     */
    private int resumeId = 0;
    private int lookType = 0;//1搜人功能过来的
    /**
     * Set when the collect popup's cancel button unchecks the box, so the box's click handler can
     * tell that case apart from a real "cancel collect" tap.
     */
    private boolean isClickCancel;
    private CustomDialog customDialog;
    private GlideUtil glideUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_qz_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Reset so no countdown runs until a detail response supplies an end time.
        timeStamp = 0;
        tvTitle.setText("全职详情");
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();
        if (getIntent() != null) {
            taskId = this.getIntent().getIntExtra("taskId", 0);
            type = this.getIntent().getIntExtra("type", 0);
            lookType = this.getIntent().getIntExtra("lookType", 0);
            if (type == 2) {//来自我的报名 没有底部栏
                rlBottom.setVisibility(View.GONE);
            }
        }
        mQZData = new ArrayList<>();
        // The presenter is created and attached to this view before the first detail request
        // below, because its results arrive only through the view callbacks.
        qzWorkPresenter = new QZWorkPresenter(this);
        qzWorkPresenter.onCreate();
        qzWorkPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override//禁止RecycleView的滑动
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMoreQz.setLayoutManager(manager);
        qzTaskListAdapter = new QZTaskListAdapter(this);
        rvMoreQz.setAdapter(qzTaskListAdapter);
        // Tapping a row in the related-job list opens a new detail screen for that row, stacked on
        // top of this one.
        qzTaskListAdapter.setOnClickListener(new QZTaskListAdapter.OnClickSignListener() {
            @Override
            public void onClickSign(int position) {
                Intent intent = new Intent(QZTaskDetailActivity.this, QZTaskDetailActivity.class);
                intent.putExtra("taskId", position);
                startActivity(intent);
            }
        });

        // Initial detail load; the current location is sent as strings so the response can carry
        // distances for the job and the related jobs.
        qzWorkPresenter.getFullTimeDetail(taskId, String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
        cbCollectEmployers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Signed-out users are sent to login, and the box is unchecked again so it does
                // not show a collect that was never sent.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(QZTaskDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    cbCollectEmployers.setChecked(false);
                } else {
                    // Checking the box only opens the confirm popup; the collect request (type 1)
                    // is sent from that popup's confirm button, and unchecking sends type 2 at
                    // once.
                    if (cbCollectEmployers.isChecked()) {
                        isClickCancel = false;
                        //弹出收藏确认弹窗
                        popCollectEmployers();
                    } else {//取消收藏
                        // isClickCancel is set when the popup's cancel button unchecks the box.
                        // setChecked does not call onClick, so the flag is cleared again when the
                        // box is next checked.
                        if (!isClickCancel) {//点确定的的取消收藏
                            qzWorkPresenter.collectOrCancelEmployer("", taskId, 2);
                        } else {//不做操作
                            isClickCancel = false;
                            ToastUtil.showToast("我点击了取消");
                        }
                    }
                }
            }
        });

    }

    @OnClick({R.id.btn_share, R.id.ll_qz_sign, R.id.tv_qz_work_release, R.id.look_more_qz_info, R.id.tv_kefu, R.id.iv_back, R.id.tv_report_company, R.id.tv_reward_rule, R.id.rl_click_work_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Share text is job name, monthly salary and labels on three lines, or empty if the
            // detail has not loaded; the link carries taskId and the current userId.
            case R.id.btn_share://分享
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_QZ_DETAIL);
                } else {
                    String shardContent = "";
                    if (qzDetailBean != null) {
                        shardContent = qzDetailBean.getData().getJobName() + "\n" + qzDetailBean.getData().getSalary() + "元/月" + "\n" + qzDetailBean.getData().getLabel();
                    }
                    PopupWindowUtils.showShareBoard(this, rlQzDetail, ConstantInfo.shareImg, "好灵活全职", shardContent, "http://api.jobs.example/web/fullTime.html?id=" + taskId + "&userid=" + ConstantInfo.userId, umShareListener);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_qz_sign:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_QZ_DETAIL);
                } else {
                    // The balance string is parsed on each tap; a value below 10, such as "9.5",
                    // opens the top-up prompt, while "10" or more opens the resume manager with
                    // whichType 1.
                    if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                        //弹出余额不足弹窗
                        popJudgeBalance();

                    } else {
                        Intent intent = new Intent(this, ResumeManagerActivity.class);
                        intent.putExtra("whichType", 1);//1代表全职来的
                        startActivityForResult(intent, REQUEST_CODE_QZ_DETAIL);
                    }

                }
                break;
            case R.id.tv_qz_work_release://电话
                // Dialing only happens for screens opened with lookType 1 after the detail has
                // loaded; the number is taken from the release-user text by PhoneUtils.getTelnum.
                if (lookType == 1 && qzDetailBean != null) {//搜任务过来的只有工作详情可以打电话且直接拨号
                    String mPhone = PhoneUtils.getTelnum(qzDetailBean.getData().getReleaseUser());
                    Log.i("phone", mPhone);
                    PopupWindowUtils.requestPermission(mPhone, this);
                }
                break;
            case R.id.look_more_qz_info://查看更多信息
                // The info screen opens even before the detail loads, just without any of the
                // salary and condition extras.
                Intent intent = new Intent(this, LookMoreQzInfoActivity.class);
                if (qzDetailBean != null) {
                    intent.putExtra("bottomSalary", qzDetailBean.getData().getBottomSalary());
                    intent.putExtra("countSalary", qzDetailBean.getData().getCountSalary());
                    intent.putExtra("totalSalary", qzDetailBean.getData().getTotalSalary());
                    intent.putExtra("regionRequire", qzDetailBean.getData().getRegionRequire());
                    intent.putExtra("nationRequire", qzDetailBean.getData().getNationRequire());
                    intent.putExtra("restDay", qzDetailBean.getData().getRestDay());
                    intent.putExtra("overTime", qzDetailBean.getData().getOverTime());
                    intent.putExtra("overTimeSalary", qzDetailBean.getData().getOverTimeSalary());
                    intent.putExtra("sendSalaryDate", qzDetailBean.getData().getSendSalaryDate());
                    intent.putExtra("trainDate", qzDetailBean.getData().getTrainDate());
                    intent.putExtra("trainSalary", qzDetailBean.getData().getTrainSalary());
                    intent.putExtra("internship", qzDetailBean.getData().getInternship());
                    intent.putExtra("contract", qzDetailBean.getData().getContract());
                    intent.putExtra("insurance", qzDetailBean.getData().getInsurance());
                    intent.putExtra("classSystem", qzDetailBean.getData().getClassSystem());
                    intent.putExtra("age", qzDetailBean.getData().getAge());
                    intent.putExtra("companyWelfare", qzDetailBean.getData().getCompanyWelfare());
                }
                startActivity(intent);
                break;
            case R.id.tv_kefu://联系客服
                PopupWindowUtils.popCallPhone(this, rlQzDetail, 1);
                break;
            case R.id.tv_report_company://举报企业
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent1 = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_QZ_DETAIL);
                } else {
                    Intent intent1 = new Intent(this, ReportEmployerActivity.class);
                    if (qzDetailBean != null) {
                        intent1.putExtra("type", 1);//1代表全职任务
                        intent1.putExtra("id", qzDetailBean.getData().getId());//申请id
                        // The report screen gets the salary text currently shown in qzSalaryRange
                        // as its title.
                        intent1.putExtra("title", qzSalaryRange.getText().toString());
                        startActivity(intent1);
                    } else {
                        ToastUtil.showToast("暂时无法举报！");
                    }
                }
                break;
            case R.id.tv_reward_rule://奖励规则
                if (qzDetailBean != null) {
                    Intent intent1 = new Intent(this, CommonRichTextActivity.class);
                    intent1.putExtra("type", 2);
                    intent1.putExtra("title", "入职奖励金规则");
                    intent1.putExtra("rich", ConstantInfo.rewardRule);
                    startActivity(intent1);
                }
                break;
            // Opens the map route screen with the job's coordinates and address; the distance is
            // turned into a string by appending it to an empty string.
            case R.id.rl_click_work_place:
                if(qzDetailBean!=null) {
                        Intent intent1 = new Intent(this, MapPathDetailActivity.class);
                        intent1.putExtra("lat", qzDetailBean.getData().getLatitude());
                        intent1.putExtra("lng", qzDetailBean.getData().getLongitude());
                        intent1.putExtra("address", qzDetailBean.getData().getWorkAddress());
                        intent1.putExtra("employer", qzDetailBean.getData().getJobName());//工作名称
                        intent1.putExtra("location", qzDetailBean.getData().getDistance() + "");//距离
                        startActivity(intent1);
                }
                break;
        }
    }


    @Override
    public void showProgress() {
        // The loading dialog is only shown when NetWorkerUtil.isLiving reports true for this
        // activity.
        if (NetWorkerUtil.isLiving(this)) {
            customDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // The dialog is dismissed only if it is showing and the activity, checked through a weak
        // reference, still passes NetWorkerUtil.isExist_Living.
        WeakReference<Activity> weakReference = new WeakReference<>(this);
        if (NetWorkerUtil.isShowing(customDialog)) {
            if (NetWorkerUtil.isExist_Living(weakReference)) {
                customDialog.dismiss();
            }
        }
    }

    /**
     * QZWorkView callbacks for config, city, list, image upload, release and label results have
     * empty bodies here; this screen only uses detail, sign-up and collect results.
     */
    @Override
    public void getQZConfigDataSuccess(QZConfigBean msg) {

    }

    @Override
    public void getQZConfigDataFailed(String msg) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean msg) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getQZListDataSuccess(QZListBean mQzListBean) {


    }

    @Override
    public void getQZListDataFailed(String message) {

    }

    @Override
    public void getFullWorkDetailSuccess(QZDetailBean mQzDetailBean) {
        // All binding is skipped when tvQzAward is null, so a response that arrives while the
        // views are not bound changes nothing, including qzDetailBean.
        if (tvQzAward != null) {
            qzDetailBean = mQzDetailBean;
            if (!"".equals(mQzDetailBean.getData().getEndTimeStamp())) {
                // Example: an end timestamp 90,000 ms after the current clock gives timeStamp
                // 90000, a 90-second countdown.
                timeStamp = Long.parseLong(mQzDetailBean.getData().getEndTimeStamp()) - System.currentTimeMillis();
            } else {
                timeStamp = 0;
            }
            // Settlement value 1 labels the reward as paid by the platform; any other value labels
            // it as paid offline.
            if (mQzDetailBean.getData().getSettlementType().getValue() == 1) {//平台支付
                tvQzAward.setText("平台支付奖励金");
            } else {//线下支付
                tvQzAward.setText("线下支付奖励金");
            }
            // A null reward hides both the reward block and its payment label; any reward shows
            // them again after an earlier load hid them.
            if (mQzDetailBean.getData().getReward() == null) {//没有奖励金
                tvQzAward.setVisibility(View.GONE);
                llQzDetailReward.setVisibility(View.GONE);
            } else {
                llQzDetailReward.setVisibility(View.VISIBLE);
                tvQzAward.setVisibility(View.VISIBLE);
            }
            // Old tags are removed first so a reload does not append a second set; a null label
            // then leaves the group's visibility as it was.
            qzLabel.removeAllViews();
            //详情上标签
            if (mQzDetailBean.getData().getLabel() != null) {
                if ("".equals(mQzDetailBean.getData().getLabel())) {
                    qzLabel.setVisibility(View.GONE);
                } else {
                    qzLabel.setVisibility(View.VISIBLE);
                    // Labels come as one comma-separated string, so "a,b" becomes two tags;
                    // tapping a tag does nothing.
                    qzLabel.initViews(1, mQzDetailBean.getData().getLabel().split(","), new QualificationTagGroupView.OnItemClick() {
                        @Override
                        public void onClick(int position, View view) {

                        }
                    });
                }
            }
            tvQzWorkEffectiveDate.setText(mQzDetailBean.getData().getEffectiveDate());
            tvSignQz.setText("(已报名" + mQzDetailBean.getData().getEnrollNum() + "人)");
            qzSalaryRange.setText(mQzDetailBean.getData().getSalary() + "元/月");
            qzTaskArea.setText(mQzDetailBean.getData().getRegion());
            tvQzJobName.setText(mQzDetailBean.getData().getJobName() + "/" + mQzDetailBean.getData().getRequireNum() + "人");
            tvQzReleaseTime.setText("发布时间：" + mQzDetailBean.getData().getCreateTime());
            tvLookNum.setText(mQzDetailBean.getData().getBrowseNum() + "人");
            tvEducationRequire.setText(mQzDetailBean.getData().getEduLevel());
            tvWorkExperienceRequire.setText(mQzDetailBean.getData().getWorkYear());
            tvQzWorkRelease.setText(mQzDetailBean.getData().getReleaseUser());
            tvQzRewardDay.setText(mQzDetailBean.getData().getRewardDay() + "日");
            tvQzReward.setText(mQzDetailBean.getData().getReward() + "元");
            tvWorkPlace.setText(mQzDetailBean.getData().getWorkAddress());
            tvQzWorkRequire.setText(mQzDetailBean.getData().getRequireCondition());
            tvWorkQzDescribe.setText(mQzDetailBean.getData().getDescription());
            Drawable drawable_no_auth = getResources().getDrawable(R.mipmap.icon_shiming_b);
            Drawable drawable_auth = getResources().getDrawable(R.mipmap.icon_yishiming);
            //信息模块是是否认证提示语
            if (mQzDetailBean.getData().getAuthType() == 2) {//企业认证
                llCompany.setVisibility(View.VISIBLE);
                // Bounds must be set before setCompoundDrawables, which uses the drawable's bounds
                // as they are, otherwise the icon would not appear.
                drawable_auth.setBounds(0, 0, drawable_auth.getMinimumWidth(), drawable_auth.getMinimumHeight());
                tvPromptCertification.setCompoundDrawables(drawable_auth, null, null, null);
                tvPromptCertification.setText("【企业已认证】");
                if (mQzDetailBean.getData().getCompanyHeadImage() != null) {
                    glideUtil.attach(qzCompanyIcon).loadRectangleWithNull("" + mQzDetailBean.getData().getCompanyHeadImage(), this);
                }
                tvQzCompanyName.setText(mQzDetailBean.getData().getCompanyName() + "");
                tvCompanyDesc.setText(mQzDetailBean.getData().getCompanyIntroduce() + "");
                tvCompanySize.setText("公司规模：" + mQzDetailBean.getData().getCompanySize());
            } else {//未认证
                llCompany.setVisibility(View.GONE);
                drawable_no_auth.setBounds(0, 0, drawable_no_auth.getMinimumWidth(), drawable_no_auth.getMinimumHeight());
                tvPromptCertification.setCompoundDrawables(drawable_no_auth, null, null, null);
                tvPromptCertification.setText("【企业未认证】");
            }
            // setChecked does not invoke the box's OnClickListener, so restoring the saved collect
            // state here sends no collect or cancel request.
            if (mQzDetailBean.getData().getIsCollect() == 0) {//未收藏
                cbCollectEmployers.setChecked(false);
            } else {
                cbCollectEmployers.setChecked(true);
            }

            if (lookType == 0) {
            }

            //详情任务背景图
            if (!(mQzDetailBean.getData().getImages() == null) && !"".equals(mQzDetailBean.getData().getImages())) {
                LaborWorkPicAdapter laborWorkPicAdapter = new LaborWorkPicAdapter(this, Arrays.asList(mQzDetailBean.getData().getImages().split(",")));
                gvQzWorkPicture.setAdapter(laborWorkPicAdapter);
            }
            // Any running countdown is cancelled before a new one is built, so a reload, including
            // the one onFinish triggers, never leaves two timers updating the clock.
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(timeStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms left gives hour 1, minute (3,725,000 - 3,600,000) /
                    // 60,000 = 2, second (125,000 - 120,000) / 1,000 = 5.
                    long hour = millisUntilFinished / 3600000;
                    long minute = (millisUntilFinished - hour * 3600000) / 60000;
                    long second = (millisUntilFinished - hour * 3600000 - minute * 60000) / 1000;
                    //为了防止退出的时候计时器还没停止导致的异常情况进行判空
                    if (timer != null && tvHour != null) {
                        tvHour.setText(hour + "时");
                        tvMinute.setText(minute + "分");
                        tvSeconds.setText(second + "秒");
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends the detail is fetched again, which re-runs this
                    // method with fresh top and end-time values.
                    if (qzWorkPresenter != null) {
                        qzWorkPresenter.getFullTimeDetail(taskId, String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
                    }
                }
            };
            // The countdown block is shown and the timer started only for a top-placed job with
            // time left; otherwise the block is hidden and the timer built above is never started.
            if (mQzDetailBean.getData().getIsTop() == 0) {
                llUpdate.setVisibility(View.GONE);
            } else {
                if (timeStamp > 0) {
                    llUpdate.setVisibility(View.VISIBLE);
                    timer.start();
                } else {
                    //隐藏ll_update控件
                    llUpdate.setVisibility(View.GONE);
                }
            }
            // Auth type 3 shows the personal employer block and hides the company block; type 2
            // does the reverse; any other value leaves the employer block as it was.
            if (mQzDetailBean.getData().getAuthType() == 3) {//个人任务
                llEmployer.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                tvEmployersName.setText(mQzDetailBean.getData().getEmployerName());
                tvEmployerDesc.setText(mQzDetailBean.getData().getIntroduce());
                tvEmployerCredit.setText("信用分：" + mQzDetailBean.getData().getCreditScore());
            } else if (mQzDetailBean.getData().getAuthType() == 2) {//企业任务
                llEmployer.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);

            }
            // Each related job is copied field by field, with a new settlement-type bean, into the
            // list bean type the shared list adapter takes.
            mQZData.clear();
            for (int i = 0; i < mQzDetailBean.getData().getTasks().size(); i++) {
                QZListBean.DataBean.ListBean bean = new QZListBean.DataBean.ListBean();
                bean.setId(mQzDetailBean.getData().getTasks().get(i).getId());
                bean.setDistance(mQzDetailBean.getData().getTasks().get(i).getDistance());
                bean.setEffectiveDay(mQzDetailBean.getData().getTasks().get(i).getEffectiveDay());
                bean.setCreateTime(mQzDetailBean.getData().getTasks().get(i).getCreateTime());
                bean.setRewardDay(mQzDetailBean.getData().getTasks().get(i).getRewardDay());
                bean.setRequireCondition(mQzDetailBean.getData().getTasks().get(i).getRequireCondition());
                bean.setLongitude(mQzDetailBean.getData().getTasks().get(i).getLongitude());
                bean.setLatitude(mQzDetailBean.getData().getTasks().get(i).getLatitude());
                bean.setStreet(mQzDetailBean.getData().getTasks().get(i).getStreet());
                bean.setRegion(mQzDetailBean.getData().getTasks().get(i).getRegion());
                bean.setCity(mQzDetailBean.getData().getTasks().get(i).getCity());
                bean.setProvince(mQzDetailBean.getData().getTasks().get(i).getProvince());
                bean.setCoverImage(mQzDetailBean.getData().getTasks().get(i).getCoverImage());
                bean.setImages(mQzDetailBean.getData().getTasks().get(i).getImages());
                bean.setSalary(mQzDetailBean.getData().getTasks().get(i).getSalary());
                bean.setWorkYear(mQzDetailBean.getData().getTasks().get(i).getWorkYear());
                bean.setRequireNum(mQzDetailBean.getData().getTasks().get(i).getRequireNum());
                bean.setJobName(mQzDetailBean.getData().getTasks().get(i).getJobName());
                bean.setIsShowBar(mQzDetailBean.getData().getTasks().get(i).getIsShowBar());
                bean.setAuthType(mQzDetailBean.getData().getTasks().get(i).getAuthType());
                bean.setBrowseNum(mQzDetailBean.getData().getTasks().get(i).getBrowseNum());
                bean.setCompanyHeadImage(mQzDetailBean.getData().getTasks().get(i).getCompanyHeadImage());
                bean.setCompanyIntroduce(mQzDetailBean.getData().getTasks().get(i).getCompanyIntroduce());
                bean.setCompanyName(mQzDetailBean.getData().getTasks().get(i).getCompanyName());
                bean.setCompanySize(mQzDetailBean.getData().getTasks().get(i).getCompanySize());
                bean.setDescription(mQzDetailBean.getData().getTasks().get(i).getDescription());
                bean.setEduLevel(mQzDetailBean.getData().getTasks().get(i).getEduLevel());
                bean.setEnrollNum(mQzDetailBean.getData().getTasks().get(i).getEnrollNum());
                bean.setLabel(mQzDetailBean.getData().getTasks().get(i).getLabel());
                bean.setReleaseUser(mQzDetailBean.getData().getTasks().get(i).getReleaseUser());
                QZListBean.DataBean.ListBean.SettlementTypeBean bean1 = new QZListBean.DataBean.ListBean.SettlementTypeBean();
                bean1.setName(mQzDetailBean.getData().getTasks().get(i).getSettlementType().getName());
                bean1.setValue(mQzDetailBean.getData().getTasks().get(i).getSettlementType().getValue());
                bean.setSettlementType(bean1);
                bean.setWorkAddress(mQzDetailBean.getData().getTasks().get(i).getWorkAddress());
                mQZData.add(bean);
            }
            // With no related tasks, the adapter is given the empty list too, so rows it had before
            // are cleared behind the empty-state view.
            if (mQZData.size() == 0) {
                llMoreNoData.setVisibility(View.VISIBLE);
                qzTaskListAdapter.setData(mQZData);
            } else {
                llMoreNoData.setVisibility(View.GONE);
                qzTaskListAdapter.setData(mQZData);

            }


        }
    }

    /**
     * A failed detail load leaves the page, qzDetailBean and any running countdown as they were.
     */
    @Override
    public void getFullWorkDetailFailed(String msg) {

    }

    @Override
    public void updateImagesSuccess(String img) {

    }

    @Override
    public void updateImagesFailed(String msg) {

    }

    @Override
    public void releaseQzTaskSuccess(ReleaseSuccessBean mReleaseSuccessBean) {

    }

    @Override
    public void releaseQzTaskFailed(String message) {

    }

    @Override
    public void addLabelSuccess(String msg) {

    }

    @Override
    public void addLabelFailed(String msg) {

    }

    @Override
    public void deleteLabelSuccess(String msg) {

    }

    @Override
    public void deleteLabelFailed(String msg) {

    }

    /**
     * After a successful sign-up the message is shown, the sign-up list opens and this screen
     * finishes.
     */
    @Override
    public void signQzTaskSuccess(String msg) {//报名成功
        ToastUtil.showToast(msg);
        Intent intent = new Intent(QZTaskDetailActivity.this, QZSignListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void signQzTaskFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void collectOrCancelSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void collectOrCancelFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Share results from the share library; a success toast is skipped when the platform's name is
     * "WEIXIN".
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            if (!"WEIXIN".equals(platform + "")) {
                ToastUtil.showToast(platform + " 分享成功啦");
            }

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(platform + " 分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(platform + " 分享取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share library first so it can finish its own login or share
        // flows before the codes are checked here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Result 12 carries the chosen resume id (default 0 when absent) and submits the sign-up
        // for this task.
        if (requestCode == REQUEST_CODE_QZ_DETAIL && resultCode == RESULT_CODE_QZ_DETAIL) {//点击报名--有简历跳到选择简历界面
            resumeId = data.getIntExtra("resumeId", 0);
            qzWorkPresenter.gotoSignQzTask(taskId, resumeId);
        } else if (requestCode == REQUEST_CODE_QZ_DETAIL && resultCode == 13) {//点击报名--无简历跳到创建简历界面
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                //弹出余额不足弹窗
                popJudgeBalance();

            } else {
                Intent intent1 = new Intent(this, ResumeManagerActivity.class);
                intent1.putExtra("whichType", 1);//1代表全职来的
                startActivityForResult(intent1, REQUEST_CODE_QZ_DETAIL);
            }
        }
    }

    /**
     * 弹出收藏雇主的popupwindow
     */
    public void popCollectEmployers() {
        final EditText edInputRemark;
        Button btnConfirm;
        TextView tvCancel;
        TextView tvPromptCollect;
        // One-element array so the anonymous confirm and dismiss listeners can share a flag; it
        // stays false unless confirm was pressed.
        final boolean[] confirmed = {false};
        popCollect = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_collect_window, null);
        edInputRemark = convertView.findViewById(R.id.edt_input_remark);
        btnConfirm = convertView.findViewById(R.id.btn_confirm);
        tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvPromptCollect = convertView.findViewById(R.id.tv_prompt_collect);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCollect.dismiss();
            }
        });

        tvPromptCollect.setVisibility(View.VISIBLE);
        edInputRemark.setVisibility(View.GONE);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The collect request is sent before dismissing, and the flag is set first so the
                // dismiss listener keeps the box checked.
                qzWorkPresenter.collectOrCancelEmployer("", taskId, 1);
                confirmed[0] = true;
                popCollect.dismiss();
            }
        });
        // This listener replaces the one set above; cancel sets isClickCancel and unchecks the box
        // before dismissing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickCancel = true;
                cbCollectEmployers.setChecked(false);
                popCollect.dismiss();
            }
        });
        popCollect.setContentView(convertView);
        popCollect.setWidth(MyApplication.getPxFromDp(310));
        popCollect.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popCollect.setBackgroundDrawable(new ColorDrawable(0));
        popCollect.setTouchable(true); // 设置popupwindow可点击
        popCollect.setOutsideTouchable(true); // 设置popupwindow外部可点击
        popCollect.setAnimationStyle(R.style.style_down_to_up_animation);
        // The window is dimmed while a popup is open. The dismiss listener puts the alpha back to
        // 1 however the popup closes.
        backgroundAlpha(0.3f);
        popCollect.setFocusable(true);
        popCollect.showAtLocation(findViewById(R.id.rl_qz_detail), Gravity.CENTER, 0, 0);
        // Dismissal by an outside touch or back press also lands here; without a confirm, the box
        // is unchecked so it does not show an unsent collect.
        popCollect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (!confirmed[0]) {
                    cbCollectEmployers.setChecked(false);
                }
            }
        });
    }

    /**
     * Prompt shown when the balance is below 10; top-up returns through onActivityResult with the
     * same request code, and cancel just closes the popup.
     */
    public void popJudgeBalance() {
        Button btnTopUp;
        TextView tvCancel;
        TextView tvBalancePrompt;
        popBalance = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_balance_window, null);
        tvBalancePrompt = convertView.findViewById(R.id.tv_balance_prompt);
        btnTopUp = convertView.findViewById(R.id.btn_top_up);
        tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvBalancePrompt.setText("立即报名要交10元押金，如果企业邀请您面试您不去，押金不退，其余的情况都会退还押金。您现在余额已不足10元，如果想继续报名，您需要取消当前已报名的职位或是去充值余额。是否确定去充值余额？");
        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QZTaskDetailActivity.this, TopUpActivity.class);
                startActivityForResult(intent, REQUEST_CODE_QZ_DETAIL);
                popBalance.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBalance.dismiss();
            }
        });
        popBalance.setContentView(convertView);
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popBalance.setBackgroundDrawable(new ColorDrawable(0));
        popBalance.setTouchable(true); // 设置popupwindow可点击
        popBalance.setOutsideTouchable(true); // 设置popupwindow外部可点击
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        popBalance.showAtLocation(findViewById(R.id.rl_qz_detail), Gravity.CENTER, 0, 0);
        // The shared dismiss listener only restores the window's alpha, whichever button closed
        // the popup.
        popBalance.setOnDismissListener(new poponDismissListener());
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Dims or restores the whole activity window by rewriting its alpha attribute; popups pass 0.3
     * on open and 1 on dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The countdown is stopped while the screen is not visible, so ticks and the refetch in
        // onFinish do not run in the background.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen reloads the detail, which rebuilds the countdown from a fresh
        // end time and picks up changes made on screens opened from here.
        if (qzWorkPresenter != null) {
            qzWorkPresenter.getFullTimeDetail(taskId, String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is also stopped here.
        if (timer != null) {
            timer.cancel();
        }
        // The loading dialog is dismissed so it is not left attached to a destroyed activity.
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }
}
