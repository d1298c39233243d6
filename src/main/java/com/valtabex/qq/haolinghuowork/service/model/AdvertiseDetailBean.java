/*
 * Holds a reply of code, message and one DataBean whose introduce text sits beside a list of
 * ListBean entries. Each ListBean holds one listing: two int fields (id and authType) and many
 * String fields, including coordinates, distance and dates. The numeric-looking values are kept as
 * text, so callers parse them before doing arithmetic. A nested getter chain such as
 * getData().getList() throws a NullPointerException when data was never set.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class AdvertiseDetailBean {

    private int code;
    private String message;
    /**
     * One object rather than a list. It stays null until setData is called, and nothing in this
     * class fills in a default.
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
     * The outer object in the payload. It pairs a free-text introduce string with the list of
     * entries.
     */
    public static class DataBean {

        private String introduce;
        private List<ListBean> list;

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing items through the result
         * changes this bean. It returns null when no list was set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A static nested class, so it can be created without a DataBean. Its getters and setters
         * just read and write the fields, with no checks.
         */
        public static class ListBean {

            /**
             * id and authType are ints and default to 0. A listing that was never given an id
             * cannot be told apart from one whose id really is 0.
             */
            private int id;
            private int authType;
            private String jobName;
            /**
             * salary, reward, distance, workYear and eduLevel are text, not numbers. Sorting by
             * distance, for example, would compare them as strings, which puts "10" before "9".
             */
            private String salary;
            private String workAddress;
            private String coverImage;
            private String province;
            private String city;
            private String region;
            private String street;
            /**
             * Latitude and longitude are Strings. A map or distance calculation needs
             * Double.parseDouble first, and that throws on null or on text that is not a number.
             */
            private String latitude;
            private String longitude;
            private String requireCondition;
            private String reward;
            /**
             * createTime and effectiveDay are stored as plain text with no parsing here, so any
             * date maths must parse them in the caller.
             */
            private String createTime;
            private String effectiveDay;
            private String distance;
            private String workYear;
            private String eduLevel;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getAuthType() {
                return authType;
            }

            public void setAuthType(int authType) {
                this.authType = authType;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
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

            public String getRequireCondition() {
                return requireCondition;
            }

            public void setRequireCondition(String requireCondition) {
                this.requireCondition = requireCondition;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getEffectiveDay() {
                return effectiveDay;
            }

            public void setEffectiveDay(String effectiveDay) {
                this.effectiveDay = effectiveDay;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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
        }
    }
}
