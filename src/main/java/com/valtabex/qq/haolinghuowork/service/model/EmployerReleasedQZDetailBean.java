/*
 * Holds a code and message around one DataBean describing a posted listing in 39 fields. These are
 * three ints (id, enrollNum, browseNum), a nested OrderStatusBean with a single int value, a float
 * payPrice and 34 String fields. Every member is a plain getter or setter, so nothing is derived,
 * parsed or validated: the salary Strings are not combined, and dates stay as text. Ints start at
 * 0, payPrice at 0.0f, and the Strings and the nested status at null until set, so reading
 * getOrderStatus().getValue() needs a null check first.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class EmployerReleasedQZDetailBean {

    /**
     * 0 until setCode runs.
     */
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
         * Nested rather than held as a plain int, so reading a status takes
         * getOrderStatus().getValue(). If setOrderStatus was never called, that chain throws a
         * NullPointerException.
         */
        private OrderStatusBean orderStatus;
        /**
         * salary is text. It is not built from bottomSalary, countSalary or totalSalary, and none
         * of those is kept consistent with it.
         */
        private String salary;
        private String jobName;
        /**
         * enrollNum and browseNum are plain ints stored as given. No setter increments or bounds
         * them, so changing a count means calling the setter with the new total.
         */
        private int enrollNum;
        private String createTime;
        private int browseNum;
        /**
         * effectiveDate and createTime are Strings, so comparing them needs parsing by the caller,
         * and nothing here checks their format.
         */
        private String effectiveDate;
        private String requireCondition;
        /**
         * reward is a String, while payPrice further down is a float. The two are separate fields,
         * and neither is computed from the other.
         */
        private String reward;
        private String workAddress;
        private String eduLevel;
        private String workYear;
        private String releaseName;
        private String releasePhone;
        private String description;
        private String images;
        private String companyHeadImage;
        private String companyName;
        private String companyIntroduce;
        private String companySize;
        /**
         * A float is binary-approximate, so 0.1f is not exactly 0.1 and summing many payPrice
         * values can drift by small fractions. Any rounding is up to the caller.
         */
        private float payPrice;
        /**
         * bottomSalary, countSalary and totalSalary are three independent Strings. Nothing here
         * checks that a total matches its parts, so setting one leaves the others unchanged.
         */
        private String bottomSalary;
        private String countSalary;
        private String totalSalary;
        private String regionRequire;
        private String nationRequire;
        private String restDay;
        /**
         * overTime and overTimeSalary, like trainDate and trainSalary, are set separately. A
         * salary String can be present while its partner is null, and this class accepts that.
         */
        private String overTime;
        private String overTimeSalary;
        private String sendSalaryDate;
        private String trainDate;
        private String trainSalary;
        /**
         * internship, contract and insurance are kept as text, with no fixed set of values
         * enforced.
         */
        private String internship;
        private String contract;
        private String insurance;
        private String classSystem;
        /**
         * age is a String in this bean, unlike the int age in
         * EmployerQZSignUserDetailBean.DataBean. Any text fits here, but it must be parsed before
         * numeric use.
         */
        private String age;
        private String companyWelfare;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public OrderStatusBean getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(OrderStatusBean orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public int getEnrollNum() {
            return enrollNum;
        }

        public void setEnrollNum(int enrollNum) {
            this.enrollNum = enrollNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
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

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getEduLevel() {
            return eduLevel;
        }

        public void setEduLevel(String eduLevel) {
            this.eduLevel = eduLevel;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getReleaseName() {
            return releaseName;
        }

        public void setReleaseName(String releaseName) {
            this.releaseName = releaseName;
        }

        public String getReleasePhone() {
            return releasePhone;
        }

        public void setReleasePhone(String releasePhone) {
            this.releasePhone = releasePhone;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCompanyHeadImage() {
            return companyHeadImage;
        }

        public void setCompanyHeadImage(String companyHeadImage) {
            this.companyHeadImage = companyHeadImage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyIntroduce() {
            return companyIntroduce;
        }

        public void setCompanyIntroduce(String companyIntroduce) {
            this.companyIntroduce = companyIntroduce;
        }

        public String getCompanySize() {
            return companySize;
        }

        public void setCompanySize(String companySize) {
            this.companySize = companySize;
        }

        public float getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(float payPrice) {
            this.payPrice = payPrice;
        }

        public String getBottomSalary() {
            return bottomSalary;
        }

        public void setBottomSalary(String bottomSalary) {
            this.bottomSalary = bottomSalary;
        }

        public String getCountSalary() {
            return countSalary;
        }

        public void setCountSalary(String countSalary) {
            this.countSalary = countSalary;
        }

        public String getTotalSalary() {
            return totalSalary;
        }

        public void setTotalSalary(String totalSalary) {
            this.totalSalary = totalSalary;
        }

        public String getRegionRequire() {
            return regionRequire;
        }

        public void setRegionRequire(String regionRequire) {
            this.regionRequire = regionRequire;
        }

        public String getNationRequire() {
            return nationRequire;
        }

        public void setNationRequire(String nationRequire) {
            this.nationRequire = nationRequire;
        }

        public String getRestDay() {
            return restDay;
        }

        public void setRestDay(String restDay) {
            this.restDay = restDay;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public String getOverTimeSalary() {
            return overTimeSalary;
        }

        public void setOverTimeSalary(String overTimeSalary) {
            this.overTimeSalary = overTimeSalary;
        }

        public String getSendSalaryDate() {
            return sendSalaryDate;
        }

        public void setSendSalaryDate(String sendSalaryDate) {
            this.sendSalaryDate = sendSalaryDate;
        }

        public String getTrainDate() {
            return trainDate;
        }

        public void setTrainDate(String trainDate) {
            this.trainDate = trainDate;
        }

        public String getTrainSalary() {
            return trainSalary;
        }

        public void setTrainSalary(String trainSalary) {
            this.trainSalary = trainSalary;
        }

        public String getInternship() {
            return internship;
        }

        public void setInternship(String internship) {
            this.internship = internship;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getClassSystem() {
            return classSystem;
        }

        public void setClassSystem(String classSystem) {
            this.classSystem = classSystem;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCompanyWelfare() {
            return companyWelfare;
        }

        public void setCompanyWelfare(String companyWelfare) {
            this.companyWelfare = companyWelfare;
        }

        /**
         * Holds a single int value, 0 until set. It is distinct from the EmployerStatusBean in
         * EmployerReleasedQZListBean, which also carries a name.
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
