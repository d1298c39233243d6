/*
 * Holds a reply whose data describes an interview: contact name and phone, work address,
 * coordinates, date and label, every one stored as a String. Accessors just read and write the
 * fields, so no parsing, validation or defaulting happens here beyond null for anything unset.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class InterviewRequireBean {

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

    /**
     * Null until setData runs.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has no id field, unlike the DataBean in InterViewPayDoneBean, so a value of this type
     * carries no record id.
     */
    public static class DataBean {

        private String interviewUserPhone;
        /**
         * Latitude and longitude are strings, so distance or map use requires parsing them first,
         * and a null or non-numeric value will fail at that step, not here.
         */
        private String interviewLatitude;
        private String interviewLongitude;
        private String interviewWorkAddress;
        private String interviewUserName;
        /**
         * The date is text too; its format is not checked, so comparing dates needs parsing by the
         * caller.
         */
        private String interviewDate;
        private String interviewLabel;

        public String getInterviewUserPhone() {
            return interviewUserPhone;
        }

        public void setInterviewUserPhone(String interviewUserPhone) {
            this.interviewUserPhone = interviewUserPhone;
        }

        public String getInterviewLatitude() {
            return interviewLatitude;
        }

        public void setInterviewLatitude(String interviewLatitude) {
            this.interviewLatitude = interviewLatitude;
        }

        public String getInterviewLongitude() {
            return interviewLongitude;
        }

        public void setInterviewLongitude(String interviewLongitude) {
            this.interviewLongitude = interviewLongitude;
        }

        public String getInterviewWorkAddress() {
            return interviewWorkAddress;
        }

        public void setInterviewWorkAddress(String interviewWorkAddress) {
            this.interviewWorkAddress = interviewWorkAddress;
        }

        public String getInterviewUserName() {
            return interviewUserName;
        }

        public void setInterviewUserName(String interviewUserName) {
            this.interviewUserName = interviewUserName;
        }

        public String getInterviewDate() {
            return interviewDate;
        }

        public void setInterviewDate(String interviewDate) {
            this.interviewDate = interviewDate;
        }

        public String getInterviewLabel() {
            return interviewLabel;
        }

        public void setInterviewLabel(String interviewLabel) {
            this.interviewLabel = interviewLabel;
        }
    }
}
