/*
 * Plain mutable holder. The top level keeps an int code, a String message and one DataBean with
 * profile text, a codeUrl String, an invite count and four double money totals. Each accessor
 * touches only its own field, so the totals sit side by side and are never recomputed from one
 * another.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 推广页
 */
public class PopularizePageBean {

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

        private String name;
        private String mobile;
        private String headImage;
        private int vip;
        /**
         * Kept as an unchecked String; nothing here confirms it is non-null or a well-formed URL.
         */
        private String codeUrl;
        private String content;
        /**
         * An int count that reads 0 both when nothing was invited and when the field was never
         * set.
         */
        private int inviteNum;
        /**
         * totalGainMoney is not computed from userGainMoney and companyGainMoney. With doubles,
         * 0.1 + 0.2 is 0.30000000000000004, so checking total == user + company exactly can fail
         * even when the parts agree.
         */
        private double totalGainMoney;
        /**
         * A separately stored figure with no date attached, so the holder itself cannot tell which
         * day it covers.
         */
        private double yesterdayGainMoney;
        private double userGainMoney;
        private double companyGainMoney;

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

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getInviteNum() {
            return inviteNum;
        }

        public void setInviteNum(int inviteNum) {
            this.inviteNum = inviteNum;
        }

        public double getTotalGainMoney() {
            return totalGainMoney;
        }

        public void setTotalGainMoney(double totalGainMoney) {
            this.totalGainMoney = totalGainMoney;
        }

        public double getYesterdayGainMoney() {
            return yesterdayGainMoney;
        }

        public void setYesterdayGainMoney(double yesterdayGainMoney) {
            this.yesterdayGainMoney = yesterdayGainMoney;
        }

        public double getUserGainMoney() {
            return userGainMoney;
        }

        public void setUserGainMoney(double userGainMoney) {
            this.userGainMoney = userGainMoney;
        }

        public double getCompanyGainMoney() {
            return companyGainMoney;
        }

        public void setCompanyGainMoney(double companyGainMoney) {
            this.companyGainMoney = companyGainMoney;
        }
    }
}
