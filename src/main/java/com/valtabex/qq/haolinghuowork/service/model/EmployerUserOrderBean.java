/*
 * Holds a paged list of order rows inside the same code, message and DataBean wrapper as the other
 * beans. The DataBean holds a page count and a list of ListBean rows. Each row carries text
 * fields, counts and three nested beans for part type, sign status and absence status. Every
 * member is a plain stored field with a getter and setter and no logic, so values stay exactly as
 * set. Unset ints read as 0 and unset strings, lists and nested beans as null.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class EmployerUserOrderBean {

    private int code;
    private String message;
    /**
     * Null until set, so check for null at each step when walking getData() and then getList().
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
         * Kept apart from list; nothing checks it against the number of rows held.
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
         * Returns the live list, so edits made through the result change this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String titleName;
            /**
             * orderNo is a String, so a value with leading zeros or letters is kept as written; id
             * is a separate int.
             */
            private String orderNo;
            private String address;
            private String description;
            private PartTypeBean partType;
            /**
             * Salary is a String here, as in EmployerTaskBean.ListBean, so no numeric range or
             * format is enforced.
             */
            private String salary;
            private String headImage;
            private SignStatusBean signStatus;
            /**
             * workDay and absenceDay are independent ints; nothing keeps absenceDay at or below
             * workDay, or either of them at or above zero.
             */
            private int workDay;
            /**
             * absenceStatus, absenceDay and absenceReason are set separately, so a row may carry a
             * reason with a null status, or the reverse.
             */
            private AbsenceStatusBean absenceStatus;
            private int absenceDay;
            private String absenceReason;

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

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public PartTypeBean getPartType() {
                return partType;
            }

            public void setPartType(PartTypeBean partType) {
                this.partType = partType;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public SignStatusBean getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(SignStatusBean signStatus) {
                this.signStatus = signStatus;
            }

            public int getWorkDay() {
                return workDay;
            }

            public void setWorkDay(int workDay) {
                this.workDay = workDay;
            }

            public AbsenceStatusBean getAbsenceStatus() {
                return absenceStatus;
            }

            public void setAbsenceStatus(AbsenceStatusBean absenceStatus) {
                this.absenceStatus = absenceStatus;
            }

            public int getAbsenceDay() {
                return absenceDay;
            }

            public void setAbsenceDay(int absenceDay) {
                this.absenceDay = absenceDay;
            }

            public String getAbsenceReason() {
                return absenceReason;
            }

            public void setAbsenceReason(String absenceReason) {
                this.absenceReason = absenceReason;
            }

            /**
             * A separate type from the same-named class in EmployerTaskBean, despite the matching
             * value and name fields.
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
             * Bundles an employerName with the numeric value, so the name can be read only once
             * signStatus is non-null.
             */
            public static class SignStatusBean {

                private String employerName;
                private int value;

                public String getEmployerName() {
                    return employerName;
                }

                public void setEmployerName(String employerName) {
                    this.employerName = employerName;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }
            }

            /**
             * Holds just a numeric value; read it through getAbsenceStatus() only after checking
             * for null.
             */
            public static class AbsenceStatusBean {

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
