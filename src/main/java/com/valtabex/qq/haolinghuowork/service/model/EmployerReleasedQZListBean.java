/*
 * Holds a code and message around a DataBean page: an int totalPage plus a list of ListBean rows.
 * Each row summarises a listing with an id, a nested EmployerStatusBean holding an int value and a
 * name, int counters, String fields and a float payPrice. Every member is a plain accessor, so
 * totalPage is kept as given rather than computed from the list, and the list is shared by
 * reference with callers. Fields that are never set stay at 0, 0.0f or null.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class EmployerReleasedQZListBean {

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
         * Stored apart from list. If a caller sets totalPage to 3 and a list of 20 rows, both are
         * returned as set, and nothing relates them.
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
         * The returned list is the bean's own object, not a copy, so changes made through it act
         * on this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * Null until setEmployerStatus runs. Unlike the single-value status beans in the
             * detail classes, it carries a name beside its int value.
             */
            private EmployerStatusBean employerStatus;
            private int browseNum;
            /**
             * hourNum, requireNum, browseNum and enrollNum are ints stored as given and 0 when
             * unset. Nothing here bounds enrollNum by requireNum or keeps any of them
             * non-negative.
             */
            private int hourNum;
            private String effectiveDate;
            /**
             * topStatus is a String rather than an int like the nested status value, so checks
             * against it compare text.
             */
            private String topStatus;
            private String createTime;
            private String jobName;
            private String salary;
            private int requireNum;
            private String eduLevel;
            private int enrollNum;
            /**
             * A float is binary-approximate, so 19.9f is not exactly 19.9. Display or totals need
             * rounding by the caller.
             */
            private float payPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public EmployerStatusBean getEmployerStatus() {
                return employerStatus;
            }

            public void setEmployerStatus(EmployerStatusBean employerStatus) {
                this.employerStatus = employerStatus;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public void setBrowseNum(int browseNum) {
                this.browseNum = browseNum;
            }

            public int getHourNum() {
                return hourNum;
            }

            public void setHourNum(int hourNum) {
                this.hourNum = hourNum;
            }

            public String getEffectiveDate() {
                return effectiveDate;
            }

            public void setEffectiveDate(String effectiveDate) {
                this.effectiveDate = effectiveDate;
            }

            public String getTopStatus() {
                return topStatus;
            }

            public void setTopStatus(String topStatus) {
                this.topStatus = topStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public int getRequireNum() {
                return requireNum;
            }

            public void setRequireNum(int requireNum) {
                this.requireNum = requireNum;
            }

            public String getEduLevel() {
                return eduLevel;
            }

            public void setEduLevel(String eduLevel) {
                this.eduLevel = eduLevel;
            }

            public int getEnrollNum() {
                return enrollNum;
            }

            public void setEnrollNum(int enrollNum) {
                this.enrollNum = enrollNum;
            }

            public float getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(float payPrice) {
                this.payPrice = payPrice;
            }

            /**
             * Pairs an int value with a name String. Both are stored as given, with no mapping
             * kept between them.
             */
            public static class EmployerStatusBean {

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
