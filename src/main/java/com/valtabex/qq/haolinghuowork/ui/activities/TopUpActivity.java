/*
 * Lets the user top up an account balance with WeChat Pay or Alipay. Tapping the top-up button
 * sends the typed amount to UserMineOtherPresenter to create a recharge order. Its reply stores
 * the order id and price, then opens a payment-password sheet, and the password goes to
 * PayPresenter to fetch WeChat or Alipay parameters depending on the chosen method. A WeChat
 * result is picked up in onResume through a static flag, and an Alipay result arrives through
 * mHandler. Either way, a successful payment asks FirstPagePresenter for fresh user data, whose
 * reply stores the new balance and finishes the activity with result code 13.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.CommonQuestionBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupBean;
import com.valtabex.qq.haolinghuowork.service.model.TopupWithdrawBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.model.WXBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.presenter.PayPresenter;
import com.valtabex.qq.haolinghuowork.service.presenter.UserMineOtherPresenter;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.service.view.PayView;
import com.valtabex.qq.haolinghuowork.service.view.UserMineOtherView;
import com.valtabex.qq.haolinghuowork.ui.widgets.PayPasswordView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.valtabex.qq.haolinghuowork.wxapi.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

public class TopUpActivity extends BaseOneActivity implements UserMineOtherView, PayView, FirstPageView {
    /**
     * Read only in openPayPasswordDialog's password callback, where 1 picks the WeChat request and
     * any other value picks Alipay; it stays 1 until the Alipay row in the popup is tapped.
     */
    private int type = 1;// 支付方式 1：微信 2 支付宝
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_input_money)
    EditText edtInputMoney;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    /**
     * The three presenters are created and attached in init; the activity is the view for all of
     * them, so their callbacks all land in this class.
     */
    private UserMineOtherPresenter mineOtherPresenter;
    private PopupWindow popPayType;
    private PayPresenter payPresenter;
    /**
     * Set only by createRechargeOrderSuccess and read when the password is entered, so a password
     * can only be sent after an order has been created.
     */
    private int topUpId;
    private float payPrice;
    private PayPasswordView payPasswordView;
    private PopupWindow popPayPass;
    private CustomDialog customDialog;
    private FirstPagePresenter firstPagePresenter;

    /**
     * Built when the activity object is constructed; wxPayGetParamSuccess registers it and then
     * sends the payment request through it.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);//IWXAPI是第三方app和微信通信的openapi接口

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each presenter is created, started with onCreate and then attached to this view before
        // any request can be made through it.
        mineOtherPresenter = new UserMineOtherPresenter(this);
        mineOtherPresenter.onCreate();
        mineOtherPresenter.attachView(this);

        payPresenter = new PayPresenter(this);
        payPresenter.onCreate();
        payPresenter.attachView(this);

        firstPagePresenter = new FirstPagePresenter(this);
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);

        customDialog = new CustomDialog(this, R.style.CustomDialog);
        //限制金额
        edtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher truncates to at most one decimal digit, and to at most five digits
                // before a point. For "12.34", posDot is 2 and 4 < 5, so the text becomes "12.3".
                // For "12345.", posDot is 5, so the point and everything after it are cut, giving
                // "12345".
                String temp = s.toString();
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    if (posDot + 1 == 6) {
                        temp = temp.substring(0, posDot);
                        // setText runs this watcher again on the shortened text, which no longer
                        // meets either condition, so the recursion stops after one pass;
                        // setSelection keeps the cursor at the end.
                        edtInputMoney.setText(temp);
                        edtInputMoney.setSelection(temp.length());
                    } else if (posDot + 2 < temp.length()) {
                        temp = temp.substring(0, posDot + 2);
                        edtInputMoney.setText(temp);
                        edtInputMoney.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断微信支付是否成功
        if (ConstantInfo.judgeWechatPaySuccess) {
            // The static flag is cleared before the refresh, so each successful WeChat payment
            // triggers exactly one refresh here.
            ConstantInfo.judgeWechatPaySuccess = false;
            // The reply comes back in updateUserPosition(UserInfoBean), which stores the new
            // balance and closes this screen.
            firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_topup_record, R.id.rl_pay_way, R.id.btn_top_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_topup_record:
                Intent intent = new Intent(this, TipTopRecordActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_pay_way:
                popSelectPayType();
                break;
            case R.id.btn_top_up:
                // The empty string and text that is not a number, such as a lone ".", are rejected
                // with the same toast.
                String money = edtInputMoney.getText().toString();
                if ("".equals(money)) {
                    ToastUtil.showToast("请输入充值金额！");
                    return;
                }
                float payPrice;
                try {
                    payPrice = Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入充值金额！");
                    return;
                }
                // Only the typed amount is sent here; the order id and the price actually charged
                // are taken from the server's reply in createRechargeOrderSuccess.
                mineOtherPresenter.createRechargeOrder(payPrice);
                break;
        }
    }

    //选择支付方式
    public void popSelectPayType() {
        // A new popup and a freshly inflated layout are built on every call, so the selection
        // marks start from the layout's own state, not from the previous choice.
        popPayType = new PopupWindow();
        View convertView = LayoutInflater.from(this)
                .inflate(R.layout.pop_pay_type, null);
        RelativeLayout rlBalance = (RelativeLayout) convertView.findViewById(R.id.rl_balance);
        RelativeLayout rlWechat = (RelativeLayout) convertView.findViewById(R.id.rl_wechat);
        RelativeLayout rlZhifubao = (RelativeLayout) convertView.findViewById(R.id.rl_zhifubao);
        ImageView ivSelectBalance = (ImageView) convertView.findViewById(R.id.iv_select_balance);
        ImageView ivSelectWechat = (ImageView) convertView.findViewById(R.id.iv_select_wechat);
        ImageView ivSelectZhifubao = (ImageView) convertView.findViewById(R.id.iv_select_zhifubao);

        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                Drawable drawableWechat = getResources().getDrawable(R.mipmap.icon_wechat_pay);
                // Bounds are required because setCompoundDrawables, unlike
                // setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable without
                // them.
                drawableWechat.setBounds(0, 0, drawableWechat.getMinimumWidth(), drawableWechat.getMinimumHeight());
                tvPayWay.setCompoundDrawables(drawableWechat, null, null, null);
                ivSelectWechat.setVisibility(View.VISIBLE);
                tvPayWay.setText("微信支付");
                popPayType.dismiss();
            }
        });

        rlZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                Drawable drawableWechat = getResources().getDrawable(R.mipmap.icon_zhifubao);
                drawableWechat.setBounds(0, 0, drawableWechat.getMinimumWidth(), drawableWechat.getMinimumHeight());
                tvPayWay.setCompoundDrawables(drawableWechat, null, null, null);
                ivSelectZhifubao.setVisibility(View.VISIBLE);
                tvPayWay.setText("支付宝支付");
                popPayType.dismiss();
            }
        });
        //设置SelectPicPopupWindow的View
        popPayType.setContentView(convertView);
        //设置SelectPicPopupWindow弹出窗体的宽
        popPayType.setWidth(MyApplication.screenWidth);
        //设置SelectPicPopupWindow弹出窗体的高
        popPayType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        popPayType.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which then runs the dismiss listener.
        popPayType.setTouchable(true);
        popPayType.setOutsideTouchable(true);
        popPayType.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window to 30% opacity while the popup is showing; poponDismissListener
        // sets it back to 1 on dismiss.
        backgroundAlpha(0.3f);
        popPayType.setFocusable(true);
        // The popup is anchored at the bottom of the root layout and spans the full screen width
        // taken from MyApplication.
        popPayType.showAtLocation(findViewById(R.id.ll_Top_up), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popPayType.setOnDismissListener(new poponDismissListener());
    }

    /**
     * Used by both popups, so the window opacity is restored however either one is dismissed,
     * including outside taps and the back key.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    //支付密码错误弹出框
    public void popPayPasswordError() {
        popPayPass = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_pay_password_error, null);
        EditText edtInputRemark = (EditText) convertView.findViewById(R.id.edt_input_remark);
        Button btnForgetPass = convertView.findViewById(R.id.btn_forget_pass);
        Button tvAgainInput = convertView.findViewById(R.id.tv_again_input);

        btnForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the forgot-password screen starts, which also
                // restores the window opacity.
                popPayPass.dismiss();
                Intent intent = new Intent(TopUpActivity.this, ForgetPayPassActivity.class);
                startActivity(intent);
            }
        });

        tvAgainInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a new password sheet for the same order; topUpId and payPrice still hold
                // the values from the last created order.
                openPayPasswordDialog();
                popPayPass.dismiss();
            }
        });

        popPayPass.setContentView(convertView);
        // Fixed width of 310 dp converted to pixels, centred on screen, unlike the full-width
        // payment-method popup.
        popPayPass.setWidth(MyApplication.getPxFromDp(310));
        popPayPass.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        popPayPass.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popPayPass.setTouchable(true);
        popPayPass.setOutsideTouchable(true);
        popPayPass.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popPayPass.setFocusable(true);
        popPayPass.showAtLocation(findViewById(R.id.ll_Top_up), Gravity.CENTER, 0, 0);
        popPayPass.setOnDismissListener(new poponDismissListener());
    }

    //  改变背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window; the popup is a separate window, so it
        // stays fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void balancePaySuccess(String msg) {
    }

    @Override
    public void balancePayFailed(String msg) {
    }

    @Override
    public void wxPayGetParamSuccess(WXBean wxBean) {
        // The app is registered with WeChat before a request is sent through msgApi.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Every request field is copied from the server's WXBean data, so the signed
                // parameters go to WeChat without being changed.
                PayReq request = new PayReq();
                request.appId = wxBean.getData().getAppId();
                request.partnerId = wxBean.getData().getPartnerId();
                request.prepayId = wxBean.getData().getPrepayId();
                request.packageValue = wxBean.getData().getPackageStr();
                request.nonceStr = wxBean.getData().getNonceStr();
                request.timeStamp = wxBean.getData().getTimeStamp();
                request.sign = wxBean.getData().getSign();
                // sendReq only hands the request over to WeChat; nothing comes back here, and the
                // outcome is noticed later in onResume through ConstantInfo.judgeWechatPaySuccess.
                msgApi.sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void wxPayGetParamFailed(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is the result map returned by PayTask.payV2 in aliPayGetParamSuccess.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                Toast.makeText(TopUpActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // Same refresh as after a WeChat payment; its reply closes the screen with result
                // code 13.
                firstPagePresenter.updateUserPosition(String.valueOf(ConstantInfo.lat), String.valueOf(ConstantInfo.lng));
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                Toast.makeText(TopUpActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };


    @Override
    public void aliPayGetParamSuccess(final String data) {
        Log.i("msg", data);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpActivity.this);
                // payV2 blocks until the user leaves the Alipay flow; the second argument asks the
                // SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());
                // The result map is passed to mHandler so that it is processed back on the main
                // thread.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void aliPayGetParamFailed(String msg) {

    }

    @Override
    public void payPassError() {
        // Called when the entered payment password is rejected; the popup offers to retry or to
        // reset the password.
        popPayPasswordError();
    }

    @Override
    public void withdrawSuccess(String msg) {

    }

    @Override
    public void withdrawFailed(String msg, int code) {

    }

    @Override
    public void getBalanceDetailSuccess(BalanceGetDetailBean mBalanceGetDetailBean) {

    }

    @Override
    public void getBalanceDetailFailed(String msg) {

    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String msg) {

    }

    @Override
    public void getPositionListFromNameSuccess(UserCollectNewTaskBean collectNewTaskBean) {

    }

    @Override
    public void getPositionListFromNameFailed(String msg) {

    }

    /**
     * 获取搜索热词和历史记录成功
     *
     * @param hotAndRecordBean
     */
    @Override
    public void getHotAndRecordSuccess(SearchHotAndRecordBean hotAndRecordBean) {

    }

    @Override
    public void getHotAndRecordFailed(String msg) {

    }

    @Override
    public void updateUserPosition(UserInfoBean userInfoBean) {
        // The balance is stored as a string in the shared ConstantInfo, so other screens can read
        // it after this one closes.
        ConstantInfo.userAvailableBalances = String.valueOf(userInfoBean.getData().getUser().getAvailableBalances());
        // Result code 13 tells the calling activity that a top-up finished, right before this
        // screen closes.
        setResult(13);
        finish();
    }

    @Override
    public void getVersionDataSuccess(VersionBean versionBean) {
        // A version-data reply also closes the screen with the same result code 13.
        setResult(13);
        finish();
    }

    @Override
    public void getVersionDataFailed(String msg) {

    }

    @Override
    public void getAdvertisePicSuccess(String image, int type) {

    }

    @Override
    public void getAdvertisePicFailed(String msg) {

    }

    @Override
    public void getAdvertiseDetailSuccess(AdvertiseDetailBean advertiseDetailBean) {

    }

    @Override
    public void getAdvertiseDetailFailed(String msg) {

    }

    @Override
    public void signQzTaskSuccess(String message) {

    }

    @Override
    public void signQzTaskFailed(String message) {

    }

    @Override
    public void getFirstConfigSuccess(FirstConfigBean firstConfigBean) {

    }

    @Override
    public void getFirstConfigFailed(String msg) {

    }

    /**
     * Each call builds a new password view and bottom sheet, which can only be closed from inside
     * it, because outside touches are ignored.
     */
    private void openPayPasswordDialog() {
        payPasswordView = new PayPasswordView(this);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        payPasswordView.setOnPasswordClickListener(new PayPasswordView.getInputPasswordListener() {
            @Override
            public void getPass(String pass) {
                // The sheet is closed before the request, and the same topUpId and payPrice fields
                // feed both payment paths.
                bottomSheetDialog.cancel();
                if (type == 1) {
                    // With type 1 the reply arrives in wxPayGetParamSuccess; otherwise it arrives
                    // in aliPayGetParamSuccess.
                    payPresenter.getWXPayParams(topUpId, payPrice, 5, pass);
                } else {
                    payPresenter.getAlipayParam(topUpId, payPrice, 5, pass);
                }
            }
        });
        payPasswordView.setOnClickPopDismissListener(new PayPasswordView.CloseBottomPop() {
            @Override
            public void closePop() {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.cancel();
                }
            }
        });
    }

    @Override
    public void showProgress() {
        // One CustomDialog is shared as the progress indicator for all three presenters.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void modifyPhoneNumberSuccess(String msg) {

    }

    @Override
    public void modifyPhoneNumberFailed(String msg) {

    }

    @Override
    public void modifyPasswordSuccess(String msg) {

    }

    @Override
    public void modifyPasswordFailed(String msg) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void judgePhoneExist(String msg) {

    }

    @Override
    public void getVerificationCodeSuccess(String mVerificationCodeBean) {

    }

    @Override
    public void getVerificationCodeFailed(String msg) {

    }

    @Override
    public void passwordJudge(String msg) {

    }

    /**
     * 创建充值订单
     */
    @Override
    public void createRechargeOrderSuccess(TopupBean mTopupBean) {
        // Both fields must be set before the sheet opens, since the password callback reads them
        // to build the payment request.
        topUpId = mTopupBean.getData().getId();
        payPrice = mTopupBean.getData().getPrice();
        openPayPasswordDialog();
    }

    @Override
    public void createRechargeOrderFailed(String msg) {

    }

    @Override
    public void getCommonQuestionSuccess(CommonQuestionBean commonQuestionBean) {

    }

    @Override
    public void getCommonQuestionFailed(String msg) {

    }

    @Override
    public void getAboutUsIntroduce(String richText) {

    }

    @Override
    public void cancellationUserAccountSuccess(String msg) {

    }

    @Override
    public void cancellationUserAccountFailed(String msg) {

    }

    @Override
    public void getRechargeAndWithdrawRecordSuccess(TopupWithdrawBean mTopupWithdrawBean) {

    }

    @Override
    public void getRechargeAndWithdrawRecordFailed(String msg) {

    }

    @Override
    public void feedbackCommitSuccess(String msg) {

    }

    @Override
    public void feedbackCommitFailed(String msg) {

    }
}
