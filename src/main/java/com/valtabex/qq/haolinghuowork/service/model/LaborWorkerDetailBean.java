/*
 * Models the detail view of one worker inside the same code, message and data envelope. The data
 * part gathers profile fields, location, counts and scores, and text fields such as certificate,
 * service area, introduction and images. It also holds a list of comments, each with its own
 * author name, avatar, text, time and an int star value. Getters return stored references as they
 * are, so a missing comment list reads as null rather than as an empty list.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class LaborWorkerDetailBean {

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
        private String phone;
        /**
         * Kept as raw text and never parsed into a date here, so its format is whatever was set.
         */
        private String createTime;
        private int age;
        private String industryType;
        /**
         * The same int flag as in the list bean, where 0 is both the default and a possible value.
         */
        private int isCraftsman;
        /**
         * Region and street are separate Strings, so joining them for display is left to the
         * caller.
         */
        private String region;
        private String street;
        /**
         * A nested object with one int value. It mirrors the list bean's AuthTypeBean but is its
         * own class.
         */
        private AuthTypeBean authType;
        /**
         * Order count, comment score and credit score are ints, so they cannot hold fractional
         * scores, and any of them reads 0 when unset.
         */
        private int orderCount;
        private int commentScore;
        private int creditScore;
        /**
         * Certificate, service area, introduction and images are each one String, the same layout
         * as LaborHaveSetInfoBean.DataBean.
         */
        private String certificate;
        private String serviceArea;
        private String introduce;
        private String images;
        /**
         * Null if never set rather than an empty list, so check it before iterating.
         */
        private List<CommentsBean> comments;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getIndustryType() {
            return industryType;
        }

        public void setIndustryType(String industryType) {
            this.industryType = industryType;
        }

        public int getIsCraftsman() {
            return isCraftsman;
        }

        public void setIsCraftsman(int isCraftsman) {
            this.isCraftsman = isCraftsman;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public AuthTypeBean getAuthType() {
            return authType;
        }

        public void setAuthType(AuthTypeBean authType) {
            this.authType = authType;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(int commentScore) {
            this.commentScore = commentScore;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        /**
         * Returns the stored list itself, so sorting or trimming it in place changes this bean.
         */
        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public static class AuthTypeBean {

            private int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Has the same five fields as LocalTeamDetailBean.DataBean.CommentVosBean but is a
         * distinct type, so an adapter written for one does not accept the other.
         */
        public static class CommentsBean {

            private String content;
            private String headImage;
            private String name;
            private String createTime;
            /**
             * The rating is a whole number with no range enforced here, so any int can come
             * through, including 0 when unset.
             */
            private int star;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }
}
