/*
 * Holds the reply to releasing a reward: a code and a message, plus a data part with the new
 * record's id and the amount to pay.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 发布悬赏成功(待支付)
 */
public class RewardReleaseSuccessBean {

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

        private int id;
        /**
         * A float keeps only about seven significant digits, so a value such as 0.1 is held
         * approximately rather than exactly.
         */
        private float payPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(float payPrice) {
            this.payPrice = payPrice;
        }
    }
}
