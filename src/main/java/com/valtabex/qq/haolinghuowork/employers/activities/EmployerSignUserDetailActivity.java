/*
 * Shows one sign-up user's resume to an employer and drives the employer's actions on that
 * sign-up. init reads the sign-up id from the launching intent and asks EmployerQZSignPresenter
 * for the detail. getQzSignUserDetailSuccess fills the views, caches the bean, order id and
 * reminder text, and picks which action panels to show from the user status, interview status and
 * reward flags. Clicks call presenter methods with either the sign-up id or the cached order id.
 * Most success callbacks reload the detail and set ConstantInfo.refreshApplyList, and some then
 * open the interview preparation screen.
 */
package com.valtabex.qq.haolinghuowork.employers.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerQZSignUserDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.EmployerReleasedQZListBean;
import com.valtabex.qq.haolinghuowork.service.model.InterViewPayDoneBean;
import com.valtabex.qq.haolinghuowork.service.presenter.EmployerQZSignPresenter;
import com.valtabex.qq.haolinghuowork.service.view.EmployerQZSignView;
import com.valtabex.qq.haolinghuowork.ui.activities.TopUpActivity;
import com.valtabex.qq.haolinghuowork.ui.adapters.LaborWorkPicAdapter;
import com.valtabex.qq.haolinghuowork.ui.widgets.MyGridView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.GlideUtil;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

import java.util.Arrays;

/**
 * Acts as the EmployerQZSignView for the presenter it creates. The callbacks for task lists, task
 * detail, opening or closing a position, the sign-up list and interview material have empty
 * bodies, so this screen ignores those results.
 */
public class EmployerSignUserDetailActivity extends BaseOneActivity implements EmployerQZSignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private CustomDialog customDialog;
    private GlideUtil glideUtil;
    /**
     * Read from the intent extra "id" and left at 0 when the extra is missing. Sent with the
     * detail reload, interview refusal, interview payment, entry confirmation and refuse/hire
     * requests.
     */
    private int id;//众包报名用户Id
    /**
     * Set to 1 or 2 just before employerRefuseOrEntry is called. entryOrRefuseSuccess reads it
     * back to choose the toast and whether to open the preparation screen, so it must be assigned
     * before the request is sent.
     */
    private int type = 0;//役工操作标记
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_sex_age)
    TextView tvUserSexAge;

    @BindView(R.id.tv_look_num)
    TextView tvLookNum;//被查看人数

    @BindView(R.id.tv_hope_work)
    TextView tvHopeWork;

    @BindView(R.id.tv_hope_salary)
    TextView tvHopeSalary;

    @BindView(R.id.tv_hope_area)
    TextView tvHopeArea;

    @BindView(R.id.tv_work_experience)
    TextView tvWorkExperience;

    @BindView(R.id.tv_education_experience)
    TextView tvEducationExperience;

    @BindView(R.id.tv_personal_comment)
    TextView tvPersonalComment;//个人点评

    @BindView(R.id.mgv_personal_life_pic)
    MyGridView mgvPersonalLifePic;

    @BindView(R.id.mgv_certificate_pic)
    MyGridView mgvCertificatePic;


    @BindView(R.id.ll_entry_position)
    LinearLayout llEntryPosition;

    @BindView(R.id.ll_reward_send_position)
    LinearLayout llRewardSendPosition;

    @BindView(R.id.iv_user_head_icon)
    ImageView ivUserHeadIcon;

    @BindView(R.id.btn_confirm_sign)
    Button btnConfirmSign;

    @BindView(R.id.btn_confirm_entry)
    Button btnConfirmEntry;

    @BindView(R.id.tv_detail_worker_contact_phone)
    TextView tvDetailWorkerContactPhone;

    @BindView(R.id.ll_detail_worker_contact_phone)
    LinearLayout ll_detail_worker_contact_phone;

    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;//用户状态文本
    @BindView(R.id.ll_interview)
    LinearLayout llInterview;
    /**
     * Stays null until the first detail load succeeds, so the sign and phone click branches check
     * it and do nothing on taps made before that.
     */
    private EmployerQZSignUserDetailBean mQzSignUserDetailBean;

    @BindView(R.id.tv_resume_create_time)
    TextView tvResumeCreateTime;//简历创建时间

    @BindView(R.id.tv_reward_send_status)
    TextView tvRewardSendStatus;//奖励金发放状态

    @BindView(R.id.tv_positive_send)
    TextView tvPositiveSend;//主动投递数量

    @BindView(R.id.tv_user_edu_year_phone)
    TextView tvUserEduYearPhone;
    @BindView(R.id.tv_wechat_number)
    TextView tvWechatNumber;
    private EmployerQZSignPresenter employerQZSignPresenter;


    /**
     * Kept in fields so the anonymous click listeners can dismiss them. Each call to
     * popPayInterview or popJudgeBalance replaces the field with a newly built window.
     */
    private PopupWindow popPay, popBalance;
    /**
     * Reminder text from the most recent detail load. popwindowPrompt shows it, and
     * confirmEntrySuccess opens that popup only when it is non-null.
     */
    private String remind;
    /**
     * Order id from the most recent detail load, used by the reward and interview-sign requests.
     * It is 0 before any load completes.
     */
    private int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employer_sign_user_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText("用户简历");

        customDialog = new CustomDialog(this, R.style.CustomDialog);
        glideUtil = new GlideUtil();

        if (getIntent() != null) {
            // When the extra is absent, id stays 0 and the detail request below is still sent with
            // that value.
            id = getIntent().getIntExtra("id", 0);
        }

        // The presenter is created, given onCreate and attached to this view before the first
        // detail request is sent, so the request goes out from a fully set-up presenter.
        employerQZSignPresenter = new EmployerQZSignPresenter(this);
        employerQZSignPresenter.onCreate();
        employerQZSignPresenter.attachView(this);

        employerQZSignPresenter.getEmployerQzSignUserDetail(id);
    }

    @OnClick({R.id.iv_back, R.id.btn_send_reward, R.id.btn_no_send_reward,
            R.id.btn_confirm_sign, R.id.btn_confirm_entry, R.id.ll_detail_worker_contact_phone,
            R.id.btn_refuse_entry, R.id.btn_agree_entry,R.id.btn_refuse_interview,R.id.btn_agree_interview})
    public void onViewClicked(View view) {
        // Reward buttons send the cached orderId with 1 or 2. Confirm entry sends the sign-up id
        // with 2. Refuse/agree hire store type before calling the presenter, and agreeing to an
        // interview only opens the payment prompt.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_reward://是否发放奖励
                employerQZSignPresenter.agreeOrRefuseSendReward(orderId, 1);
                break;
            case R.id.btn_no_send_reward://是否发放奖励
                employerQZSignPresenter.agreeOrRefuseSendReward(orderId, 2);
                break;

            case R.id.btn_confirm_sign://确认签到
                if (mQzSignUserDetailBean != null) {
                    // Only interview status 2 sends the sign request. Status 1 shows a
                    // wait-for-the-user toast, and any other value does nothing.
                    if (mQzSignUserDetailBean.getData().getInterviewStatus() == 2) {//签到通过
                        employerQZSignPresenter.userInterviewSign(orderId);
                    } else if (mQzSignUserDetailBean.getData().getInterviewStatus() == 1) {
                        ToastUtil.showToast("请先等用户签到！");
                    }
                }
                break;

            case R.id.btn_confirm_entry://确认入职（到岗）
                employerQZSignPresenter.agreeEntry(id, 2);
                break;

            case R.id.ll_detail_worker_contact_phone:
                if (mQzSignUserDetailBean != null) {
                    // Takes the phone from the cached bean rather than from the text view, which
                    // may hold a masked number. This container is only visible in the statuses
                    // that show the full number.
                    PopupWindowUtils.requestPermission(mQzSignUserDetailBean.getData().getPhone(), this);
                }
                break;

            case R.id.btn_refuse_entry:
                // Stored before the request so entryOrRefuseSuccess can tell a refusal result from
                // a hire result.
                type = 1;
                employerQZSignPresenter.employerRefuseOrEntry(id, type);
                break;
            case R.id.btn_agree_entry:
                type = 2;
                employerQZSignPresenter.employerRefuseOrEntry(id, type);
                break;

            case R.id.btn_agree_interview://同意面试
                // No request is sent here. The payment prompt sends inviteInterViewPay only after
                // the balance check passes.
                popPayInterview();
                break;
                //拒绝面试
            case R.id.btn_refuse_interview:
                employerQZSignPresenter.employerRefuseInterView(id);
                break;

        }
    }
    /**
     * 弹出面试邀请的支付
     */
    public void popPayInterview() {
        // Builds a fresh confirm window from the cancel-order layout, hiding its title and showing
        // the interview price from ConstantInfo.interviewPrice. Cancel only closes it. Confirm
        // closes it and then either opens the top-up prompt or sends the payment request for this
        // sign-up id.
        popPay = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_employer_cancel_order, null);
        ImageView ivEmployerCancel = convertView.findViewById(R.id.iv_employer_cancel);
        TextView tvPromptTitle = convertView.findViewById(R.id.tv_prompt_title);
        TextView tvPromptContent = convertView.findViewById(R.id.tv_prompt_content);
        EditText edtInputReason = convertView.findViewById(R.id.edt_input_reason);
        Button btnConfirm = convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = convertView.findViewById(R.id.tv_cancel);
        ivEmployerCancel.setVisibility(View.VISIBLE);
        tvPromptTitle.setVisibility(View.GONE);
        tvPromptContent.setText("用户已支付诚意金，如果邀请用户面试，请支付" +
                ConstantInfo.interviewPrice + "元面试"
                + " 费，支付成功以后，可查看用户联系方式");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPay.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPay.dismiss();
                // The balance string is parsed on every confirm. For example "8.5" is below 10 and
                // opens popJudgeBalance, while "10" or "25.00" sends inviteInterViewPay(id).
                if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                    popJudgeBalance();
                } else {
                    employerQZSignPresenter.inviteInterViewPay(id);
                }

            }
        });
        popPay.setContentView(convertView);
        popPay.setWidth(MyApplication.getPxFromDp(310));
        popPay.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPay.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popPay.setTouchable(true);
        popPay.setOutsideTouchable(true);
        popPay.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the whole activity window to 0.3 alpha before showing. poponDismissListener
        // restores alpha 1 whenever the window closes, whether by a button or by a tap outside.
        backgroundAlpha(0.3f);
        popPay.setFocusable(true);
        // Centered over the root view ll_qz_sign_user, which must exist in this activity's layout
        // for findViewById to return an anchor.
        popPay.showAtLocation(findViewById(R.id.ll_qz_sign_user), Gravity.CENTER, 0, 0);
        popPay.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 余额不足时弹出充值提示
     */

    public void popJudgeBalance() {
        // Builds a new top-up prompt each time, with the same 310dp width, dimming and dismiss
        // handling as the payment window. Cancel just closes it.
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
        btnTopUp.setOnClickListener(new View.OnClickListener() {//去调到充值界面
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmployerSignUserDetailActivity.this, TopUpActivity.class);
                // Request code 11 pairs with onActivityResult. There, result code 13 rechecks the
                // balance and either shows this prompt again or sends the payment.
                startActivityForResult(intent, 11);
                popBalance.dismiss();
            }
        });
        popBalance.setContentView(convertView);
        popBalance.setWidth(MyApplication.getPxFromDp(310));
        popBalance.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popBalance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popBalance.setTouchable(true);
        popBalance.setOutsideTouchable(true);
        popBalance.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popBalance.setFocusable(true);
        popBalance.showAtLocation(findViewById(R.id.ll_qz_sign_user), Gravity.CENTER, 0, 0);

        popBalance.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 弹出奖励提示的弹窗
     */
    public void popwindowPrompt() {
        // Kept in a local variable rather than a field, so each call makes an independent window
        // and the listeners close only the one they were built with.
        PopupWindow popPrompt = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_prompt_window, null);
        TextView tvRule = convertView.findViewById(R.id.tv_rule);
        TextView tvOffSettlement = convertView.findViewById(R.id.tv_off_settlement);
        TextView tvReward = convertView.findViewById(R.id.tv_reward);
        Button btnKnow = convertView.findViewById(R.id.btn_know);
        ImageView ivClose = convertView.findViewById(R.id.iv_close);
        // Only the rule text is used. The settlement and reward lines of the shared prompt layout
        // are hidden, and the rule line is filled with the cached remind text.
        tvOffSettlement.setVisibility(View.GONE);
        tvReward.setVisibility(View.GONE);
        tvRule.setText(remind);

        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPrompt.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPrompt.dismiss();
            }
        });
        popPrompt.setContentView(convertView);
        // Uses the full screen width, unlike the 310dp payment and balance windows.
        popPrompt.setWidth(MyApplication.screenWidth);
        popPrompt.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPrompt.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popPrompt.setTouchable(true);
        popPrompt.setOutsideTouchable(true);
        popPrompt.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popPrompt.setFocusable(true);
        popPrompt.showAtLocation(findViewById(R.id.ll_qz_sign_user), Gravity.CENTER, 0, 0);
        popPrompt.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Shared by all three popups so that any way of closing one undoes the 0.3 dimming set before
     * showing it.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity window attributes and reapplies them. Callers pass 0.3
        // to dim the content behind a popup and 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void showProgress() {
        // Shows the shared CustomDialog while the presenter reports a request in progress.
        // hideProgress dismisses that same instance.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void getReleasedQzTaskSuccess(EmployerReleasedQZListBean employerReleasedQZListBean) {

    }

    @Override
    public void getReleasedQzTaskFailed(String msg) {

    }

    @Override
    public void getReleasedQzTaskDetailSuccess(EmployerReleasedQZDetailBean employerReleasedQZDetailBean) {

    }

    @Override
    public void getReleasedQzTaskDetailFailed(String msg) {

    }

    @Override
    public void closeOrOpenPositionSuccess(String msg) {

    }

    @Override
    public void closeOrOpenPositionFailed(String msg) {

    }

    @Override
    public void getQzSignUserListSuccess(EmployerQZSignUserBean mEmployerQZSignUserBean) {

    }

    @Override
    public void getQzSignUserListFailed(String msg) {

    }

    @Override
    public void getQzSignUserDetailSuccess(EmployerQZSignUserDetailBean qzSignUserDetailBean) {
        // Caches the order id, bean and reminder first, because the click handlers and
        // popwindowPrompt read these fields after this method returns.
        orderId = qzSignUserDetailBean.getData().getOrderId();
        mQzSignUserDetailBean = qzSignUserDetailBean;
        Log.i("orderId", orderId + "");
        remind = qzSignUserDetailBean.getData().getRemind();
        // The status label uses the employer-facing name carried in the user status object, not a
        // string built on this screen.
        tvSignStatus.setText(qzSignUserDetailBean.getData().getUserStatus().getEmployerName());
        tvResumeCreateTime.setText("创建时间：" + qzSignUserDetailBean.getData().getCreateTime());
        glideUtil.attach(ivUserHeadIcon).loadRectangleWithNull(qzSignUserDetailBean.getData().getHeadImage(), this);
        tvUserName.setText("姓名：" + qzSignUserDetailBean.getData().getName());
        // Age alone is set first. When sex is present, the text is overwritten with a sex-and-age
        // line: value 2 gives female and any other value gives male, so sex 2 with age 25 shows
        // "性别：女   25岁".
        tvUserSexAge.setText(qzSignUserDetailBean.getData().getAge() + "");
        if (qzSignUserDetailBean.getData().getSex() != null) {
            if (qzSignUserDetailBean.getData().getSex().getValue() == 2) {
                tvUserSexAge.setText("性别：女   " + qzSignUserDetailBean.getData().getAge() + "岁");
            } else {
                tvUserSexAge.setText("性别：男   " + qzSignUserDetailBean.getData().getAge() + "岁");
            }
        }

        //1-无 2-未发放 3-已发放
        if (qzSignUserDetailBean.getData().getRewardStatus() == 1) {
            // Any status other than 1 shows the label, but only 2 and 3 set its text. Another
            // value leaves whatever text the view already had.
            tvRewardSendStatus.setVisibility(View.GONE);
        } else {
            tvRewardSendStatus.setVisibility(View.VISIBLE);
            if (qzSignUserDetailBean.getData().getRewardStatus() == 2) {
                tvRewardSendStatus.setText("奖励金：未发放");
            } else if (qzSignUserDetailBean.getData().getRewardStatus() == 3) {
                tvRewardSendStatus.setText("奖励金：已发放");
            }
        }


        tvPositiveSend.setText("主动投递：" + qzSignUserDetailBean.getData().getDeliverNum());

        tvLookNum.setText("被查看：" + qzSignUserDetailBean.getData().getLockNum());
        tvHopeWork.setText(qzSignUserDetailBean.getData().getPosition());
        tvHopeSalary.setText(qzSignUserDetailBean.getData().getSalary());
        tvHopeArea.setText(qzSignUserDetailBean.getData().getArea());
        tvWorkExperience.setText(qzSignUserDetailBean.getData().getWorkExperience());
        tvEducationExperience.setText(qzSignUserDetailBean.getData().getEduExperience());
        tvPersonalComment.setText(qzSignUserDetailBean.getData().getComment());

        // The images field is a comma-separated list split into one grid item per entry, so
        // "a.jpg,b.jpg" gives two pictures. A null or empty string leaves the grid's existing
        // adapter untouched.
        if (qzSignUserDetailBean.getData().getImages() != null && !"".equals(qzSignUserDetailBean.getData().getImages())) {
            LaborWorkPicAdapter laborWorkPicAdapter = new LaborWorkPicAdapter(this,
                    Arrays.asList(qzSignUserDetailBean.getData().getImages().split(",")));
            mgvPersonalLifePic.setAdapter(laborWorkPicAdapter);
        }
        // The certificate field is only null-checked, so an empty string still splits into one
        // empty entry and gets an adapter.
        if (qzSignUserDetailBean.getData().getCertificate() != null) {
            LaborWorkPicAdapter laborWorkPicAdapter = new LaborWorkPicAdapter(this,
                    Arrays.asList(qzSignUserDetailBean.getData().getCertificate().split(",")));
            mgvCertificatePic.setAdapter(laborWorkPicAdapter);
        }


        // User status 1 shows the interview accept/refuse panel. Status 2 hides all three panels.
        // Status 3 shows either the entry panel or the sign button. Statuses 6 and 7 show the
        // confirm-entry button with different backgrounds. Any other value hides everything.
        if (qzSignUserDetailBean.getData().getUserStatus().getValue() == 1) {
            llInterview.setVisibility(View.VISIBLE);
            llEntryPosition.setVisibility(View.GONE);
            btnConfirmEntry.setVisibility(View.GONE);
        } else if (qzSignUserDetailBean.getData().getUserStatus().getValue() == 2) {
            llInterview.setVisibility(View.GONE);
            llEntryPosition.setVisibility(View.GONE);
            btnConfirmEntry.setVisibility(View.GONE);
        } else if (qzSignUserDetailBean.getData().getUserStatus().getValue() == 3) {
            llInterview.setVisibility(View.GONE);
            // Interview status 3 shows the entry panel instead of the sign button. Otherwise the
            // sign button is gray for status 1 and uses the highlighted shape for status 2.
            // btnConfirmSign is only changed inside this user-status-3 branch.
            if (qzSignUserDetailBean.getData().getInterviewStatus() == 3) {
                llEntryPosition.setVisibility(View.VISIBLE);
                btnConfirmSign.setVisibility(View.GONE);
            } else {
                llEntryPosition.setVisibility(View.GONE);
                btnConfirmSign.setVisibility(View.VISIBLE);
                if (qzSignUserDetailBean.getData().getInterviewStatus() == 1) {//待签到
                    btnConfirmSign.setBackgroundResource(R.drawable.shape_interview_sign_gray);
                } else if (qzSignUserDetailBean.getData().getInterviewStatus() == 2) {//签到通过
                    btnConfirmSign.setBackgroundResource(R.drawable.shape_interview_sign_juse);
                }
            }
            btnConfirmEntry.setVisibility(View.GONE);
        } else if (qzSignUserDetailBean.getData().getUserStatus().getValue() == 6) {
            llInterview.setVisibility(View.GONE);
            llEntryPosition.setVisibility(View.GONE);
            btnConfirmEntry.setVisibility(View.VISIBLE);
            btnConfirmEntry.setBackgroundResource(R.drawable.shape_qz_confirm_gray);
        } else if (qzSignUserDetailBean.getData().getUserStatus().getValue() == 7) {
            llInterview.setVisibility(View.GONE);
            llEntryPosition.setVisibility(View.GONE);
            btnConfirmEntry.setVisibility(View.VISIBLE);
            btnConfirmEntry.setBackgroundResource(R.drawable.shape_login);
        } else {
            llInterview.setVisibility(View.GONE);
            llEntryPosition.setVisibility(View.GONE);
            btnConfirmEntry.setVisibility(View.GONE);
        }

        // The reward send/withhold panel depends only on the isShowReward flag equalling 1,
        // independent of the user status chosen above.
        if (qzSignUserDetailBean.getData().getIsShowReward() == 1) {
            llRewardSendPosition.setVisibility(View.VISIBLE);
        } else {
            llRewardSendPosition.setVisibility(View.GONE);
        }


        // User statuses 1, 4 and 5 get a masked phone, a hidden WeChat id and no call button.
        // Every other status shows all three in full.
        if (qzSignUserDetailBean.getData().getUserStatus().getValue() == 1 ||
                qzSignUserDetailBean.getData().getUserStatus().getValue() == 4 ||
                qzSignUserDetailBean.getData().getUserStatus().getValue() == 5
        ) {//这些状态下手机号只部分显示，微信号隐藏
            String contactPhone = "";

            // Masking only applies to an 11-character phone and keeps the first three and last
            // four digits. For example "12345678901" becomes "123****8901". Any other length, or a
            // null phone, leaves the field empty.
            if (qzSignUserDetailBean.getData().getPhone() != null &&
                    qzSignUserDetailBean.getData().getPhone().length() == 11) {
                contactPhone = qzSignUserDetailBean.getData().getPhone().
                        replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }

            // Builds a single line of education level, work years and phone separated by "  |  ",
            // so the masked phone, or an empty string, ends the line.
            tvUserEduYearPhone.setText(qzSignUserDetailBean.getData().getEduLevel() + "  |  "
                    + qzSignUserDetailBean.getData().getWorkYear() + "  |  "
                    + contactPhone);
            tvWechatNumber.setText("微信号 ********");
            ll_detail_worker_contact_phone.setVisibility(View.GONE);
        } else {
            tvUserEduYearPhone.setText(qzSignUserDetailBean.getData().getEduLevel() + "  |  "
                    + qzSignUserDetailBean.getData().getWorkYear() + "  |  "
                    + qzSignUserDetailBean.getData().getPhone());
            // The WeChat id is shown as-is in these statuses, next to the now-visible call row.
            tvWechatNumber.setText("微信号 " + qzSignUserDetailBean.getData().getWeChat());
            ll_detail_worker_contact_phone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getQzSignUserDetailFailed(String msg) {
        // Empty or null messages are not shown, which is the same pattern used by every failure
        // callback on this screen.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * 拒绝面试邀请成功
     * @param msg
     */
    @Override
    public void employerRefuseInterViewSuccess(String msg) {
        ToastUtil.showToast(msg);
        // Reloads the detail so the status-driven panels redraw, and flags the previous list
        // screen to refresh.
        employerQZSignPresenter.getEmployerQzSignUserDetail(id);
        //刷新上一级界面
        ConstantInfo.refreshApplyList = true;
    }

    @Override
    public void employerRefuseInterViewFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * 邀请用户面试支付成功后进入面试准备
     *
     * @param mInterViewPayDoneBean
     */
    @Override
    public void inviteInterviewPaySuccess(InterViewPayDoneBean mInterViewPayDoneBean) {
        // Passes the payment result's id, contact name, phone and labels to the preparation screen
        // with type 1. Request code 101 is paired with result 102 in onActivityResult, which
        // reloads the detail.
        ToastUtil.showToast("支付成功，快去通知面试者面试吧！");
        Intent intent = new Intent(this, EmployerQzInterviewPrepareActivity.class);
        intent.putExtra("id", mInterViewPayDoneBean.getData().getId());
        intent.putExtra("type", 1);
        intent.putExtra("contactName", mInterViewPayDoneBean.getData().getInterviewUserName());
        intent.putExtra("contactPhone", mInterViewPayDoneBean.getData().getInterviewUserPhone());
        intent.putExtra("labels", mInterViewPayDoneBean.getData().getInterviewLabel());
        startActivityForResult(intent, 101);
        //刷新上一级界面
        ConstantInfo.refreshApplyList = true;

    }

    @Override
    public void inviteInterviewPayFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void prepareInterviewMaterialSuccess(String msg) {

    }

    @Override
    public void prepareInterviewMaterialFailed(String msg) {

    }

    /**
     * 拒绝或录取用户成功，type：1拒绝，2录取
     */
    @Override
    public void entryOrRefuseSuccess(InterViewPayDoneBean mInterViewPayDoneBean) {
        // The reload and the refresh flag run for both outcomes, before type decides between a
        // plain toast (1) and opening the preparation screen with type 2 (2).
        employerQZSignPresenter.getEmployerQzSignUserDetail(id);
        //刷新上一级界面
        ConstantInfo.refreshApplyList = true;
        if (type == 1) {
            ToastUtil.showToast("拒绝用户成功！");
        } else if (type == 2) {//录取后进入入职准备
            ToastUtil.showToast("已成功录取用户，快去通知求职者准备入职吧！");
            Intent intent = new Intent(this, EmployerQzInterviewPrepareActivity.class);
            // When the result has no data, the preparation screen is still started, but without
            // any extras.
            if (mInterViewPayDoneBean.getData() != null) {
                intent.putExtra("id", mInterViewPayDoneBean.getData().getId());
                intent.putExtra("type", 2);
                intent.putExtra("contactName", mInterViewPayDoneBean.getData().getInterviewUserName());
                intent.putExtra("contactPhone", mInterViewPayDoneBean.getData().getInterviewUserPhone());

                intent.putExtra("labels", mInterViewPayDoneBean.getData().getInterviewLabel());
            }

            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void entryOrRefuseFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void confirmEntrySuccess(String msg) {
        // After the reload request, the reward popup uses remind from the most recent completed
        // detail load and is skipped when that value is null.
        ToastUtil.showToast(msg);
        employerQZSignPresenter.getEmployerQzSignUserDetail(id);
        //刷新上一级界面
        ConstantInfo.refreshApplyList = true;
        if (remind != null) {
            //弹窗提示用户的入职奖励
            popwindowPrompt();
        }

    }

    @Override
    public void confirmEntryFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void cancelPositionSuccess(String msg) {
        // Same follow-up as the other successes: a toast, a detail reload and the previous-list
        // refresh flag.
        ToastUtil.showToast(msg);
        employerQZSignPresenter.getEmployerQzSignUserDetail(id);
        //刷新上一级界面
        ConstantInfo.refreshApplyList = true;
    }

    @Override
    public void cancelPositionFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 from the preparation screen reloads the detail. Result 13 from the top-up
        // screen repeats the confirm-button check, so the payment is retried only when the new
        // balance is at least 10.
        if (requestCode == 101 && resultCode == 102) {
            employerQZSignPresenter.getEmployerQzSignUserDetail(id);
        } else if (requestCode == 11 && resultCode == 13) {
            //告诉邀请面试的接口重新调用
            //判断用户的余额是否小于10元,如果小于重新充值
            if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
                popJudgeBalance();
            } else {
                employerQZSignPresenter.inviteInterViewPay(id);
            }
        }
    }
}
