/*
 * Models one page of the local team list inside the code, message and data envelope, where data
 * holds the total page count and this page's team rows. Each row is a flat holder with an id,
 * name, avatar, credit score, auth flag, team type, label, four-part address, introduction,
 * service area and phone. Apart from id, every row field also appears in
 * LocalTeamDetailBean.DataBean. The row is still a separate class, so it cannot be used where the
 * detail data is expected.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 本地团队列表
 */
public class LocalTeamListBean {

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
         * Counts pages, not rows; list.size() only gives the rows on this page.
         */
        private int totalPage;
        /**
         * Null when never set, so for a caller an empty page and a missing list are different
         * cases.
         */
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The only row field that LocalTeamDetailBean.DataBean does not carry.
             */
            private int id;
            private String name;
            private String headImage;
            private int creditScore;
            /**
             * An int flag rather than a boolean, so 0 is both the default and any real zero value.
             */
            private int isAuthType;
            /**
             * Team type arrives as one display String; unlike the detail bean, there is no
             * teamTypeIds field here.
             */
            private String teamType;
            private String label;
            /**
             * The address is split into province, city, region and detailAddress, so showing it as
             * one line means joining them in the caller and checking each part for null.
             */
            private String province;
            private String city;
            private String region;
            private String detailAddress;
            private String introduce;
            private String serviceArea;
            /**
             * The phone number is kept as a String, so leading zeros and symbols stay exactly as
             * they are.
             */
            private String phone;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getCreditScore() {
                return creditScore;
            }

            public void setCreditScore(int creditScore) {
                this.creditScore = creditScore;
            }

            public int getIsAuthType() {
                return isAuthType;
            }

            public void setIsAuthType(int isAuthType) {
                this.isAuthType = isAuthType;
            }

            public String getTeamType() {
                return teamType;
            }

            public void setTeamType(String teamType) {
                this.teamType = teamType;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getServiceArea() {
                return serviceArea;
            }

            public void setServiceArea(String serviceArea) {
                this.serviceArea = serviceArea;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
