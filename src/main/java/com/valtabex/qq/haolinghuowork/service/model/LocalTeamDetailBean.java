/*
 * Models the detail of one local team, again wrapped in code, message and data. The data part puts
 * a user name and avatar alongside the team's own name, type, size and contact. It also holds an
 * address split into province, city, region and detail, plus coordinates, skill text, images,
 * labels and a list of comment entries. Nearly every value is a String or int with no parsing or
 * validation here, so turning coordinates, id lists or labels into usable values happens in the
 * caller.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class LocalTeamDetailBean {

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

        private String headImage;
        /**
         * Separate from name below; the two are stored and returned independently.
         */
        private String userName;
        /**
         * vip, isAuthType and creditScore are ints with no range checks, and each reads 0 when
         * never set.
         */
        private int vip;
        private int isAuthType;
        private int creditScore;
        private String name;
        /**
         * teamType and teamTypeIds are two independent Strings that nothing here keeps in step, so
         * a caller that edits one must update the other itself.
         */
        private String teamType;
        private String teamTypeIds;
        /**
         * The member count is an int that reads 0 both when unset and when a real count of zero is
         * stored.
         */
        private int teamNum;
        private String phone;
        private String workRange;
        private String introduce;
        /**
         * The address comes in four parts, so a full address string has to be built by joining
         * them in the caller.
         */
        private String province;
        private String city;
        private String region;
        private String detailAddress;
        /**
         * Latitude and longitude are text, so numeric use needs Double.parseDouble. That call
         * throws NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String longitude;
        /**
         * workAdept, ability and serviceArea are free-text Strings with no structure enforced
         * here.
         */
        private String workAdept;
        private String ability;
        private String serviceArea;
        /**
         * images and label are single Strings rather than lists, so holding several values means
         * packing them into one text.
         */
        private String images;
        private String label;
        /**
         * This comment list uses the key commentVos, while the worker detail bean calls its list
         * comments; both hold five-field entries.
         */
        private List<CommentVosBean> commentVos;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public int getIsAuthType() {
            return isAuthType;
        }

        public void setIsAuthType(int isAuthType) {
            this.isAuthType = isAuthType;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeamType() {
            return teamType;
        }

        public void setTeamType(String teamType) {
            this.teamType = teamType;
        }

        public String getTeamTypeIds() {
            return teamTypeIds;
        }

        public void setTeamTypeIds(String teamTypeIds) {
            this.teamTypeIds = teamTypeIds;
        }

        public int getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(int teamNum) {
            this.teamNum = teamNum;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWorkRange() {
            return workRange;
        }

        public void setWorkRange(String workRange) {
            this.workRange = workRange;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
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

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getWorkAdept() {
            return workAdept;
        }

        public void setWorkAdept(String workAdept) {
            this.workAdept = workAdept;
        }

        public String getAbility() {
            return ability;
        }

        public void setAbility(String ability) {
            this.ability = ability;
        }

        public String getServiceArea() {
            return serviceArea;
        }

        public void setServiceArea(String serviceArea) {
            this.serviceArea = serviceArea;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Returns the stored reference, which is null if never set rather than an empty list.
         */
        public List<CommentVosBean> getCommentVos() {
            return commentVos;
        }

        public void setCommentVos(List<CommentVosBean> commentVos) {
            this.commentVos = commentVos;
        }

        /**
         * A distinct class from LaborWorkerDetailBean.DataBean.CommentsBean despite having the
         * same fields, so one list cannot be passed where the other is expected.
         */
        public static class CommentVosBean {

            private String content;
            private String headImage;
            private String name;
            private String createTime;
            /**
             * The star rating is an int with no bounds here, and it reads 0 when unset.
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
