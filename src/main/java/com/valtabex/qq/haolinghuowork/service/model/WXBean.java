/*
 * Carries a payment-parameter response: a code and message plus a DataBean of seven string fields,
 * namely app id, partner id, prepay id, package value, nonce, timestamp and signature. The class
 * only stores and returns these values through plain accessors; it neither builds, signs nor
 * verifies any of them.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 微信支付参数
 */
public class WXBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * The word package is reserved in Java, so this value cannot be held in a field by that
         * exact name.
         */
        private String packageStr;
        private String nonceStr;
        /**
         * Text rather than a number, so it is passed on as received with no conversion.
         */
        private String timeStamp;
        /**
         * Stored exactly as received; nothing here recomputes or checks it against the other
         * fields.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageStr() {
            return packageStr;
        }

        public void setPackageStr(String packageStr) {
            this.packageStr = packageStr;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
