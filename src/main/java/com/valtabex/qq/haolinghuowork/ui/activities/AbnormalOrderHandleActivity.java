/*
 * Shows the details of an abnormal order and lets the worker either admit leaving early with a
 * reason or deny it. The task id comes from the launching intent, and the presenter is created,
 * attached and asked for the order detail, which comes back through getAbnormalDetailSuccess or
 * getAbnormalDetailFailed. Each button builds its own popup over the dimmed window. The popup's
 * confirm action calls the presenter, and a successful early-leave callback returns result code
 * 100 and closes the screen. The remaining MessageView callbacks are left empty here.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AbnormalDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.MessageBean;
import com.valtabex.qq.haolinghuowork.service.presenter.MessagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.MessageView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

public class AbnormalOrderHandleActivity extends BaseOneActivity implements MessageView {
    @BindView(R.id.tv_abnormal_order_number)
    TextView tvAbnormalOrderNumber;
    @BindView(R.id.tv_abnormal_create_time)
    TextView tvAbnormalCreateTime;
    @BindView(R.id.tv_abnormal_job_name)
    TextView tvAbnormalJobName;
    @BindView(R.id.tv_abnormal_title)
    TextView tvAbnormalTitle;
    private CustomDialog customDialog;
    private MessagePresenter messagePresenter;
    /**
     * Read from the "taskId" intent extra, defaulting to 0 when absent, and passed to every
     * presenter request made by this screen.
     */
    private int taskId;
    private int messageId;
    /**
     * Kept as fields so the anonymous click listeners inside each popup can dismiss it; each
     * button press creates a fresh PopupWindow and overwrites the reference.
     */
    private PopupWindow popEarly;
    private PopupWindow popConfirmEarly;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_order_handle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("申诉订单");
        if (getIntent() != null) {
            taskId = getIntent().getIntExtra("taskId", 0);
            messageId = getIntent().getIntExtra("messageId", 0);
        }
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        messagePresenter = new MessagePresenter(this);
        // The detail request is issued only after the presenter is created and this view is
        // attached, so its result is delivered to the callbacks below.
        messagePresenter.onCreate();
        messagePresenter.attachView(this);
        messagePresenter.getAbnormalDetailData(taskId);
    }


    /**
     * The confirm button opens the dialog for admitting an early leave with a reason, while the
     * not-confirm button opens the dialog for denying it.
     */
    @OnClick({R.id.iv_back, R.id.btn_confirm, R.id.btn_not_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm:
                popConfirmLeaveEarly();
                break;
            case R.id.btn_not_confirm:
                popNoLeaveEarly();
                break;
        }
    }

    /**
     * 没有早退弹框
     */

    public void popNoLeaveEarly() {
        // Reuses the cancel-order popup layout, keeping only the prompt text and the close icon
        // visible.
        popEarly = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle = convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        EditText edtInputReason = convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        ivEmployerCancel.setVisibility(View.VISIBLE);
        tvPromptTitle.setVisibility(View.GONE);
        tvPromptTitle.setText("没有早退");
        tvPromptContent.setText("如果您确定没有早退，平台会根据您当前位置判定，并把位置发给雇主去确认。");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popEarly.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the request, which also triggers the shared
                // dismiss listener that restores the window brightness.
                popEarly.dismiss();
                messagePresenter.startLocation(taskId, 2);
            }
        });
        popEarly.setContentView(convertView);
        // The width is 310dp converted to pixels, and the height follows the inflated content.
        popEarly.setWidth(MyApplication.getPxFromDp(310));
        popEarly.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable combined with outside touchability lets a tap outside the popup
        // dismiss it.
        popEarly.setBackgroundDrawable(new ColorDrawable(0x0000));
        popEarly.setTouchable(true);
        popEarly.setOutsideTouchable(true);
        popEarly.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the whole activity window to 0.3 alpha while the popup is up; poponDismissListener
        // sets it back to 1.0.
        backgroundAlpha(0.3f);
        popEarly.setFocusable(true);
        popEarly.showAtLocation(findViewById(R.id.ll_abnormal), Gravity.CENTER, 0, 0);
        // Registered for every way the popup can close (cancel, confirm or an outside tap), so the
        // dimming is always undone.
        popEarly.setOnDismissListener(new poponDismissListener());

    }

    /**
     * 确认早退弹框
     */

    public void popConfirmLeaveEarly() {
        // Same popup layout as popNoLeaveEarly, but the prompt text is hidden and the early-leave
        // reason input is shown instead.
        popConfirmEarly = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle = convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        EditText edtInputEarlyReason = convertView.findViewById(R.id.edt_input_early_reason);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        ivEmployerCancel.setVisibility(View.VISIBLE);
        tvPromptTitle.setVisibility(View.GONE);
        tvPromptTitle.setText("确认早退");
        tvPromptContent.setVisibility(View.GONE);
        edtInputEarlyReason.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popConfirmEarly.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popConfirmEarly.dismiss();
                // The reason is read when confirm is clicked and sent as typed, so an empty field
                // sends an empty string along with the task id and flag 1.
                String reason = edtInputEarlyReason.getText().toString();
                messagePresenter.userConfirmEarlyBack(reason, taskId, 1);
            }
        });
        popConfirmEarly.setContentView(convertView);
        popConfirmEarly.setWidth(MyApplication.getPxFromDp(310));
        popConfirmEarly.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popConfirmEarly.setBackgroundDrawable(new ColorDrawable(0x0000));
        popConfirmEarly.setTouchable(true);
        popConfirmEarly.setOutsideTouchable(true);
        popConfirmEarly.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popConfirmEarly.setFocusable(true);
        popConfirmEarly.showAtLocation(findViewById(R.id.ll_abnormal), Gravity.CENTER, 0, 0);
        popConfirmEarly.setOnDismissListener(new poponDismissListener());

    }

    @Override
    public void showProgress() {
        // Uses the dialog built in init, so the presenter may call this only after init has run.
        customDialog.show();

    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    /**
     * 弹框关闭的时候背景颜色恢复正常监听
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Shared by both popups to return the window alpha to fully opaque.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * 根据值设置背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha is applied to the activity's window attributes, which fades the whole screen
        // behind the popup rather than the popup itself.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * This callback and the other empty ones only satisfy the MessageView interface; the presenter
     * calls here are limited to detail, location and early-leave requests.
     */
    @Override
    public void getMessageListSuccess(MessageBean messageBean) {

    }

    @Override
    public void getMessageListFailed(String error) {

    }

    @Override
    public void deleteOrRefuseSuccess(String body) {

    }

    @Override
    public void deleteOrRefuseFailed(String error) {

    }

    @Override
    public void employerRefuseOrAgreeLateSuccess(String body) {

    }

    @Override
    public void employerRefuseOrAgreeLateFailed(String error) {

    }

    @Override
    public void userConfirmOrNotEarlyBackSuccess(String msg) {
        // Shows the server message, hands result code 100 back to the activity that launched this
        // one for a result, then closes.
        ToastUtil.showToast(msg);
        setResult(100);
        finish();
    }

    @Override
    public void userConfirmOrNotEarlyBackFailed(String error) {
        // An empty error is skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showToast(error);
        }
    }

    @Override
    public void deleteAllMessageSuccess(String msg) {

    }

    @Override
    public void deleteAllMessageFailed(String error) {

    }

    @Override
    public void getMessageNumSuccess(int patSysCount, int disCount, int sysCount) {

    }

    @Override
    public void getMessageNumFailed(String error) {

    }

    @Override
    public void getAbnormalDetailSuccess(AbnormalDetailBean mAbnormalDetailBean) {
        // All four labels are filled from the single data object inside the response.
        tvAbnormalJobName.setText(mAbnormalDetailBean.getData().getJobName());
        tvAbnormalOrderNumber.setText(mAbnormalDetailBean.getData().getOrderNo());
        tvAbnormalTitle.setText(mAbnormalDetailBean.getData().getThemeName());
        tvAbnormalCreateTime.setText(mAbnormalDetailBean.getData().getCreateTime());
    }

    @Override
    public void getAbnormalDetailFailed(String error) {
        // Unlike the early-leave failure callback, this error is shown without an empty check.
        ToastUtil.showToast(error);
    }


}
