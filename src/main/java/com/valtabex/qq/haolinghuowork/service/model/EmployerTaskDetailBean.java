/*
 * Holds one task record in full, wrapped the same way as the list beans: an outer code, message
 * and DataBean. The DataBean carries dozens of flat fields plus three small nested beans for part
 * type, order status and settlement type. Each field maps one to one onto a getter and a setter
 * with no derived values, defaults or checks, so every rule about what the numbers mean lives with
 * the callers. Unset primitives read as 0 and unset strings or nested beans as null, which callers
 * must handle before dereferencing.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class EmployerTaskDetailBean {

    /**
     * Callers read this to judge the reply; because an unset int is 0, a bean built without it
     * looks like code 0.
     */
    private int code;
    private String message;
    /**
     * Null until set; every detail field is reached through it, so a null check here guards the
     * whole record.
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

        private int id;
        /**
         * payPrice is a float while the other amount fields here (salary, carFee,
         * totalPlatformFee, earnestMoney, reward) are ints, so any sum mixing them is promoted to
         * float.
         */
        private float payPrice;
        private int cancelType;
        private PartTypeBean partType;
        private OrderStatusBean orderStatus;
        private SettlementTypeBean settlementType;
        /**
         * An int here but a String in EmployerTaskBean.ListBean, so a job's salary cannot be
         * copied between the two beans without conversion.
         */
        private int salary;
        private String jobName;
        private String name;
        /**
         * workDate is free text while startDateStamp is a long; nothing here keeps the two
         * describing the same moment.
         */
        private String workDate;
        private long startDateStamp;
        /**
         * The four count fields are set one by one; no code keeps surplusNum equal to requireNum
         * minus enrollNum or clamps any of them at zero.
         */
        private int requireNum;
        private int surplusNum;
        private int enrollNum;
        private int browseNum;
        private String welfare;
        /**
         * workHour is a single value; morningWorkHour and afternoonWorkHour below are stored apart
         * from it, and nothing makes them sum to it.
         */
        private int workHour;
        private String workAddress;
        private String require;
        private int carFee;
        private String description;
        /**
         * partJobTypeId and partJobTypeName sit beside partType, which also has a value and a
         * name; the class does not keep them in step.
         */
        private int partJobTypeId;
        private String partJobTypeName;
        private int industryTypeSkillId;
        private String jobSex;
        /**
         * Any int is accepted; height and age are stored whatever this holds, so the class
         * enforces no rule linking them.
         */
        private int isAgeHeight;
        private String height;
        private String age;
        /**
         * totalPlatformFee is an int, while FirstConfigBean.DataBean.platformFee is a double;
         * nothing here derives this total from that figure.
         */
        private int totalPlatformFee;
        private String userName;
        /**
         * Kept as a String, so leading zeros and symbols are kept as written; no format is
         * checked.
         */
        private String userPhoneStr;
        /**
         * province, city, region and street are separate strings held apart from workAddress;
         * nothing here joins them or checks that they agree.
         */
        private String province;
        private String city;
        private String region;
        private String street;
        /**
         * Coordinates are strings, so callers must parse them (for example with
         * Double.parseDouble) before any arithmetic, and a null or malformed value fails at that
         * point, not here.
         */
        private String latitude;
        private String longitude;
        private int earnestMoney;
        private String companyName;
        private int reward;
        /**
         * isTime is an int with no range check; the morning and afternoon fields below are stored
         * regardless of its value.
         */
        private int isTime;
        /**
         * Each half-day count and hour pair is independent of requireNum and workHour above; for
         * example, morningRequireNum 3 and afternoonRequireNum 2 are kept even if requireNum is 4.
         */
        private int morningRequireNum;
        private int morningWorkHour;
        private int afternoonRequireNum;
        private int afternoonWorkHour;
        /**
         * Holds whatever text was set in a single String; this class neither splits nor validates
         * it.
         */
        private String images;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(float payPrice) {
            this.payPrice = payPrice;
        }

        public int getCancelType() {
            return cancelType;
        }

        public void setCancelType(int cancelType) {
            this.cancelType = cancelType;
        }

        public PartTypeBean getPartType() {
            return partType;
        }

        public void setPartType(PartTypeBean partType) {
            this.partType = partType;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        public SettlementTypeBean getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(SettlementTypeBean settlementType) {
            this.settlementType = settlementType;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public long getStartDateStamp() {
            return startDateStamp;
        }

        public void setStartDateStamp(long startDateStamp) {
            this.startDateStamp = startDateStamp;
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

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public int getWorkHour() {
            return workHour;
        }

        public void setWorkHour(int workHour) {
            this.workHour = workHour;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public int getCarFee() {
            return carFee;
        }

        public void setCarFee(int carFee) {
            this.carFee = carFee;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPartJobTypeId() {
            return partJobTypeId;
        }

        public void setPartJobTypeId(int partJobTypeId) {
            this.partJobTypeId = partJobTypeId;
        }

        public String getPartJobTypeName() {
            return partJobTypeName;
        }

        public void setPartJobTypeName(String partJobTypeName) {
            this.partJobTypeName = partJobTypeName;
        }

        public int getIndustryTypeSkillId() {
            return industryTypeSkillId;
        }

        public void setIndustryTypeSkillId(int industryTypeSkillId) {
            this.industryTypeSkillId = industryTypeSkillId;
        }

        public String getJobSex() {
            return jobSex;
        }

        public void setJobSex(String jobSex) {
            this.jobSex = jobSex;
        }

        public int getIsAgeHeight() {
            return isAgeHeight;
        }

        public void setIsAgeHeight(int isAgeHeight) {
            this.isAgeHeight = isAgeHeight;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getTotalPlatformFee() {
            return totalPlatformFee;
        }

        public void setTotalPlatformFee(int totalPlatformFee) {
            this.totalPlatformFee = totalPlatformFee;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhoneStr() {
            return userPhoneStr;
        }

        public void setUserPhoneStr(String userPhoneStr) {
            this.userPhoneStr = userPhoneStr;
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

        public int getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(int earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getIsTime() {
            return isTime;
        }

        public void setIsTime(int isTime) {
            this.isTime = isTime;
        }

        public int getMorningRequireNum() {
            return morningRequireNum;
        }

        public void setMorningRequireNum(int morningRequireNum) {
            this.morningRequireNum = morningRequireNum;
        }

        public int getMorningWorkHour() {
            return morningWorkHour;
        }

        public void setMorningWorkHour(int morningWorkHour) {
            this.morningWorkHour = morningWorkHour;
        }

        public int getAfternoonRequireNum() {
            return afternoonRequireNum;
        }

        public void setAfternoonRequireNum(int afternoonRequireNum) {
            this.afternoonRequireNum = afternoonRequireNum;
        }

        public int getAfternoonWorkHour() {
            return afternoonWorkHour;
        }

        public void setAfternoonWorkHour(int afternoonWorkHour) {
            this.afternoonWorkHour = afternoonWorkHour;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        /**
         * Has the same fields as the PartTypeBean nested in the other beans but is a separate
         * type, so instances cannot be passed between them.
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
         * Holds only the numeric status; unlike EmployerTaskBean.ListBean, this DataBean has no
         * orderStatusStr field beside it.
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

        /**
         * Carries both value and name, unlike the name-only SettlementTypeBean in
         * EmployerTaskBean, so numeric comparisons are possible only with this one.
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
