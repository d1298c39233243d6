/*
 * Holds a reply whose data is a flat list of job entries, each with one wide set of fields and two
 * small nested label objects. Every field exists on every entry, and any field the reply leaves
 * out stays null or 0. Nothing here checks that the filled fields fit the entry's type value, so a
 * reader has to decide for itself which fields to show for each entry.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 收藏企业的新任务/搜索结果(零工与全职)
 */
public class UserCollectNewTaskBean {

    /**
     * As a primitive it is 0 both when absent and when sent as 0.
     */
    private int code;
    private String message;
    /**
     * Here data is the list itself, not an object that wraps one. It is null when absent, and the
     * getter returns the stored list, so changes a caller makes to it show up here.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads 0 when missing, which can't be told apart from a real id of 0.
         */
        private int id;
        /**
         * A bare int with no constants defined here, and no code in this class ties its value to
         * which other fields are filled.
         */
        private int type;
        private String jobName;
        /**
         * salary and reward are both text, so amounts keep the formatting they were sent with and
         * must be parsed before any arithmetic.
         */
        private String salary;
        private String reward;
        private String workDate;
        private String createTime;
        /**
         * Distance arrives as ready-made text; nothing here computes it, and this entry holds no
         * coordinates to compute it from.
         */
        private String distance;
        private String companyName;
        private String coverImage;
        /**
         * workYear, eduLevel and effectiveDay are strings even where they look numeric, so "3" and
         * "03" stay distinct values and comparisons are by text.
         */
        private String workYear;
        private String eduLevel;
        private String effectiveDay;
        /**
         * authType and hourlyType are bare ints, whereas partType and settlementType below are
         * objects that hold both a value and a label.
         */
        private int authType;
        private int hourlyType;
        /**
         * Both nested objects are null when missing, so check for null before reading value or
         * name.
         */
        private PartTypeBean partType;
        private SettlementTypeBean settlementType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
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

        public String getEffectiveDay() {
            return effectiveDay;
        }

        public void setEffectiveDay(String effectiveDay) {
            this.effectiveDay = effectiveDay;
        }

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }

        public int getHourlyType() {
            return hourlyType;
        }

        public void setHourlyType(int hourlyType) {
            this.hourlyType = hourlyType;
        }

        public PartTypeBean getPartType() {
            return partType;
        }

        public void setPartType(PartTypeBean partType) {
            this.partType = partType;
        }

        public SettlementTypeBean getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(SettlementTypeBean settlementType) {
            this.settlementType = settlementType;
        }

        /**
         * value is a numeric code and name is its label, stored as sent; nothing checks that they
         * agree.
         */
        public static class PartTypeBean {

            private int value;
            private String name;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same shape as PartTypeBean but a separate class, so one can't stand in for the other
         * even though both hold a value and a name.
         */
        public static class SettlementTypeBean {

            private int value;
            private String name;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
