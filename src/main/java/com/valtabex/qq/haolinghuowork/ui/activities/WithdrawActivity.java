/*
 * Lets the user withdraw their available balance to WeChat or Alipay. It checks the typed amount,
 * collects a payment password in a bottom sheet, and sends the request through PayPresenter, whose
 * results come back through the PayView callbacks. The fields type, price and payPassword are set
 * before the request and reused if it has to be sent again. When the server reports failure code
 * 7001, the activity runs WeChat authorization through UMShareAPI and opens BindPhoneActivity with
 * request code 10. It resubmits the same withdrawal when that screen returns result 12. Both
 * popups dim the window, and poponDismissListener restores it when they close.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.constants.MyApplication;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.WXBean;
import com.valtabex.qq.haolinghuowork.service.presenter.PayPresenter;
import com.valtabex.qq.haolinghuowork.service.view.PayView;
import com.valtabex.qq.haolinghuowork.ui.widgets.PayPasswordView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Implements PayView so the presenter can report progress and outcomes. Only the progress,
 * withdrawal and password-error callbacks act; the payment and balance-detail callbacks have empty
 * bodies.
 */
public class WithdrawActivity extends BaseOneActivity implements PayView {

    @BindView(R.id.tv_withdraw_way)
    TextView tvWithdrawWay;
    @BindView(R.id.edt_input_money)
    EditText edtInputMoney;
    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.ll_alipy)
    LinearLayout llAlipy;
    @BindView(R.id.rl_withdraw_way)
    RelativeLayout rlWithdrawWay;
    @BindView(R.id.real_money)
    TextView realMoney;
    @BindView(R.id.edt_alipy_name)
    EditText edtAlipyName;
    @BindView(R.id.edt_alipy_account)
    EditText edtAlipyAccount;
    @BindView(R.id.tv_bili)
    TextView tvBili;
    @BindView(R.id.rl_real)
    RelativeLayout rlReal;

    /**
     * Kept as fields so the click listeners created inside each popup can dismiss the window that
     * owns them. Each opening replaces the previous instance.
     */
    private PopupWindow popPayType, popPayPass;
    private PayPasswordView payPasswordView;
    private CustomDialog customDialog;
    /**
     * Amount parsed once the withdraw button's checks pass. It is read by the password sheet's
     * request and again by the resubmission after phone binding.
     */
    private double price;
    private int type = 3;// 判断提现规则 2 支付宝提现 3 微信提现
    /**
     * Last password entered in the bottom sheet, kept so onActivityResult can resend the
     * withdrawal without asking for it again.
     */
    private String payPassword = "";
    private PayPresenter payPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        // The presenter is created, started and bound to this view before any click can reach it,
        // since every withdrawal and its callbacks go through it.
        payPresenter = new PayPresenter(this);
        payPresenter.onCreate();
        payPresenter.attachView(this);
        // Pre-fills the Alipay fields from the shared values that the withdraw button handler also
        // writes and withdrawSuccess saves.
        edtAlipyAccount.setText(ConstantInfo.alipyAccount);
        edtAlipyName.setText(ConstantInfo.alipyRealName);
        tvCurrentBalance.setText("当前余额：" + ConstantInfo.userAvailableBalances);
        edtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                float withdrawMoney;
                if (!"".equals(editable.toString()) && !".".equals(editable.toString())) {
                    // The empty string and a lone "." are skipped before parsing.
                    withdrawMoney = Float.parseFloat(editable.toString());
                    // Shows what arrives after the fee: with withdrawRatio 2 and input 100, 100 ×
                    // (1 − 2/100.0) = 98, shown as 98.00. The pattern #.00 drops the leading zero,
                    // so 0.5 appears as .50.
                    double readMoney = withdrawMoney * (1.0 - ConstantInfo.withdrawRatio / 100.0);
                    rlReal.setVisibility(View.VISIBLE);
                    DecimalFormat df   = new DecimalFormat("#.00");
                    realMoney.setText("实际到账：￥" + df.format(readMoney));
                    tvBili.setText("第三方平台需要扣除" + ConstantInfo.withdrawRatio + "%的手续费");
                } else {
                    // Empty or lone-dot input counts as zero, so the balance check below does not
                    // warn and the net-amount row is hidden.
                    withdrawMoney = 0;
                    rlReal.setVisibility(View.GONE);
                }
                // Only warns; the typed text stays, and the button handler applies its own,
                // stricter limit.
                if (withdrawMoney > Float.parseFloat(ConstantInfo.userAvailableBalances)) {
                    ToastUtil.showToast("提现金额不能超过余额，请重新输入！");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_withdraw_record, R.id.rl_withdraw_way, R.id.tv_all_withdraw, R.id.btn_withdraw, R.id.withdraw_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw_record://提现记录
                Intent intent = new Intent(this, TipTopRecordActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_withdraw_way: //打开提现方式
                popSelectPayType();
                break;
            case R.id.tv_all_withdraw: //全部提现
                // Setting the text fires the watcher above, so the net amount and fee line refresh
                // as if the amount had been typed.
                edtInputMoney.setText(ConstantInfo.userAvailableBalances);
                break;
            case R.id.withdraw_rule:
                Intent intent1 = new Intent(this, CommonRichTextActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("title", "提现规则");
                intent1.putExtra("rich", ConstantInfo.withdrawRule);
                startActivity(intent1);
                break;
            case R.id.btn_withdraw:
                // Alipay needs an account and a real name. They are copied into ConstantInfo
                // before checking, so the request and withdrawSuccess read these values rather
                // than the fields.
                if (type == 2) {
                    ConstantInfo.alipyAccount = edtAlipyAccount.getText().toString();
                    ConstantInfo.alipyRealName = edtAlipyName.getText().toString();
                    if ("".equals(ConstantInfo.alipyAccount)) {
                        ToastUtil.showToast("请先输入支付宝账号！");
                        return;
                    } else {
                        if ("".equals(ConstantInfo.alipyRealName)) {
                            ToastUtil.showToast("请输入您的真实姓名！");
                            return;
                        }
                    }
                }
                if (Float.parseFloat(ConstantInfo.userAvailableBalances) <= 10) {
                    ToastUtil.showToast("余额不超过10元，无法提现");
                }
                String money = edtInputMoney.getText().toString().trim();
                // A lone dot would make parseFloat throw, so it is rejected along with empty
                // input.
                if ("".equals(money) || ".".equals(money)) {
                    ToastUtil.showToast("请输入提现金额！");
                    return;
                }
                price = Float.parseFloat(money);
                if ("".equals(edtInputMoney.getText().toString())) {
                    ToastUtil.showToast("请输入提现金额！");
                    return;
                }

                if (price > 0) {

                    // Ten of the balance must stay: with a balance of 50, an amount of 40 passes
                    // and 40.01 is rejected.
                    if (price > Float.parseFloat(ConstantInfo.userAvailableBalances) - 10) {
                        ToastUtil.showToast("有10元不能提现，请重新输入！");
                        return;
                    }
                    // The request is not sent here; it goes out only when the password sheet hands
                    // back a password.
                    openPayPasswordDialog();
                } else {
                    ToastUtil.showToast("提现金额必须大于0！");
                }
                break;
        }
    }

    /**
     * 打开提现方式pop
     */
    public void popSelectPayType() {
        // Built anew on each call, so the listeners below capture this call's views and the field
        // points at the window now shown.
        popPayType = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_pay_type, null);
        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.rl_balance);
        RelativeLayout rlWechat = (RelativeLayout) convertView.findViewById(R.id.rl_wechat);
        RelativeLayout rlZhifubao = (RelativeLayout) convertView.findViewById(R.id.rl_zhifubao);
        ImageView ivSelectBalance = (ImageView) convertView.findViewById(R.id.iv_select_balance);
        ImageView ivSelectWechat = (ImageView) convertView.findViewById(R.id.iv_select_wechat);
        ImageView ivSelectZhifubao = (ImageView) convertView.findViewById(R.id.iv_select_zhifubao);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvWechatPay = (TextView) convertView.findViewById(R.id.tv_wechat_pay);
        TextView tvAlipyPay = (TextView) convertView.findViewById(R.id.tv_alipy_pay);
        tvTitle.setText("选择提现到");
        tvWechatPay.setText("微信");
        tvAlipyPay.setText("支付宝");
        rlWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing WeChat sets type 3 and hides the Alipay account fields, whose checks
                // the withdraw button then skips.
                type = 3;
                llAlipy.setVisibility(View.GONE);

                Drawable drawableWechat = getResources().getDrawable(R.mipmap.icon_wechat_pay);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's own size first.
                drawableWechat.setBounds(0, 0, drawableWechat.getMinimumWidth(), drawableWechat.getMinimumHeight());
                tvWithdrawWay.setCompoundDrawables(drawableWechat, null, null, null);
                ivSelectWechat.setVisibility(View.VISIBLE);
                tvWithdrawWay.setText("微信");
                popPayType.dismiss();
            }
        });

        rlZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 makes the withdraw button require the Alipay fields and makes
                // withdrawSuccess save them.
                type = 2;
                llAlipy.setVisibility(View.VISIBLE);
                Drawable drawableWechat = getResources().getDrawable(R.mipmap.icon_zhifubao);
                drawableWechat.setBounds(0, 0, drawableWechat.getMinimumWidth(), drawableWechat.getMinimumHeight());
                tvWithdrawWay.setCompoundDrawables(drawableWechat, null, null, null);
                ivSelectZhifubao.setVisibility(View.VISIBLE);
                tvWithdrawWay.setText("支付宝");
                popPayType.dismiss();
            }
        });
        popPayType.setContentView(convertView);
        popPayType.setWidth(MyApplication.screenWidth);
        popPayType.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so outside touches can dismiss the popup, which then fires
        // poponDismissListener to undo the dimming.
        popPayType.setBackgroundDrawable(new ColorDrawable(0));
        popPayType.setTouchable(true);
        popPayType.setOutsideTouchable(true);
        popPayType.setAnimationStyle(R.style.style_down_to_up_animation);
        // Dims the activity window to 30% while the sheet is open; the dismiss listener set below
        // restores it.
        backgroundAlpha(0.3f);
        popPayType.setFocusable(true);
        popPayType.showAtLocation(findViewById(R.id.ll_withdrawal), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popPayType.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 密码错误pop
     */
    public void popPayPasswordError() {
        // Shown from payPassError; the user can either retype the password or go to reset it.
        popPayPass = new PopupWindow();
        View convertView = LayoutInflater.from(this).inflate(R.layout.pop_pay_password_error, null);
        EditText edtInputRemark = (EditText) convertView.findViewById(R.id.edt_input_remark);
        Button btnForgetPass = (Button) convertView.findViewById(R.id.btn_forget_pass);
        Button tvAgainInput = (Button) convertView.findViewById(R.id.tv_again_input);
        btnForgetPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popPayPass.dismiss();
                Intent intent = new Intent(WithdrawActivity.this, ForgetPayPassActivity.class);
                startActivity(intent);
            }
        });
        tvAgainInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retyping opens a fresh password sheet. Because price and type still hold the
                // first attempt's values, the same withdrawal is sent again.
                openPayPasswordDialog();
                popPayPass.dismiss();
            }
        });
        popPayPass.setContentView(convertView);
        popPayPass.setWidth(MyApplication.getPxFromDp(310));
        popPayPass.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popPayPass.setBackgroundDrawable(new ColorDrawable(0));
        popPayPass.setTouchable(true);
        popPayPass.setOutsideTouchable(true);
        popPayPass.setAnimationStyle(R.style.style_down_to_up_animation);
        backgroundAlpha(0.3f);
        popPayPass.setFocusable(true);
        popPayPass.showAtLocation(findViewById(R.id.ll_withdrawal), Gravity.CENTER, 0, 0);
        popPayPass.setOnDismissListener(new poponDismissListener());
    }

    /**
     * 输入支付密码
     */
    private void openPayPasswordDialog() {
        // Each call builds a new PayPasswordView and sheet, so the listeners never point at an
        // older dialog. Outside touches do not cancel it, leaving the view's own close action to
        // dismiss it.
        payPasswordView = new PayPasswordView(this);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        payPasswordView.setOnPasswordClickListener(new PayPasswordView.getInputPasswordListener() {
            @Override
            public void getPass(String pass) {
                // Stored before the request so a resubmission after phone binding can reuse it.
                payPassword = pass;
                bottomSheetDialog.cancel();
                // 提现 需要post密码是否正确
                payPresenter.userWithdrawMoney(pass, price, type, 0, ConstantInfo.alipyAccount, ConstantInfo.alipyRealName);//type 2 支付宝提现 3 微信提现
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

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes alpha on the whole activity window's attributes. Every popup opener passes 0.3
        // and poponDismissListener passes 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Shared by both popups, so that any dismissal, whether by choice, button or outside touch,
     * brings the window back to full opacity.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

            backgroundAlpha(1f);

        }

    }

    @Override
    public void showProgress() {
        // Also reused as the waiting indicator during WeChat authorization in withdrawFailed.
        customDialog.show();
    }

    @Override
    public void hideProgress() {
        customDialog.dismiss();
    }

    @Override
    public void balancePaySuccess(String message) {

    }

    @Override
    public void balancePayFailed(String message) {

    }

    @Override
    public void wxPayGetParamSuccess(WXBean wxBean) {

    }

    @Override
    public void wxPayGetParamFailed(String message) {

    }

    @Override
    public void aliPayGetParamSuccess(String params) {

    }

    @Override
    public void aliPayGetParamFailed(String message) {

    }

    @Override
    public void payPassError() {
        // The presenter reports a wrong payment password; the popup offers a retry or a reset.
        popPayPasswordError();
    }

    @Override
    public void withdrawSuccess(String message) {
        ToastUtil.showToast(message);
        // Only Alipay details are kept, under the keys account and realName. commit writes them
        // synchronously before the activity finishes.
        if (type == 2) { //记录支付宝账号信息
            SharedPreferences.Editor editor = MyApplication.getSharedreferences().edit();
            editor.putString("account", ConstantInfo.alipyAccount);
            editor.putString("realName", ConstantInfo.alipyRealName);
            editor.commit();
        }
        setResult(13);
        finish();
    }

    @Override
    public void withdrawFailed(String message, int code) {
        // Failures without a message are ignored entirely, including the 7001 branch.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
            // Starts the WeChat authorization that leads to phone binding. customDialog stays
            // visible until one of the listener callbacks, or the not-installed branch, dismisses
            // it.
            if (code == 7001) { //微信未绑定手机号
                customDialog.show();
                mShareAPI = UMShareAPI.get(WithdrawActivity.this);
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
                if (mShareAPI.isInstall(WithdrawActivity.this, platform)) {
                    mShareAPI.getPlatformInfo(WithdrawActivity.this, platform, umGetInfoListener);
                } else {
                    ToastUtil.showToast("您还没有安装微信!");
                    customDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void getBalanceDetailSuccess(BalanceGetDetailBean mBalanceGetDetailBean) {

    }

    @Override
    public void getBalanceDetailFailed(String msg) {

    }
    /**============================微信登录与手机号绑定================================*/
    private String openId;
    private String unionId;
    /**
     * Set to 1 for WeChat in onComplete and passed as type to BindPhoneActivity; otherwise it
     * stays -1.
     */
    private int platform = -1;
    private UMShareAPI mShareAPI;
    /**
     * Receives the WeChat profile from getPlatformInfo. Error and cancel dismiss the dialog opened
     * in withdrawFailed, and complete dismisses it when the map is non-null.
     */
    private UMAuthListener umGetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                String uid = "";
                // Only WeChat fills uid, so any other platform leaves it empty and ends in the
                // failure toast below.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    platform = 1;
                    uid = map.get("openid");
                    unionId = map.get("unionid");
                    String iconImageUrl = map.get("profile_image_url"); //用户头像
                    String name = map.get("screen_name");
                    String gender = map.get("gender");
                }
                openId = uid;
                Log.i("openId", openId);

                customDialog.dismiss();
                if (!TextUtils.isEmpty(uid)) {
                    Intent inten = new Intent(WithdrawActivity.this, BindPhoneActivity.class);
                    inten.putExtra("openId", openId);
                    inten.putExtra("type", platform);
                    inten.putExtra("unionid", unionId);
                    // Request code 10 lets onActivityResult recognise the return from phone
                    // binding.
                    startActivityForResult(inten, 10);
                } else {
                    Toast.makeText(WithdrawActivity.this, "登录失败:uid为null", Toast.LENGTH_SHORT).show();

                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权失败" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            Log.i("throw", String.valueOf(throwable.getMessage()));
            customDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            customDialog.dismiss();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share library, which may have launched its own
        // authorization screen.
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
        // After binding succeeds with result 12, the withdrawal is resent with the stored
        // password, amount and type, without showing the password sheet again.
        if (requestCode == 10 && resultCode == 12) //绑手机成功
            //请求提现
            payPresenter.userWithdrawMoney(payPassword, price, type, 0, ConstantInfo.alipyAccount, ConstantInfo.alipyRealName);//type 2 支付宝提现 3 微信提现
    }


}
