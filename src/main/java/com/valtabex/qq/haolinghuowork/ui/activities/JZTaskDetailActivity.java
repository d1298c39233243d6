/*
 * Shows one part-time or labor task, fetched by the id passed in the intent, and lets the user
 * grab it, save its employer with a remark, share it, report it or open its map route. init
 * attaches the presenter before it requests the detail. getJZTaskDetailSuccess then stores the
 * result in mJzTaskDetailBean, fills every section, starts the countdown to the start time and
 * copies related tasks into mJZListData for the lower list. Both grab paths (this task and a
 * listed task) check login, labor setup and a balance of at least 10. They record their target in
 * selectRobPosition so that onActivityResult can resume the same grab after a top-up.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.Color;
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
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.LaborWorkerDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.ui.adapters.EmployersEvaluationAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.PartWorkAdapter;
import com.valtabex.qq.haolinghuowork.ui.adapters.WorkDescPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements JZWorkView so the presenter can call back into this screen. Only the progress,
 * task-detail, collect-success and rob-order callbacks have bodies; the list, area, classify,
 * order, sign, late-apply and comment callbacks are empty here.
 */
public class JZTaskDetailActivity extends BaseOneActivity implements JZWorkView {


    /**
     * View fields annotated for ButterKnife binding to ids in the activity_jz_detail layout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_jz_detail)
    RelativeLayout rlJzDetail;
    @BindView(R.id.rv_more_jz)
    RecyclerView rvMoreJz;
    @BindView(R.id.tv_jz_salary)
    TextView tvJzSalary;
    /**
     * Shows a "(上午)" or "(下午)" suffix by the salary; it is hidden when the task's hourlyType is 1.
     */
    @BindView(R.id.task_hourly_type)
    TextView taskHourlyType;
    @BindView(R.id.tv_on_off_line_desc)
    TextView tvOnOffLineDesc;
    /**
     * Remark row shown only when the employer is already saved; iv_close hides it for this view of
     * the screen.
     */
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_jz_task_name)
    TextView tvJzTaskName;
    @BindView(R.id.tv_jz_type)
    TextView tvJzType;
    /**
     * Detail block that tv_click_look_process expands and collapses, swapping the arrow icon on
     * that text each time.
     */
    @BindView(R.id.ll_work_detail_process)
    LinearLayout llWorkDetailProcess;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_work_detail_time)
    TextView tvWorkDetailTime;
    @BindView(R.id.tv_work_welfare)
    TextView tvWorkWelfare;
    @BindView(R.id.ll_welfare_tip)
    LinearLayout llWelfareTip;
    @BindView(R.id.tv_work_subsidies)
    TextView tvWorkSubsidies;
    @BindView(R.id.tv_work_detail_days)
    TextView tvWorkDetailDays;
    @BindView(R.id.tv_click_look_process)
    TextView tvClickLookProcess;
    @BindView(R.id.tv_work_days)
    TextView tvWorkDays;
    @BindView(R.id.tv_work_contact)
    TextView tvWorkContact;
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;
    @BindView(R.id.tv_work_require)
    TextView tvWorkRequire;
    @BindView(R.id.tv_work_question)
    TextView tvWorkQuestion;
    @BindView(R.id.cb_collect_employers)
    CheckBox cbCollectEmployers;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_platform_prompt)
    LinearLayout llPlatformPrompt;
    @BindView(R.id.v_line_platform)
    View vLinePlatform;
    @BindView(R.id.rl_day_diy)
    RelativeLayout rlDayDiy;
    @BindView(R.id.tv_work_jz_describe)
    TextView tvWorkJzDescribe;
    @BindView(R.id.gv_jz_picture)
    MyGridView gvJzPicture;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_remaining_num)
    TextView tvRemainingNum;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    /**
     * Countdown row, visible only while the task start time is still in the future.
     */
    @BindView(R.id.rl_count_down)
    RelativeLayout rlCountDown;
    @BindView(R.id.tv_employers_name)
    TextView tvEmployersName;
    @BindView(R.id.tv_employer_desc)
    TextView tvEmployerDesc;
    @BindView(R.id.tv_employer_credit)
    TextView tvEmployerCredit;
    @BindView(R.id.rl_car_reward)
    RelativeLayout rlCarReward;
    @BindView(R.id.tv_car_reward)
    TextView tvCarReward;
    @BindView(R.id.rl_wage_pressure)
    RelativeLayout rlWagePressure;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.rl_work_subsidies)
    RelativeLayout rlWorkSubsidies;
    @BindView(R.id.rl_work_require)
    RelativeLayout rlWorkRequire;
    @BindView(R.id.ll_evaluate_no_data)
    LinearLayout llEvaluateNoData;
    @BindView(R.id.ll_more_no_data)
    LinearLayout llMoreNoData;
    /**
     * Company block; together with llEmployer it is switched by the task's authType when the
     * detail arrives.
     */
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_employer)
    LinearLayout llEmployer;
    @BindView(R.id.qz_company_icon)
    ImageView qzCompanyIcon;
    @BindView(R.id.tv_qz_company_name)
    TextView tvQzCompanyName;
    @BindView(R.id.tv_prompt_certification)
    TextView tvPromptCertification;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.rv_employers_evaluate)
    RecyclerView rvEmployersEvaluate;

    /**
     * Adapter for the related-task list; it is given mJZListData, so an adapter position is also
     * an index into that list.
     */
    private PartWorkAdapter partWorkAdapter;
    /**
     * Low-balance popup; a new instance is built on each call to popJudgeBalance.
     */
    private PopupWindow popBalance;
    private EmployersEvaluationAdapter evaluationAdapter;
    /**
     * Task id from the "taskId" extra, or 0 when the extra is absent; it is used for the detail
     * request, collecting, grabbing, reporting and the share link.
     */
    private int taskId;
    private PopupWindow popCollect;
    /**
     * Presenter that runs every request here and reports back through the JZWorkView callbacks.
     */
    private JZWorkPresenter jzWorkPresenter;
    /**
     * Related tasks converted from the detail response. The same list object is cleared and
     * refilled on each detail load, and grab handlers read ids and settlement types from it by
     * position.
     */
    private List<JZListBean.DataBean.ListBean> mJZListData;
    /**
     * Stays null until the first successful detail load. Handlers that read task data check it
     * first, so before loading they do nothing or fall back to a toast.
     */
    private JZTaskDetailBean mJzTaskDetailBean;
    private GlideUtil glideUtil;
    private CustomDialog customDialog;
    private WorkDescPicAdapter workDescAdapter;
    /**
     * Countdown to the task start. It is rebuilt on each detail load, stopped in onDestroy and has
     * its onFinish called directly in onStop.
     */
    private CountDownTimer timer;
    /**
     * Milliseconds left until the task start time: the start stamp minus the current time. It is
     * zero or negative once the start has passed.
     */
    private long timeStamp = 0L;

    //判断是否为取消状态的标记
    private boolean isClikCancel;
    /**
     * Value of the "PartOrLabor" extra. Only "labor" changes the first title, and the loaded part
     * type later sets the title again anyway.
     */
    private String mType = "";
    /**
     * Which grab is pending for onActivityResult: -1 means the task shown at the top, and 0 or
     * more is a position in mJZListData.
     */
    private int selectRobPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jz_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // One progress dialog, reused by showProgress and hideProgress for every request.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            taskId = getIntent().getIntExtra("taskId", 0);
            mType = getIntent().getStringExtra("PartOrLabor");
            Log.i("partId", "" + taskId);
            // Sets an early title from the extra. getJZTaskDetailSuccess overwrites it from the
            // real part type, where value 5 means labor.
            if ("labor".equals(mType)) {
                tvTitle.setText("劳务详情");
            } else {
                tvTitle.setText("兼职详情");
            }
        }
        glideUtil = new GlideUtil();
        mJZListData = new ArrayList<>();
        // onCreate runs before attachView, in that order, before any presenter request is made.
        jzWorkPresenter = new JZWorkPresenter(this);
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);

        // Vertical managers with scrolling turned off, so each list lays out inside the page and
        // scrolls with it instead of scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvEmployersEvaluate.setLayoutManager(manager);
        evaluationAdapter = new EmployersEvaluationAdapter(this);
        rvEmployersEvaluate.setAdapter(evaluationAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvMoreJz.setLayoutManager(manager1);
        partWorkAdapter = new PartWorkAdapter(this);
        rvMoreJz.setAdapter(partWorkAdapter);

        // Grab button on a related task. A userId of 0 means nobody is logged in, so the login
        // screen opens instead. Otherwise the checks run against the task at that position.
        partWorkAdapter.setOnRobOrderListener(new PartWorkAdapter.OnClickRobOrderListener() {
            @Override
            public void OnRobOrderListener(int position) {
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(JZTaskDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (mJzTaskDetailBean != null) {
                        // Part type 5 (labor) also needs laborMarketType 2. Any other
                        // laborMarketType sends the user to LaborSetActivity with request code
                        // 119.
                        if (mJZListData.get(position).getPartType().getValue() == 5) {
                            if (ConstantInfo.laborMarketType == 2) {
                                // Records the position before the balance check so that a later
                                // return from top-up can resume this same related task.
                                selectRobPosition = position;
                                // A balance below 10 opens the top-up popup, for example "9.5". At
                                // 10 or more, the confirm prompt is shown for this task's id and
                                // settlement type. A balance string that is not a number makes
                                // parseFloat throw.
                                if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                                    popJudgeBalance();
                                } else {
                                    if (mJzTaskDetailBean != null) {
                                        PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                                jzWorkPresenter, mJZListData.get(position).getId(), mJZListData.get(position).getSettlementType().getValue());
                                    }
                                }
                            } else {
                                ToastUtil.showToast("请先去设置您的劳务信息吧！");
                                Intent intent = new Intent(JZTaskDetailActivity.this, LaborSetActivity.class);
                                startActivityForResult(intent, 119);
                            }
                        } else {
                            selectRobPosition = position;
                            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                                popJudgeBalance();
                            } else {
                                if (mJzTaskDetailBean != null) {
                                    PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                            jzWorkPresenter, mJZListData.get(position).getId(), mJZListData.get(position).getSettlementType().getValue());
                                }
                            }
                        }
                    } else {
                        // Reached before the detail has loaded. The low-balance popup can still
                        // open, but the prompt below is guarded by the same null check, so with
                        // enough balance nothing is shown.
                        selectRobPosition = position;
                        if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                            popJudgeBalance();
                        } else {
                            if (mJzTaskDetailBean != null) {
                                PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                        jzWorkPresenter, mJZListData.get(position).getId(), mJZListData.get(position).getSettlementType().getValue());
                            }
                        }
                    }
                }
            }
        });

        // By the time onClick runs, the checkbox has already toggled. Checked means the user wants
        // to save the employer, so the remark popup opens; unchecked means cancel, which calls the
        // presenter with type 2.
        cbCollectEmployers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(JZTaskDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // The click already ticked the box, so it is unticked again while the user is
                    // sent to log in.
                    cbCollectEmployers.setChecked(false);
                } else {
                    if (cbCollectEmployers.isChecked()) {
                        isClikCancel = false;
                        popCollectEmployers();
                    } else {
                        // isClikCancel is set when the remark popup's cancel unchecks the box;
                        // setChecked does not call onClick, so the flag is cleared again when the
                        // box is next checked.
                        if (!isClikCancel) {
                            // Cancel request: an empty remark, this task id and type 2. The save
                            // path in popCollectEmployers sends type 1.
                            jzWorkPresenter.collectOrCancelEmployer("", taskId, 2);
                        } else {
                            isClikCancel = false;
                            ToastUtil.showToast("我点击了取消");
                        }
                    }
                }
            }
        });
        // Detail request. Every field, the countdown and both lists are filled when
        // getJZTaskDetailSuccess runs.
        jzWorkPresenter.getJZTaskDetail(taskId);
    }


    @OnClick({R.id.iv_back, R.id.tv_report_company, R.id.tv_kefu, R.id.tv_work_place, R.id.iv_close, R.id.tv_click_look_process, R.id.btn_rob_order, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_report_company:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(JZTaskDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(JZTaskDetailActivity.this,
                            ReportEmployerActivity.class);
                    if (mJzTaskDetailBean != null) {
                        // Report screen gets the task id and the salary text currently shown as
                        // its title; before the detail loads, only a toast is shown.
                        intent.putExtra("id", mJzTaskDetailBean.getData().getId());
                        intent.putExtra("title", tvJzSalary.getText().toString());
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("暂时无法举报！");
                    }
                }
                break;
            case R.id.iv_close:
                rlRemark.setVisibility(View.GONE);
                break;
            case R.id.tv_kefu:
                // Phone popup anchored on the root layout; the meaning of its last argument 1 lies
                // in PopupWindowUtils.
                PopupWindowUtils.popCallPhone(this, rlJzDetail, 1);
                break;
            case R.id.tv_work_place:
                // Opens the route screen with coordinates, address, job name and distance, where
                // distance is turned into a string. Nothing happens before the detail has loaded.
                if (mJzTaskDetailBean != null) {
                    Intent intent = new Intent(JZTaskDetailActivity.this,
                            MapPathDetailActivity.class);
                    intent.putExtra("lat", mJzTaskDetailBean.getData().getLatitude());
                    intent.putExtra("lng", mJzTaskDetailBean.getData().getLongitude());
                    intent.putExtra("address", mJzTaskDetailBean.getData().getWorkAddress());
                    intent.putExtra("employer", mJzTaskDetailBean.getData().getJobName());
                    intent.putExtra("location", "" + mJzTaskDetailBean.getData().getDistance());
                    startActivity(intent);
                }
                break;
            case R.id.tv_click_look_process:
                // Collapsed means the block is shown with the down arrow. Otherwise the block ends
                // hidden with the right arrow.
                if (llWorkDetailProcess.getVisibility() == View.GONE) {
                    llWorkDetailProcess.setVisibility(View.VISIBLE);
                    Drawable drawableShow = getResources().getDrawable(R.mipmap.icon_enter_down);
                    drawableShow.setBounds(0, 0, drawableShow.getMinimumWidth(), drawableShow.getMinimumHeight());
                    tvClickLookProcess.setCompoundDrawables(null, null, drawableShow, null);
                } else {
                    llWorkDetailProcess.setVisibility(View.VISIBLE);
                    Drawable drawableShow = getResources().getDrawable(R.mipmap.icon_enter);
                    drawableShow.setBounds(0, 0, drawableShow.getMinimumWidth(), drawableShow.getMinimumHeight());
                    tvClickLookProcess.setCompoundDrawables(null, null, drawableShow, null);
                    llWorkDetailProcess.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_rob_order:
                // Grab for the task at the top. The checks mirror the related-task handler, but
                // set selectRobPosition to -1 and use taskId with this task's settlement type.
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(JZTaskDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (mJzTaskDetailBean != null) {
                        if (mJzTaskDetailBean.getData().getPartType().getValue() == 5) {
                            if (ConstantInfo.laborMarketType == 2) {
                                selectRobPosition = -1;
                                if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                                    popJudgeBalance();
                                } else {
                                    if (mJzTaskDetailBean != null) {
                                        PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                                jzWorkPresenter, taskId, mJzTaskDetailBean.getData().getSettlementType().getValue());
                                    }
                                }
                            } else {
                                ToastUtil.showToast("请先去设置您的劳务信息吧！");
                                Intent intent = new Intent(JZTaskDetailActivity.this, LaborSetActivity.class);
                                // Request code 119 reaches onActivityResult, which only forwards
                                // it to the share SDK.
                                startActivityForResult(intent, 119);
                            }
                        } else {
                            selectRobPosition = -1;
                            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                                popJudgeBalance();
                            } else {
                                if (mJzTaskDetailBean != null) {
                                    PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                            jzWorkPresenter, taskId, mJzTaskDetailBean.getData().getSettlementType().getValue());
                                }
                            }
                        }
                    } else {
                        selectRobPosition = -1;
                        if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                            popJudgeBalance();
                        } else {
                            if (mJzTaskDetailBean != null) {
                                PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                        jzWorkPresenter, taskId, mJzTaskDetailBean.getData().getSettlementType().getValue());
                            }
                        }
                    }
                }
                break;
            case R.id.btn_share:
                if (ConstantInfo.userId == 0) {
                    ToastUtil.showToast("请先去登录吧");
                    Intent intent = new Intent(JZTaskDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    String secondStr;
                    String shareContent = "";
                    if (mJzTaskDetailBean != null) {
                        // Part type 3 is paid by the hour and every other type by the day. For
                        // example, salary 20 with type 3 gives the line "20元/小时 丨 " followed by
                        // the type name.
                        if (mJzTaskDetailBean.getData().getPartType().getValue() == 3) {
                            secondStr = mJzTaskDetailBean.getData().getSalary() + "元/小时 丨 " + mJzTaskDetailBean.getData().getPartType().getName();
                        } else {
                            secondStr = mJzTaskDetailBean.getData().getSalary() + "元/天 丨 " + mJzTaskDetailBean.getData().getPartType().getName();
                        }
                        // Share text has three lines: the job name, the pay line and the work
                        // date. It stays empty if the detail has not loaded.
                        shareContent = mJzTaskDetailBean.getData().getJobName() + "\n" + secondStr + "\n" + mJzTaskDetailBean.getData().getWorkDate();
                    }
                    // Share board opens even before the detail loads. The link is built from
                    // taskId and the current userId, and the result goes to umShareListener.
                    PopupWindowUtils.showShareBoard(JZTaskDetailActivity.this, rlJzDetail,
                            ConstantInfo.shareImg, "好灵活兼职", shareContent,
                            "http://api.parttime.example/web/partTime.html?id=" + taskId + "&userid=" + ConstantInfo.userId,
                            umShareListener);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Remark popup for saving the employer. Confirm sends the remark with type 1; any other
     * dismissal leaves the checkbox unticked.
     */
    public void popCollectEmployers() {
        // One-element array, so the anonymous listeners can set and read a flag that a plain local
        // variable could not reassign.
        final boolean[] confirmed = {false};
        popCollect = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_collect_window,
                null);
        EditText edInputRemark = (EditText) convertView.findViewById(R.id.edt_input_remark);
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCollect.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mRemark = edInputRemark.getText().toString();
                // Only an exactly empty string is refused; a remark of spaces is sent as is.
                if ("".equals(mRemark)) {
                    ToastUtil.showToast("请先输入对雇主的备注吧！");
                } else {
                    jzWorkPresenter.collectOrCancelEmployer(mRemark, taskId, 1);
                    // Set before dismiss, so the dismiss listener sees it and leaves the box
                    // ticked.
                    confirmed[0] = true;
                    popCollect.dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks this uncheck as coming from the popup, so the checkbox handler does not
                // treat it as a cancel request.
                isClikCancel = true;
                cbCollectEmployers.setChecked(false);
                popCollect.dismiss();
            }
        });

        popCollect.setContentView(convertView);
        // Popup width is 310dp turned into pixels by MyApplication; its height wraps the content.
        double pxFromDp = MyApplication.getPxFromDp(310);
        popCollect.setWidth((int) pxFromDp);
        popCollect.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popCollect.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popCollect.setTouchable(true);
        popCollect.setOutsideTouchable(true);
        popCollect.setAnimationStyle(R.style.style_down_to_up_animation);
        // The window is dimmed while the popup shows; the dismiss listener puts the alpha back to
        // 1 on any dismiss, including outside touches, and unchecks the box unless the collect
        // was confirmed.
        backgroundAlpha(0.3f);
        // A focusable popup takes input focus, which the remark EditText needs for typing.
        popCollect.setFocusable(true);
        popCollect.showAtLocation(this.findViewById(R.id.rl_jz_detail), Gravity.CENTER,
                0, 0);
        // Registered after showing; the popup is still open, so the listener is in place for any
        // later dismissal.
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
     * Low-balance popup: cancel just closes it, and top-up opens TopUpActivity. The window is
     * dimmed while it shows and restored by poponDismissListener.
     */
    public void popJudgeBalance() {
        popBalance = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_balance_window, null);
        TextView tvBalancePrompt = convertView.findViewById(R.id.tv_balance_prompt);
        Button btnTopUp = convertView.findViewById(R.id.btn_top_up);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBalance.dismiss();
            }
        });
        btnTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JZTaskDetailActivity.this, TopUpActivity.class);
                // Request code 11; onActivityResult resumes the pending grab when the top-up
                // screen returns result 13.
                startActivityForResult(intent, 11);
                popBalance.dismiss();
            }
        });
        popBalance.setContentView(convertView);
        double pxFromDp = MyApplication.getPxFromDp(310);
        popBalance.setWidth((int) pxFromDp);
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popBalance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        popBalance.showAtLocation(this.findViewById(R.id.rl_jz_detail), Gravity.CENTER,
                0, 0);
        popBalance.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Changes the alpha of the whole activity window. 0.3 dims it behind a popup and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {//设置窗口背景透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    //在消失的时候改变透明度
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void showProgress() {
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String msg) {

    }

    @Override
    public void getCityAreaDataSuccess(CityAreaBean cityAreaBean) {

    }

    @Override
    public void getCityAreaDataFailed(String msg) {

    }

    @Override
    public void getJZWorkClassifyDataSuccess(JZReleaseConfigBean workClassifyBean) {

    }

    @Override
    public void getJZWorkClassifyDataFailed(String msg) {

    }

    @Override
    public void getJZTaskDetailSuccess(JZTaskDetailBean jzTaskDetailBean) {
        //非空判断
        if (tvOnOffLineDesc != null) {
            // Stored first, because the grab, report, map and share handlers all read it
            // afterwards.
            mJzTaskDetailBean = jzTaskDetailBean;
            if (mJzTaskDetailBean.getData().getPartType().getValue() == 5) {
                tvTitle.setText("劳务详情");
            } else {
                tvTitle.setText("兼职详情");
            }
            // Example: a start stamp 90,000 ms after now gives 90000, which shows the countdown
            // row. Zero or less hides it.
            timeStamp = jzTaskDetailBean.getData().getStartDateStamp() - System.currentTimeMillis();
            if (timeStamp > 0) {
                rlCountDown.setVisibility(View.VISIBLE);
            } else {
                rlCountDown.setVisibility(View.GONE);
            }
            // hourlyType 1 hides the suffix, 2 shows "(上午)" and 3 shows "(下午)". Any other value
            // shows the label with the text it already holds.
            if (jzTaskDetailBean.getData().getHourlyType() == 1) {
                taskHourlyType.setVisibility(View.GONE);
            }else{
                taskHourlyType.setVisibility(View.VISIBLE);
                if(jzTaskDetailBean.getData().getHourlyType()==2){
                    taskHourlyType.setText("(上午)");
                }else if(jzTaskDetailBean.getData().getHourlyType()==3){
                    taskHourlyType.setText("(下午)");
                }
            }

            //赋值
            if (jzTaskDetailBean.getData().getSettlementType().getValue() == 1) {
                // Settlement value 1 keeps the platform prompt and its divider. Every other value
                // changes the text and hides both.
                tvOnOffLineDesc.setText("雇主已支付全部费用");
            } else {
                tvOnOffLineDesc.setText("雇主已支付诚意金");
                llPlatformPrompt.setVisibility(View.GONE);
                vLinePlatform.setVisibility(View.GONE);
            }
            // For hourly tasks (type 3), workDay is shown as a count of hours; for all other types
            // it is a count of days.
            if (jzTaskDetailBean.getData().getPartType().getValue() == 3) {
                tvJzSalary.setText(jzTaskDetailBean.getData().getSalary() + "元/小时");
                tvWorkDetailDays.setText("工作" + jzTaskDetailBean.getData().getWorkDay() + "小时");
            } else {
                tvJzSalary.setText(jzTaskDetailBean.getData().getSalary() + "元/天");
                tvWorkDetailDays.setText("工作" + jzTaskDetailBean.getData().getWorkDay() + "天");
            }
            // A car fee of 0 hides the row; any other value is shown followed by "元".
            if (jzTaskDetailBean.getData().getCarFee() == 0) {
                rlCarReward.setVisibility(View.GONE);
            } else {
                rlCarReward.setVisibility(View.VISIBLE);
                tvCarReward.setText(mJzTaskDetailBean.getData().getCarFee() + "元");
            }

            tvReleaseTime.setText("发布时间：" + jzTaskDetailBean.getData().getCreateTime());
            tvJzType.setText("   |   " + jzTaskDetailBean.getData().getPartType().getName());
            tvJzTaskName.setText(jzTaskDetailBean.getData().getJobName());
            tvStartTime.setText(jzTaskDetailBean.getData().getStartDate());
            tvEndTime.setText(jzTaskDetailBean.getData().getEndDate());
            tvWorkDetailTime.setText(jzTaskDetailBean.getData().getWorkTime());
            // The wage-pressure row appears only for part types 2 or 4 with settlement type 2, and
            // it shows mortgageDay in days.
            if (jzTaskDetailBean.getData().getPartType().getValue() == 2 || jzTaskDetailBean.getData().getPartType().getValue() == 4) {
                if (jzTaskDetailBean.getData().getSettlementType().getValue() == 2) {
                    rlWagePressure.setVisibility(View.VISIBLE);
                    tvWorkTime.setText(jzTaskDetailBean.getData().getMortgageDay() + "天");
                } else {
                    rlWagePressure.setVisibility(View.GONE);
                }
            } else {
                rlWagePressure.setVisibility(View.GONE);
            }
            // Only an exactly empty welfare string hides the row; any other value is set as the
            // text.
            if ("".equals(jzTaskDetailBean.getData().getWelfare())) {
                tvWorkWelfare.setVisibility(View.GONE);
            } else {
                tvWorkWelfare.setText(jzTaskDetailBean.getData().getWelfare());
            }
            if (jzTaskDetailBean.getData().getPartType().getValue() == 2 || jzTaskDetailBean.getData().getPartType().getValue() == 4) {
                if (jzTaskDetailBean.getData().getReward() != 0) {
                    // Example: workDay 5 and reward 50 give "干满5天后奖励50元". A reward of 0, or a type
                    // other than 2 or 4, hides the row.
                    tvWorkSubsidies.setText("干满" + jzTaskDetailBean.getData().getWorkDay() + "天后"
                            + "奖励" + jzTaskDetailBean.getData().getReward() + "元");
                } else {
                    rlWorkSubsidies.setVisibility(View.GONE);
                }
            } else {
                rlWorkSubsidies.setVisibility(View.GONE);
            }
            if (jzTaskDetailBean.getData().getPartType().getValue() == 4 || jzTaskDetailBean.getData().getPartType().getValue() == 5) {
                rlDayDiy.setVisibility(View.GONE);
            } else {
                rlDayDiy.setVisibility(View.GONE);
            }
            tvWorkDays.setText(jzTaskDetailBean.getData().getWorkTotalDay() + "天");
            // Masks the middle four digits of an 11-character number, for example "12345678901"
            // becomes "123****8901". Other lengths or a null phone give an empty string, so only
            // the name is shown.
            String contactPhone = "";
            if (jzTaskDetailBean.getData().getUserPhone() != null) {
                if(jzTaskDetailBean.getData().getUserPhone().length()==11){
                    contactPhone = jzTaskDetailBean.getData().getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
                }
            }
            tvWorkContact.setText(jzTaskDetailBean.getData().getUserName() + "  " + contactPhone);
            tvWorkPlace.setText(jzTaskDetailBean.getData().getWorkAddress());
            // A null requirement hides the row; otherwise the value is shown after concatenation
            // with "".
            if (jzTaskDetailBean.getData().getRequire() == null) {
                rlWorkRequire.setVisibility(View.GONE);
            } else {
                rlWorkRequire.setVisibility(View.VISIBLE);
                tvWorkRequire.setText("" + jzTaskDetailBean.getData().getRequire());
            }

            // setChecked does not call the OnClickListener, so syncing the box from isCollect
            // sends no collect or cancel request.
            if(jzTaskDetailBean.getData().getIsCollect() == 0){
                cbCollectEmployers.setChecked(false);
                rlRemark.setVisibility(View.GONE);
            }else{
                cbCollectEmployers.setChecked(true);
                rlRemark.setVisibility(View.VISIBLE);
                tvRemark.setText(jzTaskDetailBean.getData().getEmployerRemark());
            }
            tvLookNum.setText(jzTaskDetailBean.getData().getBrowseNum() + "人");
            tvRemainingNum.setText(jzTaskDetailBean.getData().getSurplusNum() + "人");
            tvSignNum.setText(jzTaskDetailBean.getData().getEnrollNum() + "人");
            tvWorkJzDescribe.setText(jzTaskDetailBean.getData().getDescription());
            // The timer ticks once a second for timeStamp milliseconds; with timeStamp of zero or
            // less the start date has passed, and the timer is not started.
            timer = new CountDownTimer(timeStamp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining milliseconds. For example, 3,723,000 gives 1 hour;
                    // 3,723,000 − 3,600,000 = 123,000 gives 2 minutes; 3,000 gives 3 seconds.
                    long hour = millisUntilFinished / (1000 * 60 * 60);
                    long minute = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);
                    long second = (millisUntilFinished - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                    // Writes only while the timer field and the hour view are still non-null.
                    if (timer != null && tvHour != null) {
                        tvHour.setText(hour + "时");
                        tvMinute.setText(minute + "分");
                        tvSeconds.setText(second + "秒");
                    }

                }

                @Override
                public void onFinish() {
                    // Re-checks the clock, because onStop also calls this method directly. The
                    // screen closes with result 101 only once the start time has actually passed.
                    if (jzTaskDetailBean.getData().getStartDateStamp() - System.currentTimeMillis() <= 0) {
                        setResult(101);
                        finish();
                    }
                }

            };

            if (timeStamp > 0) {
                timer.start();
            }
            // Copies each comment into the bean type that EmployersEvaluationAdapter takes:
            // content, head image, name, time and star.
            List<LaborWorkerDetailBean.DataBean.CommentsBean> mCommentList = new ArrayList<LaborWorkerDetailBean.DataBean.CommentsBean>();
            for (int i = 0; i < jzTaskDetailBean.getData().getCommentVos().size(); i++) {
                LaborWorkerDetailBean.DataBean.CommentsBean commentsBean = new LaborWorkerDetailBean.DataBean.CommentsBean();
                commentsBean.setContent(jzTaskDetailBean.getData().getCommentVos().get(i).getContent());
                commentsBean.setHeadImage(jzTaskDetailBean.getData().getCommentVos().get(i).getHeadImage());
                commentsBean.setName(jzTaskDetailBean.getData().getCommentVos().get(i).getName());
                commentsBean.setCreateTime(jzTaskDetailBean.getData().getCommentVos().get(i).getCreateTime());
                commentsBean.setStar(jzTaskDetailBean.getData().getCommentVos().get(i).getStar());
                mCommentList.add(commentsBean);
            }

            // The "no evaluations" placeholder shows only when the task has no comments.
            if (mCommentList.size() == 0) {
                llEvaluateNoData.setVisibility(View.VISIBLE);
            } else {
                llEvaluateNoData.setVisibility(View.GONE);
            }

            evaluationAdapter.setData(mCommentList);

            // Images arrive as one comma-separated string, split into a list for the grid. A null
            // or empty string leaves the grid's adapter unchanged.
            if (jzTaskDetailBean.getData().getImages() != null) {
                if(!"".equals(jzTaskDetailBean.getData().getImages())){
                    List<String> PicList = Arrays.asList(jzTaskDetailBean.getData().getImages().split(","));
                    LaborWorkPicAdapter laborWorkPicAdapter = new LaborWorkPicAdapter(this, PicList);
                    gvJzPicture.setAdapter(laborWorkPicAdapter);
                }
            }


            // authType 3 shows the individual employer block and 2 shows the company block. Other
            // values leave both blocks as they were, until the certification step below sets
            // llCompany.
            if (jzTaskDetailBean.getData().getAuthType() == 3) {
                llEmployer.setVisibility(View.VISIBLE);
                llCompany.setVisibility(View.GONE);
                tvEmployersName.setText(jzTaskDetailBean.getData().getEmployerName());
                tvEmployerDesc.setText(jzTaskDetailBean.getData().getIntroduce());
                tvEmployerCredit.setText("信用分：" + jzTaskDetailBean.getData().getCreditScore());
            } else if (jzTaskDetailBean.getData().getAuthType() == 2) {
                llEmployer.setVisibility(View.GONE);
                llCompany.setVisibility(View.VISIBLE);
                tvQzCompanyName.setText(String.valueOf(jzTaskDetailBean.getData().getCompanyName()));
                tvCompanyDesc.setText(String.valueOf(jzTaskDetailBean.getData().getCompanyIntroduce()));
                tvCompanySize.setText("公司规模：" + jzTaskDetailBean.getData().getCompanySize());
            }

            Drawable drawableNoAuth = getResources().getDrawable(R.mipmap.icon_shiming_b);
            Drawable drawableHaveAuth = getResources().getDrawable(R.mipmap.icon_yishiming);

            //企业认证状态
            if (jzTaskDetailBean.getData().getAuthType() == 2) {
                // A certified company (authType 2) gets the certified icon and text, and its logo
                // is loaded only when the image field is non-null. Every other authType hides the
                // company block and shows the uncertified icon.
                llCompany.setVisibility(View.VISIBLE);
                drawableHaveAuth.setBounds(0, 0, drawableHaveAuth.getMinimumWidth(),
                        drawableHaveAuth.getMinimumHeight());
                tvPromptCertification.setCompoundDrawables(drawableHaveAuth, null, null, null);
                tvPromptCertification.setText("【企业已认证】");
                if (jzTaskDetailBean.getData().getCompanyHeadImage() != null) {
                    glideUtil.attach(qzCompanyIcon).loadRectangleWithNull("" + jzTaskDetailBean.getData().getCompanyHeadImage(), this);
                }
                tvQzCompanyName.setText(String.valueOf(jzTaskDetailBean.getData().getCompanyName()));
                tvCompanyDesc.setText(String.valueOf(jzTaskDetailBean.getData().getCompanyIntroduce()));
                tvCompanySize.setText("公司规模：" + jzTaskDetailBean.getData().getCompanySize());
            } else {
                llCompany.setVisibility(View.GONE);
                drawableNoAuth.setBounds(0, 0, drawableNoAuth.getMinimumWidth(),
                        drawableNoAuth.getMinimumHeight());
                tvPromptCertification.setCompoundDrawables(drawableNoAuth, null, null, null);
                tvPromptCertification.setText("【企业未认证】");
            }

            // Cleared before refilling, so a reload never keeps tasks from an earlier response.
            mJZListData.clear();
            // No related tasks shows the placeholder and hands the adapter the now-empty list.
            if (mJzTaskDetailBean.getData().getTasks().size() == 0) {
                llMoreNoData.setVisibility(View.VISIBLE);
                partWorkAdapter.setData(mJZListData);
            } else {
                llMoreNoData.setVisibility(View.GONE);
                for (int i = 0; i < jzTaskDetailBean.getData().getTasks().size(); i++) {
                    // Builds a list-type bean field by field, including new part-type and
                    // settlement-type objects, so PartWorkAdapter and the grab handler can read
                    // it.
                    JZListBean.DataBean.ListBean listBean = new JZListBean.DataBean.ListBean();
                    listBean.setId(jzTaskDetailBean.getData().getTasks().get(i).getId());
                    listBean.setAddress(jzTaskDetailBean.getData().getTasks().get(i).getAddress());
                    listBean.setCancelType(jzTaskDetailBean.getData().getTasks().get(i).getCancelType());
                    listBean.setCreateTime(jzTaskDetailBean.getData().getTasks().get(i).getCreateTime());
                    listBean.setCarFee(jzTaskDetailBean.getData().getTasks().get(i).getCarFee());
                    listBean.setCompanyName(jzTaskDetailBean.getData().getTasks().get(i).getCompanyName());
                    listBean.setDistance(jzTaskDetailBean.getData().getTasks().get(i).getDistance());
                    listBean.setHourlyType(jzTaskDetailBean.getData().getTasks().get(i).getHourlyType());
                    listBean.setJobName(jzTaskDetailBean.getData().getTasks().get(i).getJobName());
                    listBean.setLatitude(jzTaskDetailBean.getData().getTasks().get(i).getLatitude());
                    listBean.setLongitude(jzTaskDetailBean.getData().getTasks().get(i).getLongitude());
                    JZListBean.DataBean.ListBean.PartTypeBean partTypeBean = new JZListBean.DataBean.ListBean.PartTypeBean();
                    partTypeBean.setValue(jzTaskDetailBean.getData().getTasks().get(i).getPartType().getValue());
                    partTypeBean.setName(jzTaskDetailBean.getData().getTasks().get(i).getPartType().getName());
                    listBean.setPartType(partTypeBean);
                    listBean.setRequire(jzTaskDetailBean.getData().getTasks().get(i).getRequire());
                    listBean.setReward(jzTaskDetailBean.getData().getTasks().get(i).getReward());
                    listBean.setSalary(jzTaskDetailBean.getData().getTasks().get(i).getSalary());
                    JZListBean.DataBean.ListBean.SettlementTypeBean settlementTypeBean =
                            new JZListBean.DataBean.ListBean.SettlementTypeBean();
                    settlementTypeBean.setName(jzTaskDetailBean.getData().getTasks().get(i).getSettlementType().getName());
                    settlementTypeBean.setValue(jzTaskDetailBean.getData().getTasks().get(i).getSettlementType().getValue());
                    listBean.setSettlementType(settlementTypeBean);
                    listBean.setStartDateStamp(jzTaskDetailBean.getData().getTasks().get(i).getStartDateStamp());
                    listBean.setWorkDate(jzTaskDetailBean.getData().getTasks().get(i).getWorkDate());
                    mJZListData.add(listBean);
                }
                partWorkAdapter.setData(mJZListData);
            }
        }
    }


    @Override
    public void getJZTaskDetailFailed(String message) {
        if(!TextUtils.isEmpty(message)){
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void collectOrCancelSuccess(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    @Override
    public void robOrderSuccess(String msg) {
        ToastUtil.showToast(msg);
        setResult(100);
        finish();
    }

    @Override
    public void robOrderFailed(String msg) {
        if(!TextUtils.isEmpty(msg)){
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getUserAllOrderListSuccess(UserOrderBean userOrderBean) {

    }

    @Override
    public void getUserAllOrderListFailed(String msg) {

    }

    @Override
    public void userCancelOrderSuccess(String msg) {

    }

    @Override
    public void userCancelOrderFailed(String message) {

    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean mOrderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void userSignOrOffSuccess(String msg) {

    }

    @Override
    public void userSignOrOffFailed(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplySuccess(String msg) {

    }

    @Override
    public void userLateOrLackWorkApplyFailed(String msg) {

    }

    @Override
    public void userCommentSuccess(String msg) {

    }

    @Override
    public void userCommentFailed(String msg) {

    }


    @Override
    protected void onStop() {
        super.onStop();
        if (timer != null) {
            timer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Toasts the result of a share. onStart does nothing, and errors are also logged when a
     * throwable is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // Compares the platform's string form with "WEIXIN" and skips the success toast for
            // that platform only.
            if (!"WEIXIN".equals("" + platform)) {
                ToastUtil.showToast(platform + " 分享成功啦");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.showToast(platform + " 分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.showToast(platform + " 分享取消了");
        }
    };

    /**
     * 处理充值页面及分享的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share SDK first, so that share callbacks can complete
        // whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        //充值页面（请求码11）返回且结果码为13时，重新判断余额后继续抢单
        if (requestCode == 11 && resultCode == 13) {
            // The balance is checked again after the top-up. If it is still below 10 the popup
            // reopens; otherwise selectRobPosition picks the task at the top (-1) or the related
            // task at that position. Nothing happens if the detail has not loaded.
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                popJudgeBalance();
            } else {
                if (mJzTaskDetailBean != null) {
                    if (selectRobPosition < 0) {
                        PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                jzWorkPresenter, taskId, mJzTaskDetailBean.getData().getSettlementType().getValue());
                    } else {
                        PopupWindowUtils.popwindowPrompt(JZTaskDetailActivity.this, rlJzDetail,
                                jzWorkPresenter, mJZListData.get(selectRobPosition).getId(),
                                mJZListData.get(selectRobPosition).getSettlementType().getValue());
                    }
                }
            }
        }

    }
}
