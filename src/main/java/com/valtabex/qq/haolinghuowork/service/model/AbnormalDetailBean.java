/*
 * Holds a reply made of a numeric code, a message and a single DataBean with four text fields.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class AbnormalDetailBean {

    /**
     * A primitive int, so it reads 0 when never set, and a real 0 looks the same as a missing
     * value.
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
     * Every field is a String and starts as null, so callers should check for null before
     * formatting createTime or showing any value.
     */
    public static class DataBean {

        private String jobName;
        private String orderNo;
        private String themeName;
        private String createTime;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
