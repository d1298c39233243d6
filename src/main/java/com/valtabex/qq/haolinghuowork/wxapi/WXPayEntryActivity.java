/*
 * Hands the launching intent to the WeChat API, which reports the payment through onResp. The
 * outcome reaches other screens only through the static ConstantInfo.judgeWechatPaySuccess flag,
 * and this class only ever sets it to true.
 */
package com.valtabex.qq.haolinghuowork.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valtabex.qq.haolinghuowork.constants.ConstantInfo;
import com.valtabex.qq.haolinghuowork.utils.ToastUtil;

/**
 * 微信支付结果：微信支付完成后打开此页面并带回结果。支付成功时置 ConstantInfo.judgeWechatPaySuccess，
 * 充值页和收银台在 onResume 中据此继续；提示结果后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        // Finishing right after handling the intent keeps this page from staying over the screen
        // that started the payment.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 为支付成功，-1 为失败，-2 为用户取消
        if (resp.errCode == 0) {
            ConstantInfo.judgeWechatPaySuccess = true;
            ToastUtil.showToast("支付成功");
        } else {
            // Failure and cancellation share this message and leave the flag as it was.
            ToastUtil.showToast("支付失败");
        }
    }
}
