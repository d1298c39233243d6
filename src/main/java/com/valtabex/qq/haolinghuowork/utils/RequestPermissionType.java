/*
 * Shared request codes for the call permission and payment requests.
 */
package com.valtabex.qq.haolinghuowork.utils;

public interface RequestPermissionType {
    //拨打电话
    int REQUEST_CODE_ASK_CALL_PHONE = 100;
    //支付请求
    int TO_PAY_REQUEST_CODE = 1000;
}
