/*
 * Callbacks through which a payment screen receives results of balance queries, payment-parameter
 * fetches for two channels, balance payment and withdrawal, mostly as success and failure pairs.
 */
package com.valtabex.qq.haolinghuowork.service.view;

import com.valtabex.qq.haolinghuowork.base.BaseView;
import com.valtabex.qq.haolinghuowork.service.model.BalanceGetDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.WXBean;

public interface PayView extends BaseView {
    void getBalanceDetailSuccess(BalanceGetDetailBean dataBean);

    void getBalanceDetailFailed(String msg);


    void aliPayGetParamSuccess(String result);

    void aliPayGetParamFailed(String msg);


    void wxPayGetParamSuccess(WXBean result);

    void wxPayGetParamFailed(String msg);


    void balancePaySuccess(String successMsg);

    void balancePayFailed(String failedMsg);

    /**
     * Reports a payment-password error apart from balancePayFailed, with no arguments.
     */
    void payPassError();


    /**
     * Unlike the other failure callbacks here, passes an int alongside the message.
     */
    void withdrawFailed(String msg,int type);

    void withdrawSuccess(String successMsg);
}
