/*
 * Shows the details of one of the worker's orders and offers the actions that fit its state. init
 * reads orderType and taskId from the launching Intent, sets a first guess at which action buttons
 * show, then asks JZWorkPresenter for the order detail. lookOrderDetailSuccess stores the result
 * in mOrderDetailBean, fills the fields and refines the buttons from signStatus and isSignOver.
 * Clicks and the two popups turn into presenter calls for sign-in, sign-off, late or absence
 * requests and cancelling. Each success callback with a message reports result 13 and closes the
 * screen.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.valtabex.qq.haolinghuowork.service.model.CityAreaBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.JZReleaseConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZTaskDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.OrderDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.UserOrderBean;
import com.valtabex.qq.haolinghuowork.service.presenter.JZWorkPresenter;
import com.valtabex.qq.haolinghuowork.service.view.JZWorkView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.PopupWindowUtils;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * Acts as the JZWorkView for its own presenter, so results come back through these callbacks. Only
 * the order-detail, cancel, sign and late/absence callbacks do anything here; the list, city,
 * classify, task, collect, rob-order, all-orders and comment callbacks are empty.
 */
public class OrderDetailActivity extends BaseOneActivity implements JZWorkView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_detail_status)
    TextView tvOrderDetailStatus;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_detail_work_number)
    TextView tvDetailWorkNumber;
    @BindView(R.id.tv_detail_work_position)
    TextView tvDetailWorkPosition;
    @BindView(R.id.tv_employers_name)
    TextView tvEmployersName;
    @BindView(R.id.tv_be_late)
    TextView tvBeLate;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_Lack_apply)
    TextView tvLackApply;
    @BindView(R.id.tv_to_evaluation)
    TextView tvToEvaluation;
    @BindView(R.id.tv_settlement_way)
    TextView tvSettlementWay;
    @BindView(R.id.tv_settlement_type)
    TextView tvSettlementType;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.tv_detail_work_content)
    TextView tvDetailWorkContent;
    @BindView(R.id.tv_detail_work_contact)
    TextView tvDetailWorkContact;
    @BindView(R.id.tv_detail_work_contact_phone)
    TextView tvDetailWorkContactPhone;
    @BindView(R.id.tv_detail_work_money)
    TextView tvDetailWorkMoney;
    @BindView(R.id.rl_car_reward)
    RelativeLayout rlCarReward;
    @BindView(R.id.v_line_fuli)
    View vLineFuli;
    @BindView(R.id.rl_fuli)
    RelativeLayout rlFuli;
    @BindView(R.id.v_line_require)
    View vLineRequire;
    @BindView(R.id.rl_require)
    RelativeLayout rlRequire;
    @BindView(R.id.tv_detail_work_fuli)
    TextView tvDetailWorkFuli;
    @BindView(R.id.tv_detail_work_car_reward)
    TextView tvDetailWorkCarReward;
    @BindView(R.id.tv_detail_work_require)
    TextView tvDetailWorkRequire;
    @BindView(R.id.tv_detail_work_release_time)
    TextView tvDetailWorkReleaseTime;
    @BindView(R.id.tv_sign_off)
    TextView tvSignOff;
    private JZWorkPresenter jzWorkPresenter;
    /**
     * Falls back to 0 when the Intent carries no "orderType". No visibility branch in init or
     * lookOrderDetailSuccess matches 0, so the layout's own defaults stay in place.
     */
    private int orderType = 0;//订单的状态，1-待确认 2-进行中 3-待结算 4-待评价 5-已完成
    /**
     * A new PopupWindow is created each time one is opened. The field keeps the latest one so its
     * own listeners can dismiss it.
     */
    private PopupWindow popCancel, popLackApply;
    private CustomDialog dialog;
    /**
     * Stays null until lookOrderDetailSuccess runs. Every handler that reads order data, except
     * the absence popup's confirm, first checks it and does nothing while it is null.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * The order id used for the detail request, for cancelling, and as "orderId" for the
     * evaluation screen.
     */
    private int taskId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Order matters: buttons are set from the Intent first, then the presenter is created, started
     * and attached before the detail request is sent. As a result the detail callback can refine
     * what the user already sees.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        tvTitle.setText("订单详情");
        // One progress dialog is reused for every request, through showProgress and hideProgress.
        dialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            orderType = getIntent().getIntExtra("orderType", 0);
            // The default passed is the field itself, which is still 0 at this point, so a missing
            // extra gives taskId 0.
            taskId = getIntent().getIntExtra("taskId", taskId);
            // These visibility tables are only a starting state. For status 2, the late button is
            // decided later from isSignOver; for status 3, every button except cancel and evaluate
            // is decided later from signStatus.
            if (orderType == 1) {//待确认，只显示取消按钮、
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvSignOff.setVisibility(View.GONE);
                tvSign.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.GONE);
                tvLackApply.setVisibility(View.GONE);
                tvToEvaluation.setVisibility(View.GONE);
            } else if (orderType == 2) {//进行中
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.VISIBLE);
                tvBeLate.setVisibility(View.GONE);
                tvSignOff.setVisibility(View.GONE);
                tvLackApply.setVisibility(View.GONE);
                tvToEvaluation.setVisibility(View.GONE);
            } else if (orderType == 3) {//待结算
                // Status 3 starts with sign-off and late showing. Once the detail arrives,
                // lookOrderDetailSuccess replaces this with the signStatus-specific layout.
                tvSignOff.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.VISIBLE);
                tvLackApply.setVisibility(View.GONE);
                tvToEvaluation.setVisibility(View.GONE);
                tvCancelOrder.setVisibility(View.GONE);
            } else if (orderType == 4) {//待评价
                tvCancelOrder.setVisibility(View.GONE);
                tvSignOff.setVisibility(View.GONE);
                tvSign.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.GONE);
                tvLackApply.setVisibility(View.GONE);
                tvToEvaluation.setVisibility(View.VISIBLE);
            } else if (orderType == 5) {//已完成
                tvCancelOrder.setVisibility(View.GONE);
                tvSignOff.setVisibility(View.GONE);
                tvSign.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.GONE);
                tvLackApply.setVisibility(View.GONE);
                tvToEvaluation.setVisibility(View.GONE);
            }
        }
        jzWorkPresenter = new JZWorkPresenter(this);
        jzWorkPresenter.onCreate();
        jzWorkPresenter.attachView(this);

        // The second argument is passed as 1. The reply arrives in lookOrderDetailSuccess or
        // lookOrderDetailFailed.
        jzWorkPresenter.userLookOrderDetail(taskId, 1);//请求接口，查看订单详情
    }

    /**
     * One handler dispatches all bound clicks by view id. An id with no matching case, which
     * cannot happen with this binding list, simply falls through.
     */
    @OnClick({R.id.iv_back, R.id.tv_be_late, R.id.tv_sign, R.id.tv_Lack_apply, R.id.tv_to_evaluation, R.id.tv_detail_work_contact_phone, R.id.tv_detail_work_position, R.id.tv_cancel_order, R.id.tv_sign_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            // Opens the shared popup in absence mode (type 2) with a fixed warning text. The popup
            // itself collects the number of days and the reason.
            case R.id.tv_Lack_apply://确认缺工
                popLackApply(2, "由于您的缺工会严重影响到雇主的工作任务进度，建议您如果不是特别紧急的事情，不要缺工，如果缺工您将拿不到最后的完工补贴。");
                break;
            case R.id.tv_be_late://确认迟到
                if (mOrderDetailBean == null) {
                    break;
                }
                // A late request sends 0 days, the order's data id, kind 1 and an empty reason.
                // The absence confirm uses the same call with kind 2, the entered days and a
                // reason.
                jzWorkPresenter.userLateApply(0, mOrderDetailBean.getData().getId(), 1, "");
                break;
            case R.id.tv_to_evaluation://去评价
                Intent intent = new Intent(this, EvaluationActivity.class);
                intent.putExtra("type", 1);//1-用户对雇主，2.雇主对用户
                intent.putExtra("orderId", taskId);
                // Request code 12 pairs with onActivityResult. When the evaluation screen returns
                // 13, this screen passes 13 on and closes.
                startActivityForResult(intent, 12);
                break;
            case R.id.tv_cancel_order://取消订单
                // Status 1 always gets the plain confirm popup. Status 2 needs the loaded detail;
                // without it nothing happens.
                if (orderType == 1) {//待确认状态取消订单
                    popCancelOrders(1, "您确认要取消订单吗？");
                } else if (orderType == 2 && mOrderDetailBean != null) {//进行中取消订单
                    int type = 0;
                    // Maps overTimeStatus to a popup mode. Value 1 gives type 2, which asks for a
                    // reason. Values 2 and 3 both give type 3, which has no input. Any other value
                    // leaves type 0, so the popup opens with the layout defaults and its confirm
                    // sends nothing.
                    if (mOrderDetailBean.getData().getOverTimeStatus().getValue() == 1) {//当前状态-1-正常，2-迟到 3-缺工
                        type = 2;
                    } else if (mOrderDetailBean.getData().getOverTimeStatus().getValue() == 2) {
                        type = 3;
                    } else if (mOrderDetailBean.getData().getOverTimeStatus().getValue() == 3) {
                        type = 3;
                    }
                    // The status key, not a fixed string, becomes the prompt text of the popup.
                    popCancelOrders(type, mOrderDetailBean.getData().getOverTimeStatus().getKey());
                }

                break;
            case R.id.tv_sign://签到
                if (mOrderDetailBean == null) {
                    break;
                }
                // For status 2, sign-in starts immediately with the order's stored coordinates,
                // converted with Double.valueOf; the last argument 1 means sign-in. For status 3,
                // the action depends on signStatus: 1 signs in, 2 and 5 only show a toast, and any
                // other value does nothing.
                if (orderType == 2) {
                    jzWorkPresenter.firstGetLatlon(Double.valueOf(mOrderDetailBean.getData().getLatitude()), Double.valueOf(mOrderDetailBean.getData().getLongitude()), mOrderDetailBean.getData().getId(), 1);//1-签到，2-签退
                } else if (orderType == 3) {//待结算
                    if (mOrderDetailBean.getData().getSignStatus().getValue() == 1) {//当前状态-1-签到未确认，2-签到已确认，3-签退未确认 4-签退已确认，5-领队发布待签到 6-领队待签退   signStatus
                        jzWorkPresenter.firstGetLatlon(Double.valueOf(mOrderDetailBean.getData().getLatitude()), Double.valueOf(mOrderDetailBean.getData().getLongitude()), mOrderDetailBean.getData().getId(), 1);//1-签到，2-签退
                    } else if (mOrderDetailBean.getData().getSignStatus().getValue() == 2) {
                        ToastUtil.showToast("请等待雇主确认签到！");
                    } else if (mOrderDetailBean.getData().getSignStatus().getValue() == 5) {
                        ToastUtil.showToast("您到下一天才可以签到！");
                    }
                }
                break;
            case R.id.tv_sign_off://签退
                if (mOrderDetailBean == null) {
                    break;
                }
                // Sign-off depends only on signStatus, not on orderType. Value 3 starts sign-off
                // with argument 2, value 4 shows a toast, and other values do nothing.
                if (mOrderDetailBean.getData().getSignStatus().getValue() == 3) {//未签退，去签退
                    jzWorkPresenter.firstGetLatlon(Double.valueOf(mOrderDetailBean.getData().getLatitude()), Double.valueOf(mOrderDetailBean.getData().getLongitude()), mOrderDetailBean.getData().getId(), 2);//1-签到，2-签退
                } else if (mOrderDetailBean.getData().getSignStatus().getValue() == 4) {
                    ToastUtil.showToast("请等待雇主确认结算！");
                }
                break;
            case R.id.tv_detail_work_contact_phone:
                // Calling is blocked while the employer has not confirmed (status 1). In that
                // state the displayed number is also masked by lookOrderDetailSuccess.
                if (orderType == 1) {
                    ToastUtil.showToast("雇主还未确认，您现在不能联系雇主！");
                } else {
                    if (mOrderDetailBean != null) {
                        PopupWindowUtils.requestPermission(mOrderDetailBean.getData().getUserPhone(), this);//拨打电话
                    }
                }
                break;
            case R.id.tv_detail_work_position:
                // Passes the order's coordinates, address and job name to the map screen. Nothing
                // happens before the detail has loaded.
                if (mOrderDetailBean != null) {
                    Intent mapintent = new Intent(this, MapPathDetailActivity.class);
                    mapintent.putExtra("lat", mOrderDetailBean.getData().getLatitude());
                    mapintent.putExtra("lng", mOrderDetailBean.getData().getLongitude());
                    mapintent.putExtra("address", mOrderDetailBean.getData().getAddress());//地址
                    mapintent.putExtra("employer", mOrderDetailBean.getData().getJobName());
                    startActivity(mapintent);
                }
                break;
        }
    }

    /**
     * Builds an absence popup on the same pop_cancel_order layout as the cancel popup. Type 2, the
     * only type this screen passes, shows the day and reason inputs and hides the generic reason
     * field.
     */
    public void popLackApply(int type, String content) {
        popLackApply = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_cancel_order, null);

        TextView tvFriendPrompt = (TextView) convertView.findViewById(R.id.tv_friend_prompt);//友情提示
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);//提示的内容
        EditText inputReason = (EditText) convertView.findViewById(R.id.edt_input_reason);//输入原因
        EditText edtInputLackDay = (EditText) convertView.findViewById(R.id.edt_input_lack_day);//输入缺工天数
        EditText edtInputLackReason = (EditText) convertView.findViewById(R.id.edt_input_lack_reason);//输入原因
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);

        // Caps absence days at 3 while the user types. Example: typing "4" gives day 4, which is
        // over 3, so a toast shows and the field is cleared. The clear fires the watcher again
        // with "" and day 0, so it stops there.
        edtInputLackDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int day = 0;
                if (!"".equals(s.toString())) {
                    day = Integer.valueOf(s.toString());
                }
                if (day > 3) {
                    ToastUtil.showToast("缺工的天数不能超过3天,请重新输入！");
                    edtInputLackDay.setText("");
                }
            }
        });

        // Any type other than 2 leaves the layout's default visibility and title untouched.
        if (type == 2) {//缺工
            edtInputLackDay.setVisibility(View.VISIBLE);
            edtInputLackReason.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.VISIBLE);
            inputReason.setVisibility(View.GONE);
            tvFriendPrompt.setText("缺工申请");
            tvPromptContent.setText(content);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLackApply.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the inputs are checked. A toast about a missing
                // reason or day count therefore appears after the popup has already closed.
                popLackApply.dismiss();
                String lackReason = edtInputLackReason.getText().toString();
                String lackDay = edtInputLackDay.getText().toString();
                // The reason is checked before the day count; both must be non-empty. The day text
                // is parsed and sent with kind 2, meaning absence.
                if ("".equals(lackReason)) {
                    ToastUtil.showToast("请先输入缺工理由！");
                } else if ("".equals(lackDay)) {
                    ToastUtil.showToast("请输入缺工天数！");
                } else {
                    int day = Integer.parseInt(lackDay);
                    jzWorkPresenter.userLateApply(day, mOrderDetailBean.getData().getId(), 2, lackReason);
                }
            }
        });

        //设置弹出窗体的View
        popLackApply.setContentView(convertView);
        //设置弹出窗体的宽
        popLackApply.setWidth(MyApplication.getPxFromDp(310));
        //设置弹出窗体的高
        popLackApply.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的背景和可点击
        popLackApply.setBackgroundDrawable(new ColorDrawable(0));
        // Together with the zero-color background set above, this lets a touch outside the popup
        // dismiss it. A dismissal that way still runs the dismiss listener.
        popLackApply.setTouchable(true);
        popLackApply.setOutsideTouchable(true);
        popLackApply.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window to 30% while the popup is open. poponDismissListener restores
        // it on every kind of dismissal.
        backgroundAlpha(0.3f);
        popLackApply.setFocusable(true);
        // Shown centered over the root view rl_order_detail, which must already be laid out, so
        // this can only be called after init has run.
        popLackApply.showAtLocation(findViewById(R.id.rl_order_detail), Gravity.CENTER, 0, 0);
        popLackApply.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 取消订单
     */
    public void popCancelOrders(int type, String content) {
        // Builds the cancel popup on the same layout. Type 1 shows only the title text, type 2
        // adds the prompt and a reason field, and type 3 adds only the prompt. Any other type
        // keeps the layout defaults.
        popCancel = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_cancel_order, null);

        TextView tvFriendPrompt = (TextView) convertView.findViewById(R.id.tv_friend_prompt);//友情提示
        TextView tvPromptContent = (TextView) convertView.findViewById(R.id.tv_prompt_content);//提示的内容
        EditText inputReason = (EditText) convertView.findViewById(R.id.edt_input_reason);//输入原因
        Button btnConfirm = (Button) convertView.findViewById(R.id.btn_confirm);
        TextView tvCancel = (TextView) convertView.findViewById(R.id.tv_cancel);

        // In type 1 the caller's text is used as the title line itself, not as the prompt body.
        if (type == 1) {//待确认状态的弹框
            tvFriendPrompt.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.GONE);
            inputReason.setVisibility(View.GONE);
            tvFriendPrompt.setText(content);
        } else if (type == 2) {//进行中取消订单，请假
            tvFriendPrompt.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.VISIBLE);
            inputReason.setVisibility(View.VISIBLE);
            tvFriendPrompt.setText("友情提示");
            tvPromptContent.setText(content);
        } else if (type == 3) {//进行中取消订单，迟到或缺工
            tvFriendPrompt.setVisibility(View.VISIBLE);
            tvPromptContent.setVisibility(View.VISIBLE);
            inputReason.setVisibility(View.GONE);
            tvFriendPrompt.setText("友情提示");
            tvPromptContent.setText(content);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popCancel.dismiss();
            }
        });

        // Confirm does not dismiss this popup. A cancel reply with a non-empty message closes the
        // whole activity; otherwise the popup stays open.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 3 cancel with an empty reason. Type 2 requires a typed reason and
                // shows a toast instead when it is empty. Every cancel call passes taskId and 1.
                if (type == 1) {
                    jzWorkPresenter.cancelOrder("", taskId, 1);//取消订单
                } else if (type == 2) {//请假
                    String mInputReason = inputReason.getText().toString();
                    if ("".equals(mInputReason)) {
                        ToastUtil.showToast("请输入取消原因！");
                    } else {
                        jzWorkPresenter.cancelOrder(mInputReason, taskId, 1);//取消订单
                    }
                } else if (type == 3) {//迟到或缺工

                    jzWorkPresenter.cancelOrder("", taskId, 1);//取消订单

                }
            }
        });

        //设置弹出窗体的View
        popCancel.setContentView(convertView);
        //设置弹出窗体的宽
        popCancel.setWidth(MyApplication.getPxFromDp(310));
        //设置弹出窗体的高
        popCancel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体的背景和可点击
        popCancel.setBackgroundDrawable(new ColorDrawable(0));
        popCancel.setTouchable(true);
        popCancel.setOutsideTouchable(true);
        popCancel.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popCancel.setFocusable(true);
        // Same placement and dimming as the absence popup. Both popups share one dismiss listener
        // class, which resets the alpha to 1.
        popCancel.showAtLocation(findViewById(R.id.rl_order_detail), Gravity.CENTER, 0, 0);
        popCancel.setOnDismissListener(new poponDismissListener());

    }


    /**
     * 此方法用于改变背景的透明度
     *
     * @param bgAlpha 背景的透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha fades the whole activity. The popup is drawn in its own
        // window, so it stays fully opaque above the faded screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity whenever either popup closes, whether by the cancel text, the absence
     * confirm or an outside touch.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            //设置背景的透明度
            backgroundAlpha(1f);
        }
    }

    @Override
    public void showProgress() {
        // The presenter toggles the shared dialog around requests, using the instance created in
        // init.
        dialog.show();
    }

    @Override
    public void hideProgress() {
        dialog.dismiss();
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
    public void getJZTaskDetailSuccess(JZTaskDetailBean mJzTaskDetailBean) {

    }

    @Override
    public void getJZTaskDetailFailed(String message) {

    }

    @Override
    public void collectOrCancelSuccess(String msg) {

    }

    @Override
    public void collectOrCancelFailed(String msg) {

    }

    @Override
    public void robOrderSuccess(String msg) {

    }

    @Override
    public void robOrderFailed(String msg) {

    }

    @Override
    public void getUserAllOrderListSuccess(UserOrderBean userOrderBean) {

    }

    @Override
    public void getUserAllOrderListFailed(String msg) {

    }

    @Override
    public void userCancelOrderSuccess(String msg) {
        // Only a non-empty message counts as completion. It shows the message, reports 13 to the
        // caller and closes; an empty message leaves the screen unchanged.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            setResult(13);
            finish();
        }
    }

    @Override
    public void userCancelOrderFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void lookOrderDetailSuccess(OrderDetailBean orderDetailBean) {
        // Stored before any view is touched, so the click handlers can use the data from now on.
        mOrderDetailBean = orderDetailBean;
        tvOrderName.setText(orderDetailBean.getData().getJobName());
        // Statuses 1 and 5 get fixed labels. Every other status shows the name of the server's
        // signStatus.
        if (orderType == 1) {
            tvOrderDetailStatus.setText("等待雇主确认");
        } else if (orderType == 5) {
            tvOrderDetailStatus.setText("工作已完成");
        } else {
            tvOrderDetailStatus.setText(orderDetailBean.getData().getSignStatus().getName());
        }
        tvEmployersName.setText(orderDetailBean.getData().getTitleName());
        tvSettlementWay.setText(orderDetailBean.getData().getSettlementType().getName());
        tvSettlementType.setText(orderDetailBean.getData().getPartType().getName());
        tvWorkTime.setText(orderDetailBean.getData().getWorkDate());
        tvDetailWorkContent.setText(orderDetailBean.getData().getDescription());
        tvDetailWorkContact.setText(orderDetailBean.getData().getUserName());
        // Only a fee of exactly 0.0 hides the car-fee row. Any other value is shown with a
        // currency suffix; for example 15.5 becomes "15.5元".
        if (orderDetailBean.getData().getCarFee() == 0.0f) {
            rlCarReward.setVisibility(View.GONE);
        } else {
            rlCarReward.setVisibility(View.VISIBLE);
            tvDetailWorkCarReward.setText(orderDetailBean.getData().getCarFee() + "元");
        }
        // The number is masked only in status 1, and only when it is 11 characters long. The regex
        // keeps the first 3 and last 4 digits, so 12345678901 becomes 123****8901. A null number
        // or one of a different length shows as empty text.
        if (orderType == 1) {
            String contactPhone = "";
            if (orderDetailBean.getData().getUserPhone() != null && orderDetailBean.getData().getUserPhone().length() == 11) {
                contactPhone = orderDetailBean.getData().getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            tvDetailWorkContactPhone.setText(contactPhone);
        } else {
            tvDetailWorkContactPhone.setText(orderDetailBean.getData().getUserPhone());
        }

        // partType 3 means pay per hour, and any other value means pay per day. For example, a
        // salary of 20 shows as "20元/小时" with partType 3, otherwise "20元/天".
        if (orderDetailBean.getData().getPartType().getValue() == 3) {//计算工时的金额单位
            tvDetailWorkMoney.setText(orderDetailBean.getData().getSalary() + "元/小时");
        } else {
            tvDetailWorkMoney.setText(orderDetailBean.getData().getSalary() + "元/天");
        }

        tvDetailWorkPosition.setText(orderDetailBean.getData().getAddress());
        // Only an exactly empty welfare string hides the welfare row and its divider.
        if ("".equals(orderDetailBean.getData().getWelfare())) {//福利为空，隐藏相关的控件
            vLineFuli.setVisibility(View.GONE);
            rlFuli.setVisibility(View.GONE);
        } else {
            vLineFuli.setVisibility(View.VISIBLE);
            rlFuli.setVisibility(View.VISIBLE);
            tvDetailWorkFuli.setText(orderDetailBean.getData().getWelfare());
        }
        // Only a null requirement hides its row. Any other value is shown through String.valueOf.
        if (orderDetailBean.getData().getRequire() == null) {
            vLineRequire.setVisibility(View.GONE);
            rlRequire.setVisibility(View.GONE);
        } else {
            vLineRequire.setVisibility(View.VISIBLE);
            rlRequire.setVisibility(View.VISIBLE);
            tvDetailWorkRequire.setText(String.valueOf(orderDetailBean.getData().getRequire()));
        }
        tvDetailWorkNumber.setText(orderDetailBean.getData().getOrderNo());
        tvDetailWorkReleaseTime.setText(orderDetailBean.getData().getCreateTime());
        // For status 2, the late button shows only when isSignOver is 1.
        if (orderType == 2) {//进行中，才需要显示迟到
            if (orderDetailBean.getData().getIsSignOver() == 1) {//isSignOver 是否签到已超时 1-是 2-否
                tvBeLate.setVisibility(View.VISIBLE);
            } else {
                tvBeLate.setVisibility(View.GONE);
            }
        }
        // Rebuilds the status-3 buttons from signStatus. Sign-in shows for values 1, 4 and 5,
        // sign-off for 2 and 3, and neither for 6. The active shape marks a usable button and the
        // gray shape an inactive one; for example, value 5 shows a gray sign button whose click
        // only shows a toast.
        if (orderType == 3) {//待结算
            // Values 1 and 5 also offer the absence request, plus the late button when isSignOver
            // is 1.
            if (orderDetailBean.getData().getSignStatus().getValue() == 1) {//当前状态-1-签到未确认，2-签到已确认，3-签退未确认 4-签退已确认，5-领队发布待签到 6-领队待签退   signStatus
                tvSignOff.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
                tvLackApply.setVisibility(View.VISIBLE);
                if (orderDetailBean.getData().getIsSignOver() == 1) {//isSignOver 是否签到已超时 1-是 2-否
                    tvBeLate.setVisibility(View.VISIBLE);
                } else {
                    tvBeLate.setVisibility(View.GONE);
                }
                tvSign.setBackgroundResource(R.drawable.shape_order_sign);
            } else if (orderDetailBean.getData().getSignStatus().getValue() == 2) {
                tvSignOff.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
                tvLackApply.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.GONE);
                tvSignOff.setBackgroundResource(R.drawable.shape_sign_gray);
            } else if (orderDetailBean.getData().getSignStatus().getValue() == 3) {
                tvSignOff.setVisibility(View.VISIBLE);
                tvSign.setVisibility(View.GONE);
                tvLackApply.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.GONE);
                tvSignOff.setBackgroundResource(R.drawable.shape_order_sign);
            } else if (orderDetailBean.getData().getSignStatus().getValue() == 4) {
                tvSignOff.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
                tvLackApply.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.GONE);
                tvSign.setBackgroundResource(R.drawable.shape_sign_gray);
            } else if (orderDetailBean.getData().getSignStatus().getValue() == 5) {
                tvSignOff.setVisibility(View.GONE);
                tvSign.setVisibility(View.VISIBLE);
                tvLackApply.setVisibility(View.VISIBLE);
                if (orderDetailBean.getData().getIsSignOver() == 1) {//isSignOver 是否签到已超时 1-是 2-否
                    tvBeLate.setVisibility(View.VISIBLE);
                } else {
                    tvBeLate.setVisibility(View.GONE);
                }
                tvSign.setBackgroundResource(R.drawable.shape_sign_gray);
            } else if (orderDetailBean.getData().getSignStatus().getValue() == 6) {
                tvSignOff.setVisibility(View.GONE);
                tvSign.setVisibility(View.GONE);
                tvLackApply.setVisibility(View.GONE);
                tvBeLate.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void lookOrderDetailFailed(String msg) {
        // Failures only show a toast; the screen stays open with whatever it already shows.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void userSignOrOffSuccess(String msg) {
        // Same completion rule as cancelling: a non-empty message reports 13 and closes.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            setResult(13);
            finish();
        }
    }

    @Override
    public void userSignOrOffFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void userLateOrLackWorkApplySuccess(String msg) {
        // Late and absence requests finish the same way, with result 13 for a non-empty message.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
            setResult(13);
            finish();
        }
    }

    @Override
    public void userLateOrLackWorkApplyFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void userCommentSuccess(String msg) {

    }

    @Override
    public void userCommentFailed(String msg) {

    }

    /**
     * Passes the evaluation screen's result 13 upward, so 13 is the one result this screen reports
     * for every change it completes. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12 && resultCode == 13) {
            setResult(13);
            finish();
        }
    }

}
