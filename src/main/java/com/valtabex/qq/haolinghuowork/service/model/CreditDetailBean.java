/*
 * Holds a code and message with a list of DataBean rows, each pairing an int integral with a name
 * String and a createTime String. All members are plain accessors with no checks, and the list is
 * returned by reference.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class CreditDetailBean {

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

        /**
         * Primitive int, so an unset value reads 0, and any int, negative values included, is
         * stored as given.
         */
        private int integral;
        private String name;
        private String createTime;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
