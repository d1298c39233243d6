/*
 * Shows one part-time task to its employer. init reads taskId and type from the intent and asks
 * EmployerTaskAndOrderPresenter for the detail. getEmployerTaskDetailSuccess then stores the bean,
 * fills the views and starts a countdown to the task start. The stored bean drives the click
 * handlers: paying opens PayCheckStandActivity for a result, cancelling opens popCancelOrders,
 * whose confirm button calls the presenter's cancelTask, and sharing builds its text from the
 * bean. A successful cancel and a checkout that returns 120 both close this screen with result
 * 120.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerUserOrderBean;
import com.valtabex.qq.haolinghuowork.service.model.HaveUserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerTaskAndOrderPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerTaskAndOrderView;
import com.valtabex.qq.haolinghuowork.ui.activities.PayCheckStandActivity;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 兼职任务详情（雇主端）
 */
public class EmployerTaskDetailActivity extends BaseOneActivity implements EmployerTaskAndOrderView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_have_sign_num)
    TextView tvHaveSignNum;
    @BindView(R.id.tv_remain_num)
    TextView tvRemainNum;
    @BindView(R.id.tv_settlement_type)
    TextView tvSettlementType;
    @BindView(R.id.use_worker_num)
    TextView useWorkerNum;
    /**
     * Countdown row; it is hidden when type is 2, when the start time has already passed, or while
     * the order status value is 1.
     */
    @BindView(R.id.rl_count_down)
    RelativeLayout rlCountDown;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.tv_salary_detail)
    TextView tvSalaryDetail;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_work_and_num_sex)
    TextView tvWorkAndNumSex;
    @BindView(R.id.tv_work_welfare)
    TextView tvWorkWelfare;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_work_place)
    TextView tvWorkPlace;
    @BindView(R.id.rl_work_require)
    RelativeLayout rlWorkRequire;
    @BindView(R.id.tv_work_require)
    TextView tvWorkRequire;
    @BindView(R.id.rl_car_reward)
    RelativeLayout rlCarReward;
    @BindView(R.id.tv_car_reward)
    TextView tvCarReward;
    @BindView(R.id.tv_work_jz_describe)
    TextView tvWorkJzDescribe;
    @BindView(R.id.ll_employer_task_detail)
    LinearLayout llEmployerTaskDetail;
    @BindView(R.id.btn_cancel_task)
    Button btnCancelTask;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    /**
     * Shown only while the order status value is 1; it swaps visibility with btnCancelTask.
     */
    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    private int type; //type等于2时不显示底部按钮布局和倒计时

    private EmployerTaskAndOrderPresenter taskAndOrderPresenter;
    private PopupWindow popCancel;

    /**
     * Null until getEmployerTaskDetailSuccess runs; the pay, cancel and share click handlers read
     * it.
     */
    private EmployerTaskDetailBean mJzTaskDetailBean;
    private CountDownTimer timer;
    /**
     * Milliseconds from now until the task start, recomputed on each detail response and used as
     * the countdown length.
     */
    private long timeStamp = 0;
    /**
     * Task id from the intent, 0 if the extra is absent; it is used for the detail request,
     * checkout, sign-up list and share link.
     */
    private int taskId;
    /**
     * Loading dialog driven by showProgress and hideProgress.
     */
    private CustomDialog customDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_task_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("任务详情");
        if (getIntent() != null) {
            taskId = getIntent().getIntExtra("taskId", 0);
            type = getIntent().getIntExtra("type", 0);
            if (type == 2) {
                llButton.setVisibility(View.GONE);
                rlCountDown.setVisibility(View.GONE);
            }
        }
        customDialog = new CustomDialog(this);
        // The presenter is created and attached to this view before the detail is requested; the
        // answer is handled by getEmployerTaskDetailSuccess or getEmployerTaskDetailFailed below.
        taskAndOrderPresenter = new EmployerTaskAndOrderPresenter(this);
        taskAndOrderPresenter.onCreate();
        taskAndOrderPresenter.attachView(this);
        taskAndOrderPresenter.employerTaskDetail(taskId);
    }

    @OnClick({R.id.btn_to_pay, R.id.btn_pay_cancel, R.id.iv_back, R.id.btn_cancel_task, R.id.iv_task_share, R.id.tv_have_sign_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_to_pay://去支付
                Intent intent1 = new Intent(this, PayCheckStandActivity.class);
                intent1.putExtra("taskId", taskId);
                // The amount is the stored detail's pay price; request code 110 lets
                // onActivityResult recognise the return from the checkout.
                intent1.putExtra("payMoney", mJzTaskDetailBean.getData().getPayPrice());
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, 110);
                break;
            case R.id.btn_pay_cancel://待支付状态进行的取消任务操作
                // Uses the intent's taskId, whereas btn_cancel_task uses the id from the detail
                // bean.
                popCancelOrders(1, "", taskId);
                break;
            case R.id.btn_cancel_task: //非待支付状态进行的取消任务操作
                // cancelType picks the dialog variant: 1 is a plain confirmation, 2 asks for a
                // reason and 3 shows the warning text passed here; any other value opens nothing.
                if (mJzTaskDetailBean.getData().getCancelType() == 1) {
                    popCancelOrders(1, "", mJzTaskDetailBean.getData().getId());
                } else if (mJzTaskDetailBean.getData().getCancelType() == 2) {
                    popCancelOrders(2, "", mJzTaskDetailBean.getData().getId());
                } else if (mJzTaskDetailBean.getData().getCancelType() == 3) {
                    popCancelOrders(3, "因为您已经确认了用户的报名，您现在取消平台会扣除全部的管理费用。并且扣除一定比例的信用值，请谨慎取消。", mJzTaskDetailBean.getData().getId());
                }
                break;
            case R.id.tv_have_sign_num://已报名用户
                // Opened without an orderState extra, so HaveSignUserOrderActivity starts on its
                // first tab.
                Intent intent = new Intent(this, HaveSignUserOrderActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                break;
            case R.id.iv_task_share:
                // Share text stays empty until a detail has arrived; otherwise it has three lines:
                // job name, salary with unit and part type name, and work date. For example,
                // salary 20 with part type value 3 gives "20元/小时 丨 " followed by the type name.
                String shareContent = "";
                if (mJzTaskDetailBean != null) {
                    String secondStr;
                    if (mJzTaskDetailBean.getData().getPartType().getValue() == 3) {
                        secondStr = mJzTaskDetailBean.getData().getSalary() + "元/小时 丨 " + mJzTaskDetailBean.getData().getPartType().getName();
                    } else {
                        secondStr = mJzTaskDetailBean.getData().getSalary() + "元/天 丨 " + mJzTaskDetailBean.getData().getPartType().getName();
                    }
                    shareContent = mJzTaskDetailBean.getData().getJobName() + "\n" + secondStr + "\n" + mJzTaskDetailBean.getData().getWorkDate();
                }
                // The link carries the task id and the current user id from ConstantInfo;
                // umShareListener reports the outcome.
                PopupWindowUtils.showShareBoard(this, llEmployerTaskDetail, ConstantInfo.shareImg, "好灵活兼职", shareContent, "http://share.example:10002/web/partTime.html?id=" + taskId + "&userid=" + ConstantInfo.userId, umShareListener);
                break;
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

    /**
     * The list, order, sign-up and collection callbacks of the shared view interface are left
     * empty, because this screen only requests the task detail and a cancellation.
     */
    @Override
    public void getEmployerTaskListSuccess(EmployerTaskBean employerTaskBean) {

    }

    @Override
    public void getEmployerTaskListFailed(String msg) {

    }

    @Override
    public void getEmployerTaskDetailSuccess(EmployerTaskDetailBean jzTaskDetailBean) {
        mJzTaskDetailBean = jzTaskDetailBean;
        // Order status value 1 shows the pay bar and hides the standalone cancel button; every
        // other status does the reverse.
        if (jzTaskDetailBean.getData().getOrderStatus().getValue() == 1) {
            llPay.setVisibility(View.VISIBLE);
            btnCancelTask.setVisibility(View.GONE);
        } else {
            llPay.setVisibility(View.GONE);
            btnCancelTask.setVisibility(View.VISIBLE);
        }
        // The countdown row appears only when the start is still ahead and the status value is not
        // 1. For example, a start 5 minutes away shows it under status 2 and hides it under status
        // 1.
        if ((jzTaskDetailBean.getData().getStartDateStamp() - System.currentTimeMillis()) > 0) {
            rlCountDown.setVisibility(View.VISIBLE);
            if (jzTaskDetailBean.getData().getOrderStatus().getValue() == 1) {
                rlCountDown.setVisibility(View.GONE);
            }
        } else {
            rlCountDown.setVisibility(View.GONE);
        }
        tvPayType.setText(" |  " + jzTaskDetailBean.getData().getPartType().getName());
        // This is computed separately from the visibility check above, so it is zero or negative
        // once the start has passed; the timer is still created with this length.
        timeStamp = jzTaskDetailBean.getData().getStartDateStamp() - System.currentTimeMillis();
        useWorkerNum.setText(jzTaskDetailBean.getData().getRequireNum() + "人");
        tvRemainNum.setText(jzTaskDetailBean.getData().getSurplusNum() + "人");
        tvHaveSignNum.setText("已报名" + jzTaskDetailBean.getData().getEnrollNum() + "人");

        // Part type value 3 switches the salary unit to per hour (元/小时); every other value shows
        // per day (元/天).
        if (jzTaskDetailBean.getData().getPartType().getValue() == 3) {
            tvSalaryDetail.setText(jzTaskDetailBean.getData().getSalary() + "元/小时");
        } else {
            tvSalaryDetail.setText(jzTaskDetailBean.getData().getSalary() + "元/天");
        }


        tvWorkAndNumSex.setText(jzTaskDetailBean.getData().getJobName());

        // Only an exactly empty welfare string hides the welfare text.
        if ("".equals(jzTaskDetailBean.getData().getWelfare())) {
            tvWorkWelfare.setVisibility(View.GONE);
        } else {
            tvWorkWelfare.setText(jzTaskDetailBean.getData().getWelfare());
        }

        tvLookNum.setText(jzTaskDetailBean.getData().getBrowseNum() + "人");

        // Part type 3 also appends the hour count, e.g. the work date followed by "  (4小时)".
        if (jzTaskDetailBean.getData().getPartType().getValue() == 3) {
            tvWorkTime.setText(jzTaskDetailBean.getData().getWorkDate() + "  (" + jzTaskDetailBean.getData().getWorkHour() + "小时)");
        } else {
            tvWorkTime.setText(jzTaskDetailBean.getData().getWorkDate());
        }
        tvWorkPlace.setText(jzTaskDetailBean.getData().getWorkAddress());

        // A null requirement hides the row; any other value is shown through string concatenation.
        if (jzTaskDetailBean.getData().getRequire() == null) {
            rlWorkRequire.setVisibility(View.GONE);
        } else {
            rlWorkRequire.setVisibility(View.VISIBLE);
            tvWorkRequire.setText("" + jzTaskDetailBean.getData().getRequire());
        }

        // A car fee of 0 hides the reward row; otherwise the fee is shown followed by 元.
        if (jzTaskDetailBean.getData().getCarFee() == 0) {
            rlCarReward.setVisibility(View.GONE);
        } else {
            rlCarReward.setVisibility(View.VISIBLE);
            tvCarReward.setText(mJzTaskDetailBean.getData().getCarFee() + "元");
        }
        tvSettlementType.setText(jzTaskDetailBean.getData().getSettlementType().getName());
        tvWorkJzDescribe.setText(jzTaskDetailBean.getData().getDescription());
        // Ticks once per second over timeStamp milliseconds; the timer is kept in a field so that
        // onDestroy can cancel it.
        timer = new CountDownTimer(timeStamp, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time with no day unit. For example, 3,725,000 ms gives 1
                // hour, then 125,000 / 60,000 = 2 minutes, then 5,000 / 1000 = 5 seconds, shown as
                // 1时 2分 5秒; two days remaining shows 48时.
                long hours = millisUntilFinished / (60 * 60 * 1000);
                long minutes = (millisUntilFinished - hours * (60 * 60 * 1000)) / (60 * 1000);
                long seconds = (millisUntilFinished - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000;
                if (timer != null) {
                    tvHour.setText(hours + "时");
                    tvMinute.setText(minutes + "分");
                    tvSeconds.setText(seconds + "秒");
                }

            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    @Override
    public void getEmployerTaskDetailFailed(String msg) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void employerCancelTaskSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        // Result 120 makes the task list refresh, as after the checkout.
        setResult(120);
        finish();
    }

    @Override
    public void employerCancelTaskFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void getHaveSignUserOrderSuccess(EmployerUserOrderBean employerUserOrderBean) {

    }

    @Override
    public void getHaveSignUserOrderFailed(String msg) {

    }

    @Override
    public void employerConfirmOrRefuseSuccess(String msg) {

    }

    @Override
    public void employerConfirmOrRefuseFailed(String msg) {

    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void lookOrderDetailFailed(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementSuccess(String msg) {

    }

    @Override
    public void employerConfirmSignOrSettlementFailed(String msg) {

    }

    @Override
    public void lackConfirmSuccess(String msg) {

    }

    @Override
    public void lackConfirmFailed(String msg) {

    }

    @Override
    public void getHaveSignUserInfoSuccess(HaveUserInfoBean haveUserInfoBean) {

    }

    @Override
    public void getHaveSignUserInfoFailed(String msg) {

    }

    @Override
    public void collectionHaveSignUserSuccess(String msg) {

    }

    @Override
    public void collectionHaveSignUserFailed(String msg) {

    }

    /**
     * 取消任务弹窗
     */
    public void popCancelOrders(int type, String content, int taskId) {
        // A new popup is built on each call and stored in popCancel, which both button listeners
        // dismiss; inside this method, type and taskId mean the parameters, not the fields of the
        // same names.
        popCancel = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle = convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        EditText inputReason = convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        // Type 1 shows only the title question, type 2 adds a reason input under a generic title,
        // and type 3 shows an icon with the passed warning content.
        if (type == 1) {
            tvPromptTitle.setVisibility(View.VISIBLE);
            ivEmployerCancel.setVisibility(View.GONE);
            tvPromptContent.setVisibility(View.GONE);
            inputReason.setVisibility(View.GONE);
            tvPromptTitle.setText("您是否确认取消该任务？");

        } else if (type == 2) {
            tvPromptTitle.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.GONE);
            inputReason.setVisibility(View.VISIBLE);
            ivEmployerCancel.setVisibility(View.GONE);
            tvPromptTitle.setText("友情提示");

        } else if (type == 3) {
            ivEmployerCancel.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.VISIBLE);
            inputReason.setVisibility(View.GONE);
            tvPromptContent.setText(content);

        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popCancel.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before any request, so with type 2 an empty reason shows
                // a toast and sends nothing.
                popCancel.dismiss();
                if (type == 1) {
                    // All three types send the same final argument 2 to cancelTask; only type 2
                    // supplies a reason text.
                    taskAndOrderPresenter.cancelTask("", taskId, 2);
                } else if (type == 2) {
                    String reason = inputReason.getText().toString();
                    if ("".equals(reason)) {
                        ToastUtil.showToast("请输入");
                        return;
                    }
                    taskAndOrderPresenter.cancelTask(reason, taskId, 2);
                } else if (type == 3) {
                    taskAndOrderPresenter.cancelTask("", taskId, 2);
                }

            }
        });
        popCancel.setContentView(convertView);
        // Width is 310 dp converted to pixels; height wraps the content.
        popCancel.setWidth(MyApplication.getPxFromDp(310));
        popCancel.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with setOutsideTouchable lets a tap outside
        // the popup dismiss it.
        popCancel.setBackgroundDrawable(new ColorDrawable(0));
        popCancel.setTouchable(true);
        popCancel.setOutsideTouchable(true);
        popCancel.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window to 0.3 opacity while the popup is open; poponDismissListener
        // restores it to 1.
        backgroundAlpha(0.3f);
        // Focusable so the reason EditText can receive keyboard input.
        popCancel.setFocusable(true);
        popCancel.showAtLocation(findViewById(R.id.ll_employer_task_detail), Gravity.CENTER, 0, 0);
        popCancel.setOnDismissListener(new poponDismissListener());

    }


    public void backgroundAlpha(float bgAlpha) {
        // Changing the window attributes' alpha fades everything behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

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
        // Cancelling stops any further onTick calls from writing into views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }

    }

    //分享功能回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            // The platform is compared through its string form; the one equal to the literal here
            // gets no success toast, and every other platform does.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share API first. Only a return from the checkout
        // (request 110) with result 120 passes 120 on to this screen's caller and closes the
        // screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110 && resultCode == 120) {
            setResult(120);
            finish();
        }
    }


}
