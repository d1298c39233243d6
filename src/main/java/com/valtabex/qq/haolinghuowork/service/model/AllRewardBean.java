/*
 * Holds a reply whose data is a list of DataBean entries rather than a single object. Each entry
 * has an int id and an int type beside text fields for coordinates, title, distance, salary,
 * content, address and two dates.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class AllRewardBean {

    private int code;
    private String message;
    /**
     * A List at the top level. When no data was set it stays null, so check for null before
     * iterating.
     */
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

    /**
     * Hands back the stored list reference directly, so sorting it in place reorders this bean's
     * data as well.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Getters and setters only store and return values. No field is checked or converted.
     */
    public static class DataBean {

        private int id;
        /**
         * Coordinates are text. Turning them into numbers needs parsing, which fails on null or on
         * values that are not numbers.
         */
        private String latitude;
        private String longitude;
        private String title;
        private String distance;
        private String salary;
        private String content;
        private String detailAddress;
        /**
         * A plain int defaulting to 0. Nothing here limits which values it may take.
         */
        private int type;
        private String createTime;
        private String workDate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }
}
