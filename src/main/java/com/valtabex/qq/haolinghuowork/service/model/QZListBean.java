/*
 * Holds one page of a listing response: a status code and message around a DataBean that has a
 * totalPage count and a list of ListBean entries, each with its own nested settlement record.
 * Every method only stores or returns a field, so values are exactly what was set. Unset int
 * fields read 0 and String or object fields read null. No call order is needed.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 全职任务列表
 */
public class QZListBean {

    /**
     * Status number kept as set, with no meaning attached to any value by this class.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs; check it before reading totalPage or the list.
     */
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
     * Page-level payload. totalPage and list are set independently, so nothing here keeps the
     * list's size in step with the page count.
     */
    public static class DataBean {

        /**
         * Reads 0 both when unset and when set to 0. No check relates it to list, and the setter
         * accepts negative values.
         */
        private int totalPage;
        /**
         * Stored list reference that is null until set; it may also be empty, so loops over it
         * need a null check first.
         */
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the result alter
         * this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list are
         * visible here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Summary record of one listed entry. It has the same fields as
         * QZDetailBean.DataBean.TasksBean plus reward, but the classes are unrelated, so
         * converting between them is a field-by-field copy.
         */
        public static class ListBean {

            private int id;
            private String jobName;
            private int requireNum;
            /**
             * Salary, distance, longitude and latitude are strings; parse them before any
             * arithmetic, since nothing here checks their format.
             */
            private String salary;
            private String label;
            private String distance;
            private String effectiveDay;
            private String createTime;
            private int rewardDay;
            /**
             * Text field present here but absent from TasksBean, so copying a ListBean into a
             * TasksBean drops it; rewardDay, by contrast, is an int on both.
             */
            private String reward;
            private String requireCondition;
            private String longitude;
            private String latitude;
            private String province;
            private String city;
            private String region;
            private String street;
            private String workAddress;
            private String coverImage;
            /**
             * One String, not a list; splitting it into several images is up to the caller.
             */
            private String images;
            private String workYear;
            private String eduLevel;
            /**
             * isShowBar and authType hold any int; this class attaches no meaning to particular
             * values.
             */
            private int isShowBar;
            private int authType;
            private int browseNum;
            private int enrollNum;
            private String companyHeadImage;
            private String companyIntroduce;
            private String companyName;
            private String companySize;
            private String description;
            private String releaseUser;
            /**
             * Resolves to ListBean.SettlementTypeBean declared below, which has name and value; it
             * is null until set.
             */
            private SettlementTypeBean settlementType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public int getRequireNum() {
                return requireNum;
            }

            public void setRequireNum(int requireNum) {
                this.requireNum = requireNum;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getEffectiveDay() {
                return effectiveDay;
            }

            public void setEffectiveDay(String effectiveDay) {
                this.effectiveDay = effectiveDay;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getRewardDay() {
                return rewardDay;
            }

            public void setRewardDay(int rewardDay) {
                this.rewardDay = rewardDay;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            public String getRequireCondition() {
                return requireCondition;
            }

            public void setRequireCondition(String requireCondition) {
                this.requireCondition = requireCondition;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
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

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getWorkAddress() {
                return workAddress;
            }

            public void setWorkAddress(String workAddress) {
                this.workAddress = workAddress;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getWorkYear() {
                return workYear;
            }

            public void setWorkYear(String workYear) {
                this.workYear = workYear;
            }

            public String getEduLevel() {
                return eduLevel;
            }

            public void setEduLevel(String eduLevel) {
                this.eduLevel = eduLevel;
            }

            public int getIsShowBar() {
                return isShowBar;
            }

            public void setIsShowBar(int isShowBar) {
                this.isShowBar = isShowBar;
            }

            public int getAuthType() {
                return authType;
            }

            public void setAuthType(int authType) {
                this.authType = authType;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public void setBrowseNum(int browseNum) {
                this.browseNum = browseNum;
            }

            public int getEnrollNum() {
                return enrollNum;
            }

            public void setEnrollNum(int enrollNum) {
                this.enrollNum = enrollNum;
            }

            public String getCompanyHeadImage() {
                return companyHeadImage;
            }

            public void setCompanyHeadImage(String companyHeadImage) {
                this.companyHeadImage = companyHeadImage;
            }

            public String getCompanyIntroduce() {
                return companyIntroduce;
            }

            public void setCompanyIntroduce(String companyIntroduce) {
                this.companyIntroduce = companyIntroduce;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanySize() {
                return companySize;
            }

            public void setCompanySize(String companySize) {
                this.companySize = companySize;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getReleaseUser() {
                return releaseUser;
            }

            public void setReleaseUser(String releaseUser) {
                this.releaseUser = releaseUser;
            }

            /**
             * Returns the stored record or null; check it before reading name or value.
             */
            public SettlementTypeBean getSettlementType() {
                return settlementType;
            }

            public void setSettlementType(SettlementTypeBean settlementType) {
                this.settlementType = settlementType;
            }

            /**
             * A separate type from the QZDetailBean classes of the same name, even though its
             * fields match TasksBean.SettlementTypeBean. Values cannot be assigned across them,
             * and name and value here are set independently.
             */
            public static class SettlementTypeBean {

                private String name;
                /**
                 * Reads 0 when unset, which cannot be told apart from an explicit 0.
                 */
                private int value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }
        }
    }
}
