/*
 * Holds a code, a message and a DataBean with a job name, a phone string, a salary string and
 * three separate string lists. Each list is kept exactly as given: the class does not merge them,
 * remove duplicates or check that any of them is non-empty. The getters return the stored list
 * references, so a caller that edits a returned list also changes this object.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 举报页信息
 */
public class ReportDetailBean {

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

        private String jobName;
        /**
         * Kept as a string, so leading zeros or symbols in it are not lost as they would be with a
         * numeric type.
         */
        private String phone;
        /**
         * Text only, never parsed into a number here.
         */
        private String salary;
        /**
         * The three label lists are independent of each other; a list that was never set (null)
         * and an empty list are different states, and a caller must handle both.
         */
        private List<String> contactLabel;
        private List<String> falseLabel;
        private List<String> illegalLabel;

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public List<String> getContactLabel() {
            return contactLabel;
        }

        public void setContactLabel(List<String> contactLabel) {
            this.contactLabel = contactLabel;
        }

        public List<String> getFalseLabel() {
            return falseLabel;
        }

        public void setFalseLabel(List<String> falseLabel) {
            this.falseLabel = falseLabel;
        }

        public List<String> getIllegalLabel() {
            return illegalLabel;
        }

        public void setIllegalLabel(List<String> illegalLabel) {
            this.illegalLabel = illegalLabel;
        }
    }
}
