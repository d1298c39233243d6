/*
 * Holds a reply whose data carries an int id plus the name, phone and label of an interview
 * contact, all kept as plain strings through getters and setters.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class InterViewPayDoneBean {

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
     * Shares three string fields with InterviewRequireBean.DataBean but is a separate type, so
     * values must be copied field by field between them.
     */
    public static class DataBean {

        /**
         * Defaults to 0 if never set.
         */
        private int id;
        private String interviewUserName;
        /**
         * Stored as text with no format check, so leading zeros or symbols survive unchanged.
         */
        private String interviewUserPhone;
        private String interviewLabel;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInterviewUserName() {
            return interviewUserName;
        }

        public void setInterviewUserName(String interviewUserName) {
            this.interviewUserName = interviewUserName;
        }

        public String getInterviewUserPhone() {
            return interviewUserPhone;
        }

        public void setInterviewUserPhone(String interviewUserPhone) {
            this.interviewUserPhone = interviewUserPhone;
        }

        public String getInterviewLabel() {
            return interviewLabel;
        }

        public void setInterviewLabel(String interviewLabel) {
            this.interviewLabel = interviewLabel;
        }
    }
}
