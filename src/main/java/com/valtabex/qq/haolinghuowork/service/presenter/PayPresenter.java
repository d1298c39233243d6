/*
 * Presents payment and wallet server calls: balance payment, fetching WeChat and Alipay payment
 * parameters, withdrawal requests, and balance detail loading. The host must call attachView and
 * onCreate before any request, because each method uses the DataManager built in onCreate and
 * reports to the attached PayView. Every request shows progress first, then runs on the io
 * scheduler and delivers on the main thread. onNext stores the raw body or bean in a field, and
 * onComplete reads it and routes it by server code: 1000 is success, 8080 (for the
 * password-protected calls) goes to payPassError, and anything else goes to the failure callback
 * with the server's message.
 */
package com.valtabex.qq.haolinghuowork.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.haolinghuowork.base.BasePresenter;
import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.manager.DataManager;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.WXBean;
import com.valtabex.qq.haolinghuowork.service.view.PayView;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter implements BasePresenter {
    private PayView payView;
    private Context mContext;
    private DataManager dataManager;
    /**
     * Each request has its own result field, written in onNext and read in the same request's
     * onComplete.
     */
    private String balanceJson;
    private WXBean mWxBean;
    private String alipyJson;
    private String withdrawJson;
    private BalanceGetDetailBean mBalanceGetDetailBean;
    public PayPresenter(Context context) {
        this.mContext = context;
    }
    @Override
    public void onCreate() {
        // Must run before any request method, because they all call dataManager.
        dataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After this, any callback still in flight will dereference a null payView, since none of
        // these callbacks check for it.
        payView=null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        payView = (PayView) view;
    }

    /**
     * 余额支付  type    1、悬赏方为用户  2、材料方为用户
     * @param businessPostId
     * @param payPrice
     * @param type
     */
    public void goToBalancePay(int businessPostId, float payPrice, int type) {
        // The price is passed through as a float, with no rounding here.
        payView.showProgress();
        dataManager.balancePay(businessPostId,payPrice,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // On IOException, balanceJson keeps its previous value, and onComplete
                            // parses whatever is there.
                            balanceJson = value.string();
                            Log.i("body",balanceJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        // Every transport error is shown to the user as a network failure,
                        // whatever the actual cause.
                        payView.balancePayFailed("网络连接异常,请检查后重试");
                        payView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A missing message or code key throws JSONException and is only printed.
                        // No result callback fires, but hideProgress after the try still runs.
                        if (balanceJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(balanceJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code==1000){
                                    payView.balancePaySuccess(msg);
                                }else {
                                    payView.balancePayFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This runs on every completion path, including parse failures and a null
                        // body.
                        payView.hideProgress();
                    }
                });
    }


    /**
     * 微信支付获取支付参数
     * @param id
     * @param price
     * @param type  1、悬赏方为用户  2、材料方为用户
     * @param payPass  支付密码
     */
    public void getWXPayParams(int id, float price, int type,String payPass) {
        payView.showProgress();
        // The payment password is sent along with the order, and a wrong password is reported
        // through code 8080.
        dataManager.goToWxPay(id,price,type,payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<WXBean>() {
                    @Override
                    public void onNext(WXBean value) {
                        mWxBean = value;
                        String json = new GsonBuilder().create().toJson(mWxBean);
                        Log.i("wejson",json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        payView.wxPayGetParamFailed("网络连接异常,请检查后重试");
                        payView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mWxBean!=null){
                            if (mWxBean.getCode()==1000){
                                payView.wxPayGetParamSuccess(mWxBean);
                            }else if (mWxBean.getCode()==8080){
                                payView.payPassError();
                            }else {
                                payView.wxPayGetParamFailed(mWxBean.getMessage());
                            }
                        }
                        payView.hideProgress();
                    }
                });
    }

    /**
     * 支付衍获取支付宝参数
     * @param id
     * @param price
     * @param type   参数同微信
     * @param payPass 支付密码
     */
    public void getAlipayParam(int id, float price, int type, String payPass) {
        payView.showProgress();
        // Mirrors getWXPayParams, but receives a raw body, so the parameters are pulled out of
        // JSON here instead of from a typed bean.
        dataManager.goToAliPay(id,price,type,payPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            alipyJson = value.string();
                            Log.i("json",alipyJson);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        payView.aliPayGetParamFailed("网络连接异常,请检查后重试");
                        payView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (alipyJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(alipyJson);
                                String msg = jsonObject.getString("message");
                                // data is read before the code is checked, so a response without
                                // data throws and reaches no callback, even when the code marks a
                                // failure.
                                String strAlipy = jsonObject.getString("data");
                                if (jsonObject.getInt("code")==1000){
                                    payView.aliPayGetParamSuccess(strAlipy);
                                }else if (jsonObject.getInt("code")==8080){
                                    payView.payPassError();
                                }else {
                                    payView.aliPayGetParamFailed(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Hides progress whether or not parsing succeeded.
                        payView.hideProgress();
                    }
                });
    }


    /** 提现申请
     *
     * @param prePassword 支付密码
     * @param price 提现金额
     * @param type 1.微信，2.支付宝，3.银行卡
     * @param bankCardId  如果是银行卡，必选
     * @param alipyAccount 如果支付宝，必选
     * @param alipyRealName 如果是支付宝，必选 支付宝信息为必填项
     */
    public void userWithdrawMoney(String prePassword,
                                  double price,
                                  int type,
                                  int bankCardId,
                                  String alipyAccount,
                                  String alipyRealName) {
        payView.showProgress();
        // Which account arguments matter depends on type: bankCardId for bank cards, and the
        // Alipay account and real name for Alipay.
        dataManager.withdrawMoney(prePassword,price,type,bankCardId,alipyAccount,alipyRealName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            withdrawJson = value.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        // The code 0 marks a transport failure, as opposed to a server-reported
                        // code.
                        payView.withdrawFailed("网络连接异常,请检查后重试", 0);
                        payView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (withdrawJson!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(withdrawJson);
                                String msg = jsonObject.getString("message");
                                int code = jsonObject.getInt("code");
                                if (code==1000){
                                    payView.withdrawSuccess(msg);
                                }else if (code==8080){
                                    payView.payPassError();
                                }
                                else {
                                    payView.withdrawFailed(msg,code);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        payView.hideProgress();
                    }
                });
    }



    /**获取余额详细信息
     *@param type  1.用户 2.vip商家
     */
    public void getBalanceDetailData(int type) {
        payView.showProgress();
        // The type chooses between the user balance and the VIP merchant balance, and it is passed
        // straight to the server.
        dataManager.getBalanceDetailData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BalanceGetDetailBean>() {
                    @Override
                    public void onNext(BalanceGetDetailBean value) {
                        mBalanceGetDetailBean = value;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        // The error only hides progress, so the view gets no failure callback for
                        // a network error here.
                        payView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Success passes the whole detail bean to the view, and failure passes
                        // only its message.
                        if (mBalanceGetDetailBean!=null){
                            if (mBalanceGetDetailBean.getCode()==1000){
                                payView.getBalanceDetailSuccess(mBalanceGetDetailBean);
                            }else {
                                payView.getBalanceDetailFailed(mBalanceGetDetailBean.getMessage());
                            }
                        }
                        payView.hideProgress();
                    }
                });
    }
}
