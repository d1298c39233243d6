/*
 * Holds the reply to creating a top-up order: a code and a message, plus a data part with the
 * order id and its price.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 充值订单
 */
public class TopupBean {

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
         * A float keeps only about seven significant digits, so the price is held approximately
         * rather than exactly.
         */
        private float price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }
}
