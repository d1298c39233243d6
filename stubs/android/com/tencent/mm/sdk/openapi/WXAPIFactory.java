// Stand-in for the WeChat SDK (not served by any registry): makes an IWXAPI that answers a PayReq, as WeChat does, by opening the app's wxapi.WXPayEntryActivity with the answer: unpaid (errCode -2, cancelled) unless a test's own call to setNextResult sets the next answer. No other request is sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    private static final String ERR_CODE = "wxapi_errcode";
    private static Integer nextErrCode;

    private WXAPIFactory() {
    }

    /** Called by a test: the errCode (0, paid) the next payment answers with. */
    public static synchronized void setNextResult(int errCode) {
        nextErrCode = errCode;
    }

    private static synchronized int takeErrCode() {
        int errCode = nextErrCode == null ? -2 : nextErrCode;
        nextErrCode = null;
        return errCode;
    }

    /**
     * appId and checkSignature are ignored here; the WeChat SDK uses them to identify the app and
     * to check WeChat's signature.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                final Intent answer = new Intent().setClassName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXPayEntryActivity").putExtra(ERR_CODE, takeErrCode());
                // WeChat answers later, on the main thread, whatever thread asked.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(answer);
                    }
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
