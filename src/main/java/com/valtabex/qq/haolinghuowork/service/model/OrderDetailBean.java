/*
 * Plain mutable holder for one order record. The top level keeps an int code, a String message and
 * a single DataBean, which holds identifying, contact, location, description and pay fields plus
 * four small status or type wrappers. Every method only reads or writes one field, so no value is
 * parsed, validated or derived. Most values that look numeric, such as latitude, longitude, salary
 * and the dates, are kept as Strings, while carFee is a double and isSignOver an int. Callers
 * convert these as needed and must null-check each wrapper before reading through it.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 零工订单详情
 */
public class OrderDetailBean {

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

        private int id;
        /**
         * orderNo is a String separate from the int id, and neither is derived from the other.
         */
        private String orderNo;
        private String jobName;
        private String titleName;
        private String userName;
        private String userPhone;
        private String address;
        /**
         * Coordinates enter and leave as text. Double.parseDouble throws NumberFormatException for
         * non-numeric text and NullPointerException for null, so callers converting these must
         * handle both.
         */
        private String latitude;
        private String longitude;
        /**
         * description, require and welfare are free text with no length, content or non-null rule
         * here.
         */
        private String description;
        private String require;
        private String welfare;
        /**
         * workDate and createTime are unparsed Strings, so comparing them as Strings orders them
         * correctly only if the text uses a fixed-width, year-first layout.
         */
        private String workDate;
        private String createTime;
        /**
         * salary is text while carFee is a double, so combining them needs salary parsed first;
         * nothing in this class does that arithmetic.
         */
        private String salary;
        private double carFee;
        /**
         * A plain int rather than a boolean, so it can carry values other than 0 and 1; unset, it
         * reads 0.
         */
        private int isSignOver;
        private SignStatusBean signStatus;
        private OverTimeStatusBean overTimeStatus;
        private PartTypeBean partType;
        private SettlementTypeBean settlementType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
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

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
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

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public double getCarFee() {
            return carFee;
        }

        public void setCarFee(double carFee) {
            this.carFee = carFee;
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

        public SettlementTypeBean getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(SettlementTypeBean settlementType) {
            this.settlementType = settlementType;
        }

        /**
         * Pairs an int value with a display name. Nothing keeps the two consistent, so setting one
         * leaves the other unchanged.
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
         * Unlike the neighbouring wrappers, this one labels its int with a String key rather than
         * a name.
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
         * Holds only a name with no int value, so code that branches on settlement type must
         * compare Strings.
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
    }
}
