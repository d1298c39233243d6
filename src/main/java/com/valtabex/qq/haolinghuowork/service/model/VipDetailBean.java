/*
 * Represents a VIP level detail response: a code, message and DataBean envelope, where the payload
 * pairs one VipVoBean describing a level with a list of WeeklysBean rows for listed users. All
 * members are bare fields with getters and setters; nothing is computed, checked or copied, and
 * the nested types are reachable only through DataBean.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * VIP等级详情
 */
public class VipDetailBean {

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

        /**
         * A single object, not a list, so a payload describes one level at a time; it is null
         * until set.
         */
        private VipVoBean vipVo;
        private List<WeeklysBean> weeklys;

        public VipVoBean getVipVo() {
            return vipVo;
        }

        public void setVipVo(VipVoBean vipVo) {
            this.vipVo = vipVo;
        }

        public List<WeeklysBean> getWeeklys() {
            return weeklys;
        }

        public void setWeeklys(List<WeeklysBean> weeklys) {
            this.weeklys = weeklys;
        }

        public static class VipVoBean {

            private int id;
            private int vip;
            /**
             * Stored as a double, so a displayed price must be formatted by the caller; for
             * example 30.0 prints as 30.0, not 30.
             */
            private double price;
            /**
             * Primitive count that reads 0 when the response never set it.
             */
            private int userNum;
            private String introduce;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getUserNum() {
                return userNum;
            }

            public void setUserNum(int userNum) {
                this.userNum = userNum;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }
        }

        /**
         * Shares name, headImage and vip with VipMainPageBean's row type of the same name, but
         * carries todayMoney instead of totalGainMoney, so the two are separate classes and not
         * interchangeable.
         */
        public static class WeeklysBean {

            private String name;
            private String headImage;
            /**
             * Level as a plain int; no range is enforced here.
             */
            private int vip;
            private double todayMoney;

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

            public double getTodayMoney() {
                return todayMoney;
            }

            public void setTodayMoney(double todayMoney) {
                this.todayMoney = todayMoney;
            }
        }
    }
}
