/*
 * Checkout screen that pays an amount for a task with balance, Alipay or WeChat. init reads
 * taskId, payMoney and type from the intent, shows the amount, hides the balance option for type 5
 * and requests the balance to label that option. The pay button asks the presenter for whichever
 * method is checked. A balance payment closes the screen when it succeeds. Alipay parameters run
 * payV2 on a worker thread and post the result to mHandler. WeChat parameters send a PayReq on a
 * worker thread, and its success is picked up in onResume through
 * ConstantInfo.judgeWechatPaySuccess. Every success path sets result code 120 and finishes.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseOneActivity;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.WXBean;
import com.valtabex.qq.haolinghuowork.service.presenter.PayPresenter;
import com.valtabex.qq.haolinghuowork.service.view.PayView;
import com.valtabex.qq.haolinghuowork.utils.CustomDialog;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;
import com.valtabex.qq.haolinghuowork.wxapi.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付收银台
 */
public class PayCheckStandActivity extends BaseOneActivity implements PayView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.rb_alipy_pay)
    RadioButton rbAlipyPay;
    @BindView(R.id.rb_balance_pay)
    RadioButton rbBalancePay;

    // 自定义加载提示框
    private CustomDialog customDialog;
    /**
     * Taken from the intent and sent unchanged to every payment request; defaults to 0 when the
     * extra is missing.
     */
    private float payMoney;
    private int taskId;
    // 业务管理类
    private PayPresenter payPresenter;
    // 类型
    private int type;
    // IWXAPI是第三方app和微信通信的openapi接口
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

    @Override
    protected void onResume() {
        super.onResume();
        // This class only reads and clears the static flag; clearing it before finishing keeps a
        // later checkout from closing on its first resume.
        if (ConstantInfo.judgeWechatPaySuccess) {
            ConstantInfo.judgeWechatPaySuccess = false;
            // 后->前跳到当前页面，判断是否为微信支付，是就关闭
            setResult(120);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_check_stand;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        customDialog = new CustomDialog(this, R.style.CustomDialog);
        if (getIntent() != null) {
            // 上个页面传来的任务ID
            taskId = getIntent().getIntExtra("taskId", 0);
            // 应付金额
            payMoney = getIntent().getFloatExtra("payMoney", 0);
            // 获取类型
            type = getIntent().getIntExtra("type", 0);
            // Type 5 hides the balance option; any other type shows it.
            if (type == 5) {
                // 隐藏余额支付
                rbBalancePay.setVisibility(View.GONE);
            } else {
                rbBalancePay.setVisibility(View.VISIBLE);
            }
            // String.valueOf on the float shows, for example, 12.5 as "¥12.5" and 12 as "¥12.0".
            tvPayMoney.setText("¥" + String.valueOf(payMoney));
        }
        tvTitle.setText("支付收银台");

        // 业务处理
        payPresenter = new PayPresenter(this);
        // The view is attached before the balance request that follows.
        payPresenter.onCreate();
        payPresenter.attachView(this);

        // 请求余额详情
        payPresenter.getBalanceDetailData(1);
    }

    @OnClick({R.id.iv_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay:
                // The checks run in the order balance, Alipay, WeChat; if none is checked, the tap
                // sends nothing.
                if (rbBalancePay.isChecked()) {
                    // 余额支付
                    payPresenter.goToBalancePay(taskId, payMoney, type);
                } else if (rbAlipyPay.isChecked()) {
                    // 支付宝支付
                    payPresenter.getAlipayParam(taskId, payMoney, type, "");
                } else if (rbWechatPay.isChecked()) {
                    // 微信支付
                    payPresenter.getWXPayParams(taskId, payMoney, type, "");
                }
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

    @Override
    public void balancePaySuccess(String msg) {
        // A successful balance payment returns result code 120 at once, as the other two methods
        // do once they succeed.
        ToastUtil.showToast(msg);
        // 关闭界面
        setResult(120);
        finish();
    }

    @Override
    public void balancePayFailed(String msg) {
        // Empty messages are not shown.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void wxPayGetParamSuccess(final WXBean wxBean) {
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // The request fields are copied from the server's reply as they are, and sendReq runs on a
        // new thread. The outcome is not read here; it comes back through onResume.
        Runnable payRunnable = new Runnable() {
            public void run() {
                PayReq request = new PayReq();
                request.appId = wxBean.getData().getAppId();
                request.partnerId = wxBean.getData().getPartnerId();
                request.prepayId = wxBean.getData().getPrepayId();
                request.packageValue = wxBean.getData().getPackageStr();
                request.nonceStr = wxBean.getData().getNonceStr();
                request.timeStamp = wxBean.getData().getTimeStamp();
                request.sign = wxBean.getData().getSign();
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

    @Override
    public void aliPayGetParamSuccess(final String data) {
        Log.i("msg", data);
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; the true argument asks the SDK to show its loading view.
                PayTask alipay = new PayTask(PayCheckStandActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());
                // The result map travels as msg.obj to mHandler, which handles it on the main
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
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Empty, so a wrong payment password changes nothing on this screen.
     */
    @Override
    public void payPassError() {

    }

    /**
     * Made without a Looper argument while the activity is built, so it handles messages on the
     * main thread, where the toasts and finish must run.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            if (TextUtils.equals(resultStatus, "9000")) {
                // Only status "9000" closes the screen with result 120; any other status shows a
                // failure toast and stays open.
                Toast.makeText(PayCheckStandActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                setResult(120);
                finish();
            } else {
                Toast.makeText(PayCheckStandActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void withdrawSuccess(String msg) {

    }

    @Override
    public void withdrawFailed(String msg, int code) {

    }

    @Override
    public void getBalanceDetailSuccess(BalanceGetDetailBean mBalanceGetDetailBean) {
        // 用户余额
        ConstantInfo.userAvailableBalances = mBalanceGetDetailBean.getData().getAvailableBalances() + "";
        // The balance is stored in ConstantInfo as text and parsed back; for example, 9.5 gives
        // "余额支付（不足10元）" and 25.0 gives "余额支付（25.0元）".
        if (Float.parseFloat(ConstantInfo.userAvailableBalances) < 10) {
            rbBalancePay.setText("余额支付（不足10元）");
        } else {
            rbBalancePay.setText("余额支付（" + ConstantInfo.userAvailableBalances + "元）");
        }
    }

    @Override
    public void getBalanceDetailFailed(String message) {

    }
}
