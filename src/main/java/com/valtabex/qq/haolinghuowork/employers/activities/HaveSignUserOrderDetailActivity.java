/*
 * Shows one signed-up worker's order to the employer and lets the employer act on it. init reads
 * the order id, order stage and the list's day and absence counts from the intent, then asks the
 * presenter for the order detail. lookOrderDetailSuccess fills the page, keeps the bean in
 * mOrderDetailBean and calls showOperations to pick which action buttons appear. Clicks send
 * confirm, refuse, sign-in, settlement or absence requests through the same presenter. Each
 * success callback goes through operateSuccess, which returns result 13 and closes the screen,
 * while failures only show the message and leave the page open.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerTaskAndOrderView;
import com.valtabex.qq.haolinghuowork.ui.activities.EvaluationActivity;
import com.valtabex.qq.haolinghuowork.ui.activities.MapPathDetailActivity;
import com.valtabex.qq.haolinghuowork.ui.widgets.CommonDialog;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 雇主查看一个已报名用户的订单详情，并可确认/拒绝用户、确认签到结算、处理缺勤、评价。
 * 打开者传入orderId(订单id)、orderType(1待确认 2进行中 3待评价 4已完成)，
 * 以及列表里的workDay(第几天)、absenceDay(缺勤天数)、absenceStatus(缺勤状态，2为已申请)。
 * 操作成功后以结果码13返回。
 */
public class HaveSignUserOrderDetailActivity extends BaseOneActivity implements EmployerTaskAndOrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tv_employers_name)
    TextView tvEmployersName;
    @BindView(R.id.tv_user_sign_days)
    TextView tvUserSignDays;
    @BindView(R.id.tv_user_sign_off_days)
    TextView tvUserSignOffDays;
    @BindView(R.id.tv_user_lack_of_work_days)
    TextView tvUserLackOfWorkDays;
    @BindView(R.id.rl_lack_of_work)
    RelativeLayout rlLackOfWork;
    @BindView(R.id.tv_detail_worker_contact_name)
    TextView tvDetailWorkerContactName;
    @BindView(R.id.tv_detail_worker_contact_phone)
    TextView tvDetailWorkerContactPhone;
    @BindView(R.id.tv_settlement_way)
    TextView tvSettlementWay;
    @BindView(R.id.tv_settlement_type)
    TextView tvSettlementType;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_detail_work_content)
    TextView tvDetailWorkContent;
    @BindView(R.id.tv_detail_work_money)
    TextView tvDetailWorkMoney;
    @BindView(R.id.tv_detail_work_position)
    TextView tvDetailWorkPosition;
    @BindView(R.id.v_line_fuli)
    View vLineFuli;
    @BindView(R.id.tv_detail_work_fuli)
    TextView tvDetailWorkFuli;
    @BindView(R.id.rl_fuli)
    RelativeLayout rlFuli;
    @BindView(R.id.v_line_require)
    View vLineRequire;
    @BindView(R.id.tv_detail_work_require)
    TextView tvDetailWorkRequire;
    @BindView(R.id.rl_require)
    RelativeLayout rlRequire;
    @BindView(R.id.tv_detail_work_number)
    TextView tvDetailWorkNumber;
    @BindView(R.id.tv_detail_work_release_time)
    TextView tvDetailWorkReleaseTime;
    @BindView(R.id.tv_to_evaluation)
    TextView tvToEvaluation;
    @BindView(R.id.tv_Lack_confirm)
    TextView tvLackConfirm;
    @BindView(R.id.tv_confirm_sign)
    TextView tvConfirmSign;
    @BindView(R.id.tv_confirm_settlement)
    TextView tvConfirmSettlement;
    @BindView(R.id.tv_refuse_confirm)
    TextView tvRefuseConfirm;
    @BindView(R.id.tv_confirm_user_receive)
    TextView tvConfirmUserReceive;
    @BindView(R.id.tv_detail_work_car_reward)
    TextView tvDetailWorkCarReward;
    @BindView(R.id.rl_car_reward)
    RelativeLayout rlCarReward;

    /**
     * Created in init and used for every request on this screen; onDestroy stops it.
     */
    private EmployerTaskAndOrderPresenter taskAndOrderPresenter;
    /**
     * Loading dialog shown by showProgress and hidden by hideProgress.
     */
    private CustomDialog customDialog;
    /**
     * Last loaded order detail; null until lookOrderDetailSuccess runs, so the click handlers that
     * read it do nothing before the load finishes.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * A new popup is built on each popRefuseOrder call and this field points at the latest one,
     * which its own buttons dismiss.
     */
    private PopupWindow popRefuse;
    /**
     * This and the four fields below come from the opening intent and are 0 when the extra is
     * missing.
     */
    private int orderId;
    private int orderType;//1待确认 2进行中 3待评价 4已完成
    /**
     * Shown as the signed-in day count and used to derive the signed-out day count.
     */
    private int workDay;
    /**
     * Shown in the absence row and in the absence dialog text.
     */
    private int absenceDay;
    /**
     * Only the value 2 shows the absence button, and it also forces the absence row to show.
     */
    private int absenceStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_have_sign_user_order_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        // Built before the detail request below, since showProgress and hideProgress use it.
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("orderId", 0);
            // A missing stage falls back to 0, which matches none of the stages 1 to 4, so
            // showOperations then hides every action button.
            orderType = getIntent().getIntExtra("orderType", 0);
            workDay = getIntent().getIntExtra("workDay", 0);
            absenceDay = getIntent().getIntExtra("absenceDay", 0);
            absenceStatus = getIntent().getIntExtra("absenceStatus", 0);
        }
        taskAndOrderPresenter = new EmployerTaskAndOrderPresenter(this);
        // The presenter is started and given this view before its first request is sent.
        taskAndOrderPresenter.onCreate();
        taskAndOrderPresenter.attachView(this);
        //2为雇主查看
        taskAndOrderPresenter.employerLookOrderDetail(orderId, 2);
    }

    @OnClick({R.id.iv_back, R.id.tv_detail_worker_contact_phone, R.id.tv_detail_work_position, R.id.tv_to_evaluation,
            R.id.tv_Lack_confirm, R.id.tv_confirm_sign, R.id.tv_confirm_settlement, R.id.tv_refuse_confirm,
            R.id.tv_confirm_user_receive, R.id.tv_copy_order})
    public void onViewClicked(View view) {
        // The phone, map, sign-in and settlement cases need mOrderDetailBean, so before the detail
        // loads they do nothing; the other cases work at any time.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail_worker_contact_phone:
                // Dials only when a phone number is present; the number and this activity go to
                // PopupWindowUtils.requestPermission.
                if (mOrderDetailBean != null && !TextUtils.isEmpty(mOrderDetailBean.getData().getUserPhone())) {
                    PopupWindowUtils.requestPermission(mOrderDetailBean.getData().getUserPhone(), this);//拨打电话
                }
                break;
            case R.id.tv_detail_work_position:
                if (mOrderDetailBean != null) {
                    // Hands the work site's coordinates, address and job name to the map screen.
                    Intent mapIntent = new Intent(this, MapPathDetailActivity.class);
                    mapIntent.putExtra("lat", mOrderDetailBean.getData().getLatitude());
                    mapIntent.putExtra("lng", mOrderDetailBean.getData().getLongitude());
                    mapIntent.putExtra("address", mOrderDetailBean.getData().getAddress());
                    mapIntent.putExtra("employer", mOrderDetailBean.getData().getJobName());
                    startActivity(mapIntent);
                }
                break;
            case R.id.tv_to_evaluation://去评价
                Intent intent = new Intent(this, EvaluationActivity.class);
                intent.putExtra("type", 2);//2.雇主对用户
                intent.putExtra("orderId", orderId);
                // Request code 14 is matched in onActivityResult, where a result of 13 means the
                // evaluation finished and this screen closes too.
                startActivityForResult(intent, 14);
                break;
            case R.id.tv_Lack_confirm://缺勤处理
                // Touching outside does not cancel the dialog; 需要 keeps the worker working and
                // sends 2, 不需要 sends 1, and either success closes the screen through
                // operateSuccess.
                new CommonDialog.Builder(this).setCanceledOnTouchOutside(false)
                        .setTitle("缺勤提醒")
                        .setMessage("工人申请缺勤" + absenceDay + "天，请确认是否需要该工人继续工作。")
                        .setPositiveButton("需要", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                taskAndOrderPresenter.employerLackWorkConfirm(orderId, 2);
                            }
                        })
                        .setNegativeButton("不需要", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                taskAndOrderPresenter.employerLackWorkConfirm(orderId, 1);
                            }
                        })
                        .show();
                break;
            case R.id.tv_confirm_sign://确认签到
                if (mOrderDetailBean != null) {
                    // Statuses 1 and 5 mean the worker has yet to sign in, today or the next day,
                    // and only show a toast; only status 2 sends confirmation with type 1, and
                    // other values do nothing.
                    int signStatus = mOrderDetailBean.getData().getSignStatus().getValue();
                    if (signStatus == 1) {
                        ToastUtil.showToast("等待用户签到！");
                    } else if (signStatus == 2) {
                        taskAndOrderPresenter.employerConfirmSignOrSettlement(orderId, 1);
                    } else if (signStatus == 5) {
                        ToastUtil.showToast("等待用户下一天签到！");
                    }
                }
                break;
            case R.id.tv_confirm_settlement://确认结算
                if (mOrderDetailBean != null) {
                    int signStatus = mOrderDetailBean.getData().getSignStatus().getValue();
                    // Status 3 still waits for sign-out; only status 4 sends settlement, which is
                    // the sign-in confirmation request with type 3.
                    if (signStatus == 3) {
                        ToastUtil.showToast("等待用户签退！");
                    } else if (signStatus == 4) {
                        taskAndOrderPresenter.employerConfirmSignOrSettlement(orderId, 3);
                    }
                }
                break;
            case R.id.tv_refuse_confirm://拒绝用户
                popRefuseOrder();
                break;
            case R.id.tv_confirm_user_receive://确认用户
                new CommonDialog.Builder(this).setCanceledOnTouchOutside(false)
                        .setTitle("友情提示").setMessage("请您先确认用户是否符合您的用工要求，一旦确认以后就不能再拒绝用户！")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 1 confirms the worker with an empty reason; refusing uses
                                // type 3 with a reason in popRefuseOrder.
                                taskAndOrderPresenter.employerConfirmOrRefuseUser(orderId, 1, "");
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case R.id.tv_copy_order://复制订单编号
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    // Copies whatever the order number view shows, which is the order number once
                    // the detail has loaded.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("orderNo", tvDetailWorkNumber.getText()));
                    ToastUtil.showToast("订单编号已复制");
                }
                break;
        }
    }

    /**
     * 拒绝用户，需要填写拒绝原因
     */
    private void popRefuseOrder() {
        popRefuse = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_employer_refuse_order, null);
        final EditText inputReason = (EditText) view.findViewById(R.id.edt_input_reason);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popRefuse.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = inputReason.getText().toString();
                // Only an exactly empty string is rejected; a reason made only of spaces passes
                // and is sent with type 3.
                if ("".equals(reason)) {
                    ToastUtil.showToast("请先输入拒绝原因");
                } else {
                    taskAndOrderPresenter.employerConfirmOrRefuseUser(orderId, 3, reason);
                    // The popup closes right away; the screen itself closes only when the
                    // presenter reports success.
                    popRefuse.dismiss();
                }
            }
        });
        popRefuse.setContentView(view);
        // Width is 310 dp passed through getPxFromDp; height wraps the content.
        popRefuse.setWidth(MyApplication.getPxFromDp(310));
        popRefuse.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside touch so a tap outside dismisses the
        // popup, which runs the dismiss listener that restores the window.
        popRefuse.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popRefuse.setTouchable(true);
        popRefuse.setOutsideTouchable(true);
        popRefuse.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims this window to 30% opacity while the popup is up; the dismiss listener sets it back
        // to 1.
        backgroundAlpha(0.3f);
        popRefuse.setFocusable(true);
        View anchor = findViewById(R.id.rl_have_sign_order_detail);
        popRefuse.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        popRefuse.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of this activity's whole window; 1f is fully opaque and 0.3f is the dimmed
     * state behind the refuse popup.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 按订单所在的状态显示可做的操作
     */
    private void showOperations(int signStatus) {
        // Stage 1 shows refuse and confirm, stage 3 shows evaluation, and only stage 2 shows
        // sign-in, settlement or absence buttons. Example: stage 2 with status 4 shows settlement
        // only, status 6 shows neither sign-in nor settlement, and status 0 (no sign status in the
        // detail) hides both.
        tvRefuseConfirm.setVisibility(orderType == 1 ? View.VISIBLE : View.GONE);
        tvConfirmUserReceive.setVisibility(orderType == 1 ? View.VISIBLE : View.GONE);
        tvToEvaluation.setVisibility(orderType == 3 ? View.VISIBLE : View.GONE);
        if (orderType == 2) {
            tvConfirmSign.setVisibility(signStatus == 1 || signStatus == 2 || signStatus == 5 ? View.VISIBLE : View.GONE);
            tvConfirmSettlement.setVisibility(signStatus == 3 || signStatus == 4 ? View.VISIBLE : View.GONE);
            // The absence button depends on the intent's absenceStatus, not on the loaded detail.
            tvLackConfirm.setVisibility(absenceStatus == 2 ? View.VISIBLE : View.GONE);
        } else {
            tvConfirmSign.setVisibility(View.GONE);
            tvConfirmSettlement.setVisibility(View.GONE);
            tvLackConfirm.setVisibility(View.GONE);
        }
    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean orderDetailBean) {
        // Kept for the click handlers, which read sign status, phone and location from it.
        mOrderDetailBean = orderDetailBean;
        OrderDetailBean.DataBean data = orderDetailBean.getData();
        tvOrderName.setText(data.getJobName());
        // Stages 1 and 4 use fixed text; other stages show the server's sign status name, and if
        // that is null the status text is left unchanged.
        if (orderType == 1) {
            tvOrderDetailStatus.setText("等待您确认");
        } else if (orderType == 4) {
            tvOrderDetailStatus.setText("工作已完成");
        } else if (data.getSignStatus() != null) {
            tvOrderDetailStatus.setText(data.getSignStatus().getName());
        }
        tvEmployersName.setText(data.getTitleName());
        tvDetailWorkerContactName.setText(data.getUserName());
        tvDetailWorkerContactPhone.setText(data.getUserPhone());
        tvUserSignDays.setText(workDay + "天");
        // A missing sign status counts as 0, which matches no visibility branch in showOperations.
        int signStatus = data.getSignStatus() == null ? 0 : data.getSignStatus().getValue();
        //当天签退后（4、5、6）签退天数与签到天数相同，否则少当天一天
        int signOffDays = (signStatus == 4 || signStatus == 5 || signStatus == 6) ? workDay : Math.max(workDay - 1, 0);
        // Example: workDay 3 with status 3 gives 2 days, with status 5 gives 3; workDay 0 gives 0
        // because of the Math.max floor.
        tvUserSignOffDays.setText(signOffDays + "天");
        // The row shows when any absence is recorded or an absence request is pending, so it can
        // read 0 days when only absenceStatus is 2.
        if (absenceDay > 0 || absenceStatus == 2) {
            rlLackOfWork.setVisibility(View.VISIBLE);
            tvUserLackOfWorkDays.setText(absenceDay + "天");
        } else {
            rlLackOfWork.setVisibility(View.GONE);
        }
        if (data.getSettlementType() != null) {
            tvSettlementWay.setText(data.getSettlementType().getName());
        }
        if (data.getPartType() != null) {
            tvSettlementType.setText(data.getPartType().getName());
        }
        tvWorkTime.setText(data.getWorkDate());
        tvDetailWorkContent.setText(data.getDescription());
        // Part type value 3 is paid per hour; every other or missing part type is shown per day.
        if (data.getPartType() != null && data.getPartType().getValue() == 3) {
            tvDetailWorkMoney.setText(data.getSalary() + "元/小时");
        } else {
            tvDetailWorkMoney.setText(data.getSalary() + "元/天");
        }
        // A car fee of exactly 0 hides the car fee row.
        if (data.getCarFee() == 0) {
            rlCarReward.setVisibility(View.GONE);
        } else {
            rlCarReward.setVisibility(View.VISIBLE);
            tvDetailWorkCarReward.setText(data.getCarFee() + "元");
        }
        tvDetailWorkPosition.setText(data.getAddress());
        // Empty welfare hides both its divider and its row, and the requirement block below
        // follows the same rule.
        if (TextUtils.isEmpty(data.getWelfare())) {
            vLineFuli.setVisibility(View.GONE);
            rlFuli.setVisibility(View.GONE);
        } else {
            vLineFuli.setVisibility(View.VISIBLE);
            rlFuli.setVisibility(View.VISIBLE);
            tvDetailWorkFuli.setText(data.getWelfare());
        }
        if (TextUtils.isEmpty(data.getRequire())) {
            vLineRequire.setVisibility(View.GONE);
            rlRequire.setVisibility(View.GONE);
        } else {
            vLineRequire.setVisibility(View.VISIBLE);
            rlRequire.setVisibility(View.VISIBLE);
            tvDetailWorkRequire.setText(data.getRequire());
        }
        tvDetailWorkNumber.setText(data.getOrderNo());
        tvDetailWorkReleaseTime.setText(data.getCreateTime());
        // Called last with the status already reduced to an int, so the buttons match the data
        // just shown.
        showOperations(signStatus);
    }

    @Override
    public void lookOrderDetailFailed(String msg) {
        // A failed load only shows the message; mOrderDetailBean stays null, so the
        // detail-dependent clicks stay inactive.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    //操作成功后返回列表刷新
    private void operateSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        // Result 13 tells the opener an action went through; it is the same code forwarded after
        // an evaluation.
        setResult(13);
        finish();
    }

    private void operateFailed(String msg) {
        // The screen stays open so the employer can try again.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void employerConfirmOrRefuseSuccess(String msg) {
        // Confirm and refuse both end here, as do sign-in and settlement confirmation and absence
        // handling below.
        operateSuccess(msg);
    }

    @Override
    public void employerConfirmOrRefuseFailed(String msg) {
        operateFailed(msg);
    }

    @Override
    public void employerConfirmSignOrSettlementSuccess(String msg) {
        operateSuccess(msg);
    }

    @Override
    public void employerConfirmSignOrSettlementFailed(String msg) {
        operateFailed(msg);
    }

    @Override
    public void lackConfirmSuccess(String msg) {
        operateSuccess(msg);
    }

    @Override
    public void lackConfirmFailed(String msg) {
        operateFailed(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评价完成
        if (requestCode == 14 && resultCode == 13) {
            // Forwards the evaluation screen's result 13 so the opener sees it as it would any
            // other finished action.
            setResult(13);
            finish();
        }
    }

    @Override
    public void showProgress() {
        // Uses the dialog built in init.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * The view interface also covers task lists, task details, signed-up users and task
     * cancelling; this screen makes none of those requests, so these callbacks are left empty.
     */
    @Override
    public void getEmployerTaskListSuccess(EmployerTaskBean bean) {

    }

    @Override
    public void getEmployerTaskListFailed(String msg) {

    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean bean) {

    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {

    }

    @Override
    public void getHaveSignUserOrderSuccess(EmployerUserOrderBean bean) {

    }

    @Override
    public void getHaveSignUserOrderFailed(String msg) {

    }

    @Override
    public void collectionHaveSignUserSuccess(String msg) {

    }

    @Override
    public void collectionHaveSignUserFailed(String msg) {

    }

    @Override
    public void getHaveSignUserInfoSuccess(HaveUserInfoBean bean) {

    }

    @Override
    public void getHaveSignUserInfoFailed(String msg) {

    }

    @Override
    public void employerCancelTaskSuccess(String msg) {

    }

    @Override
    public void employerCancelTaskFailed(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity is torn down; it always exists here because init
        // creates it unconditionally.
        taskAndOrderPresenter.onStop();
        super.onDestroy();
    }
}
