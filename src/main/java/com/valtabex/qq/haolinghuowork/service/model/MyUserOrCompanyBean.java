/*
 * Plain mutable holder whose data field is a List of DataBean entries directly, not a wrapper
 * object. Each entry carries a user id, name, mobile, head image, credit score and a double total.
 * The list reference is stored and returned as is and stays null until set, so a missing list and
 * an empty one differ.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 我推广的用户/企业
 */
public class MyUserOrCompanyBean {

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
         * Reads 0 when unset, and nothing here keeps ids unique across the entries of the list.
         */
        private int lowerLevelUserId;
        private String name;
        private String mobile;
        private String headImage;
        private int creditScore;
        /**
         * Stored as a double, so totals summed across entries pick up binary rounding error; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double totalGainMoney;

        public int getLowerLevelUserId() {
            return lowerLevelUserId;
        }

        public void setLowerLevelUserId(int lowerLevelUserId) {
            this.lowerLevelUserId = lowerLevelUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public double getTotalGainMoney() {
            return totalGainMoney;
        }

        public void setTotalGainMoney(double totalGainMoney) {
            this.totalGainMoney = totalGainMoney;
        }
    }
}
