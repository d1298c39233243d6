/*
 * Holds a reply about the user's orders: a code and a message, plus a data part with a page count
 * and a list of entries. Each entry holds a place with text coordinates, work timing, pay, a
 * sign-over flag and three nested status or type objects. The classes only store and return
 * values. Missing ints read as 0 and missing objects or text read as null, so each nested level
 * needs a null check before use.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 我的零工订单
 */
public class UserOrderBean {

    /**
     * As a primitive it is 0 both when absent and when sent as 0.
     */
    private int code;
    private String message;
    /**
     * Null when the reply has no data part, and then getData().getList() throws
     * NullPointerException.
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

    public static class DataBean {

        /**
         * Stored next to the list rather than derived from it; nothing compares it with
         * list.size(), and it reads 0 when missing.
         */
        private int totalPage;
        /**
         * The getter returns this same reference, so a caller's changes to it change this object.
         * It is null when absent and empty when no entries come back.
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

            private int id;
            /**
             * Stored as sent, with no trimming or length check.
             */
            private String titleName;
            private String address;
            /**
             * Coordinates are strings and must be parsed, for example with Double.parseDouble,
             * before use as numbers. Either one may be null.
             */
            private String latitude;
            private String longitude;
            private String description;
            /**
             * workDate is text while workDay is an int; they are separate fields, and nothing
             * derives one from the other.
             */
            private String workDate;
            private int workDay;
            /**
             * Text amount: it keeps the formatting it was sent with and must be parsed before any
             * arithmetic.
             */
            private String salary;
            /**
             * An int rather than a boolean, so readers compare it to a number; no constants for
             * its values are defined here, and a missing value reads 0.
             */
            private int isSignOver;
            /**
             * The three nested objects below are each null when missing, so check for null before
             * reading value, name or key.
             */
            private SignStatusBean signStatus;
            private OverTimeStatusBean overTimeStatus;
            private PartTypeBean partType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitleName() {
                return titleName;
            }

            public void setTitleName(String titleName) {
                this.titleName = titleName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getWorkDate() {
                return workDate;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }

            public int getWorkDay() {
                return workDay;
            }

            public void setWorkDay(int workDay) {
                this.workDay = workDay;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public int getIsSignOver() {
                return isSignOver;
            }

            public void setIsSignOver(int isSignOver) {
                this.isSignOver = isSignOver;
            }

            public SignStatusBean getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(SignStatusBean signStatus) {
                this.signStatus = signStatus;
            }

            public OverTimeStatusBean getOverTimeStatus() {
                return overTimeStatus;
            }

            public void setOverTimeStatus(OverTimeStatusBean overTimeStatus) {
                this.overTimeStatus = overTimeStatus;
            }

            public PartTypeBean getPartType() {
                return partType;
            }

            public void setPartType(PartTypeBean partType) {
                this.partType = partType;
            }

            /**
             * value is a numeric code and name is its label, stored as sent; nothing checks that
             * they agree.
             */
            public static class SignStatusBean {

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
             * The label field here is named key, not name as in the other two nested types, so
             * code that reads labels must call getKey for this one.
             */
            public static class OverTimeStatusBean {

                private int value;
                private String key;

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }
            }

            /**
             * Same shape as SignStatusBean but a separate class, so the two can't stand in for
             * each other.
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
        }
    }
}
