/*
 * Holds a result made of an int code, a String message and one nested DataBean payload of six
 * String fields. Every member is a plain getter or setter with no checks, so nothing is validated,
 * parsed or copied. A new instance has code 0 and a null message and data until the setters run.
 * DataBean is a static nested class, so it can be built on its own and then attached with setData.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class CCUserIdInfoBean {

    /**
     * Stays 0 until setCode runs, so a 0 here cannot tell an unset bean from one that was given 0.
     */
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

    /**
     * Static nested, so new CCUserIdInfoBean.DataBean() needs no outer instance. Each of its six
     * String fields is null until its setter is called.
     */
    public static class DataBean {

        private String idCardBack;
        private String idCardFront;
        private String idCardNo;
        private String phone;
        private String position;
        private String truename;

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }
    }
}
