/*
 * Holds a reply whose data is a list of records, each with a name, an amount and a creation time,
 * all kept as text.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 充值/提现记录
 */
public class TopupWithdrawBean {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Because the amount is text, it keeps any sign or formatting it arrived with and must be
         * parsed before it can be summed.
         */
        private String price;
        /**
         * A plain string; no date parsing and no time zone handling happens here.
         */
        private String createTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
