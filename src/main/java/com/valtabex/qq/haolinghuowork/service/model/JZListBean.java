/*
 * Holds a paged list reply: a status code and message around a DataBean with a total page count
 * and a list of job entries. Each ListBean entry mixes text, int, long and nested name/value
 * objects for part type and settlement type. Callers walk getData(), then getList(), then each
 * entry, and each level can be null when not set, since the setters store references as given. The
 * field set of ListBean matches JZTaskDetailBean.DataBean.TasksBean, but the two are separate
 * types.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class JZListBean {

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
         * 0 when unset, and nothing here checks it against the size of list.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored reference, not a copy, so sorting or filtering it in place changes
         * this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list without copying; later edits by the caller show through
         * getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Defaults to 0 when unset, so 0 cannot mark a real entry apart from a missing id.
             */
            private int id;
            private String jobName;
            /**
             * Salary, distance and reward are text here, so numeric use needs parsing; reward is
             * an int in JZTaskDetailBean.DataBean, so copying across needs conversion.
             */
            private String salary;
            /**
             * Null when unset, so getPartType().getName() needs a null check; the same holds for
             * settlementType.
             */
            private PartTypeBean partType;
            private SettlementTypeBean settlementType;
            private String workDate;
            private String companyName;
            private String distance;
            private String reward;
            /**
             * Held as int; no set of allowed values is enforced, and the same goes for cancelType
             * and carFee below.
             */
            private int hourlyType;
            private String address;
            private int cancelType;
            /**
             * Text, not a date type, unlike startDateStamp; comparing two entries by it needs
             * parsing.
             */
            private String createTime;
            private int carFee;
            /**
             * Coordinates are strings; parse them before any distance math, and expect null when
             * unset.
             */
            private String latitude;
            private String longitude;
            private String require;
            /**
             * A long, unlike the String dates around it, so entries can be ordered by it without
             * parsing; 0 when unset.
             */
            private long startDateStamp;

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

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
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

            public String getWorkDate() {
                return workDate;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
            }

            public int getHourlyType() {
                return hourlyType;
            }

            public void setHourlyType(int hourlyType) {
                this.hourlyType = hourlyType;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getCancelType() {
                return cancelType;
            }

            public void setCancelType(int cancelType) {
                this.cancelType = cancelType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCarFee() {
                return carFee;
            }

            public void setCarFee(int carFee) {
                this.carFee = carFee;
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

            public String getRequire() {
                return require;
            }

            public void setRequire(String require) {
                this.require = require;
            }

            public long getStartDateStamp() {
                return startDateStamp;
            }

            public void setStartDateStamp(long startDateStamp) {
                this.startDateStamp = startDateStamp;
            }

            /**
             * Pairs an int value with its display name; the two are independent fields, so nothing
             * keeps them consistent.
             */
            public static class PartTypeBean {

                private int value;
                private String name;

                /**
                 * 0 when unset, which can collide with a real value of 0.
                 */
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
             * Same shape as PartTypeBean but a separate class, so an instance of one cannot be
             * passed where the other is expected.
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
}
