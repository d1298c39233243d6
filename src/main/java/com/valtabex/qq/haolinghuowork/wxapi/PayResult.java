/*
 * Copies the two values out of the result map once, at construction; a missing key leaves its
 * field null.
 */
package com.valtabex.qq.haolinghuowork.wxapi;

import java.util.Map;

/**
 * 支付宝支付结果：解析PayTask.payV2返回的结果，resultStatus为9000表示支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
