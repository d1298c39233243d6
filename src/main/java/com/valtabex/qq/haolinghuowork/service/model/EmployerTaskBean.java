/*
 * Holds a paged list of task records as plain mutable fields. The outer bean has an integer code,
 * a message and a DataBean. The DataBean holds a total page count and a list of ListBean rows, and
 * each row has small nested beans for part type, settlement type and order status. Nothing here
 * computes or checks values: every getter returns the stored field as is and every setter
 * overwrites it. Until set, int and long fields read as 0, the float as 0.0 and every object or
 * list field as null, so callers must guard the chain getData().getList() before iterating.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class EmployerTaskBean {

    /**
     * Stored as given with no check; a bean whose code was never set reports 0, which callers
     * cannot tell apart from a real 0 code.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, so getData().getList() throws NullPointerException on a bean
     * whose payload was never filled.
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
         * Stored separately from list; nothing here checks that it agrees with list.size() or is
         * at least 1.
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
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean; it is null when never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private PartTypeBean partType;
            private String jobName;
            /**
             * Salary is a String here, unlike the int salary in EmployerTaskDetailBean.DataBean,
             * so moving a value between the two needs parsing or formatting.
             */
            private String salary;
            private SettlementTypeBean settlementType;
            private String require;
            private String address;
            /**
             * requireNum, surplusNum, enrollNum and browseNum are independent ints; no code here
             * keeps surplusNum equal to requireNum minus enrollNum or keeps any of them
             * non-negative.
             */
            private int requireNum;
            private int surplusNum;
            private int enrollNum;
            private int browseNum;
            private int hourNum;
            /**
             * Held as a long rather than an int so a timestamp beyond the int range still fits;
             * this class does not fix its unit.
             */
            private long startDateStamp;
            /**
             * orderStatusStr and orderStatus.value are set separately, so nothing guarantees the
             * text matches the number.
             */
            private String orderStatusStr;
            private OrderStatusBean orderStatus;
            private int cancelType;
            private float payPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public PartTypeBean getPartType() {
                return partType;
            }

            public void setPartType(PartTypeBean partType) {
                this.partType = partType;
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

            public SettlementTypeBean getSettlementType() {
                return settlementType;
            }

            public void setSettlementType(SettlementTypeBean settlementType) {
                this.settlementType = settlementType;
            }

            public String getRequire() {
                return require;
            }

            public void setRequire(String require) {
                this.require = require;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getRequireNum() {
                return requireNum;
            }

            public void setRequireNum(int requireNum) {
                this.requireNum = requireNum;
            }

            public int getSurplusNum() {
                return surplusNum;
            }

            public void setSurplusNum(int surplusNum) {
                this.surplusNum = surplusNum;
            }

            public int getEnrollNum() {
                return enrollNum;
            }

            public void setEnrollNum(int enrollNum) {
                this.enrollNum = enrollNum;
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

            public long getStartDateStamp() {
                return startDateStamp;
            }

            public void setStartDateStamp(long startDateStamp) {
                this.startDateStamp = startDateStamp;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public OrderStatusBean getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(OrderStatusBean orderStatus) {
                this.orderStatus = orderStatus;
            }

            public int getCancelType() {
                return cancelType;
            }

            public void setCancelType(int cancelType) {
                this.cancelType = cancelType;
            }

            public float getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(float payPrice) {
                this.payPrice = payPrice;
            }

            /**
             * Distinct from the same-named nested classes in EmployerTaskDetailBean and
             * EmployerUserOrderBean; they share the same fields but are not assignable to one
             * another.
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
             * This SettlementTypeBean carries only a name, while the one in EmployerTaskDetailBean
             * also carries a value, so code that reads a numeric settlement type cannot use this
             * one.
             */
            public static class SettlementTypeBean {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Wraps a single int so the status sits in a nested object; orderStatus itself may be
             * null, so call getValue only after a null check.
             */
            public static class OrderStatusBean {

                private int value;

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
