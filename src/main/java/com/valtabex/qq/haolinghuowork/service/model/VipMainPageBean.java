/*
 * Models the VIP home page response: code, message and a DataBean holding the user's name, avatar,
 * level, expiry, balance, credit and comment scores, plus a list of level entries and a list of
 * ranking rows. Accessors are plain field reads and writes with no logic, so any formatting of the
 * money, score or date values happens in the caller.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * VIP主页
 */
public class VipMainPageBean {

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
        private String headImage;
        /**
         * Level number as a primitive int; an unset level reads as 0.
         */
        private int vip;
        /**
         * Kept as a string, so no date parsing or time-zone handling happens in this class.
         */
        private String vipEndDate;
        /**
         * Money as a double; values such as 0.1 plus 0.2 do not sum exactly, so round before
         * showing.
         */
        private double availableBalances;
        /**
         * Credit is an int while the comment score below is a double, so the two scores need
         * different formatting.
         */
        private int creditScore;
        private double commentScore;
        /**
         * Each entry carries only an id and nothing more.
         */
        private List<VipsBean> vips;
        private List<WeeklysBean> weeklys;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getVipEndDate() {
            return vipEndDate;
        }

        public void setVipEndDate(String vipEndDate) {
            this.vipEndDate = vipEndDate;
        }

        public double getAvailableBalances() {
            return availableBalances;
        }

        public void setAvailableBalances(double availableBalances) {
            this.availableBalances = availableBalances;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public double getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(double commentScore) {
            this.commentScore = commentScore;
        }

        public List<VipsBean> getVips() {
            return vips;
        }

        public void setVips(List<VipsBean> vips) {
            this.vips = vips;
        }

        public List<WeeklysBean> getWeeklys() {
            return weeklys;
        }

        public void setWeeklys(List<WeeklysBean> weeklys) {
            this.weeklys = weeklys;
        }

        public static class VipsBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Same name as VipDetailBean's row type and the same first three fields, but with
         * totalGainMoney in place of todayMoney; the two classes cannot be swapped for each other.
         */
        public static class WeeklysBean {

            private String name;
            private String headImage;
            private int vip;
            /**
             * Defaults to 0.0 when unset, so a missing total reads as zero.
             */
            private double totalGainMoney;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public double getTotalGainMoney() {
                return totalGainMoney;
            }

            public void setTotalGainMoney(double totalGainMoney) {
                this.totalGainMoney = totalGainMoney;
            }
        }
    }
}
