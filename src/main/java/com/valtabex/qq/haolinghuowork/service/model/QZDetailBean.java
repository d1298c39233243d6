/*
 * Holds one response as a three-level tree of plain mutable objects. The top level has a status
 * code and message, a DataBean payload sits under it, and the payload holds a nested settlement
 * record and a list of TasksBean entries, each with its own nested settlement record. No method
 * computes anything: each getter returns the stored field and each setter overwrites it, so
 * whatever fills these objects decides every value. No call order is required, but until a setter
 * runs, int fields read as 0 and String or object fields read as null. Two distinct nested classes
 * share the simple name SettlementTypeBean, and the one a reference means depends on where it is
 * written.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 全职任务详情
 */
public class QZDetailBean {

    /**
     * Status number of the response, kept exactly as set; this class attaches no meaning to any
     * value, and it reads 0 until setCode runs.
     */
    private int code;
    /**
     * Text that accompanies code; null until setMessage runs, so display code should not assume it
     * is present.
     */
    private String message;
    /**
     * Payload object; it is null when never set, so callers must check it before calling any
     * DataBean getter.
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

    /**
     * Returns the same DataBean instance that was stored, not a copy, so changes made through the
     * result change this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one entry's details: identity, pay, location, requirements, counters, company
     * fields and terms, plus a nested settlement record and a task list. Every field is
     * independent, and no setter checks or adjusts any other field, so related values such as the
     * salary figures can disagree without anything here noticing.
     */
    public static class DataBean {

        private int id;
        private String jobName;
        private int requireNum;
        /**
         * Pay values here and in bottomSalary, countSalary, totalSalary, overTimeSalary and
         * trainSalary are all text. Any arithmetic or comparison needs parsing by the caller, and
         * nothing in this class checks their format.
         */
        private String salary;
        /**
         * A single String; if it carries more than one label, splitting it is left to the code
         * that reads it.
         */
        private String label;
        private String region;
        private String workAddress;
        /**
         * Latitude, longitude and distance are strings as well; code that computes with them must
         * parse each one, and a null or unparseable value is not caught here.
         */
        private String latitude;
        private String longitude;
        private String distance;
        /**
         * createTime, effectiveDate and endTimeStamp are stored as strings in whatever form they
         * were set. Even endTimeStamp is text, so comparing it with a clock value needs a
         * conversion outside this class.
         */
        private String createTime;
        private String effectiveDate;
        private String endTimeStamp;
        /**
         * enrollNum and browseNum are ints that start at 0 when unset, so a reader cannot tell a
         * missing count from a real zero, and nothing stops a negative value.
         */
        private int enrollNum;
        private int browseNum;
        private String eduLevel;
        private String workYear;
        private String releaseUser;
        private String reward;
        private int rewardDay;
        private String requireCondition;
        private String description;
        /**
         * One String rather than a list; turning it into several images is up to the caller.
         */
        private String images;
        /**
         * isCollect, isTop and authType are plain ints, not booleans or enums. This class gives no
         * meaning to particular values and accepts any int, so code branching on them must define
         * the values it expects.
         */
        private int isCollect;
        private int isTop;
        private int authType;
        private String companyHeadImage;
        private String companyName;
        private String companyIntroduce;
        private String companySize;
        private String employerName;
        private String introduce;
        /**
         * Integer score that reads 0 when unset, with no range enforced by the setter.
         */
        private int creditScore;
        private String bottomSalary;
        private String countSalary;
        private String totalSalary;
        private String regionRequire;
        private String nationRequire;
        /**
         * restDay through companyWelfare are all free-text terms; no setter restricts them to a
         * set of allowed values, and each is null until set.
         */
        private String restDay;
        private String overTime;
        private String overTimeSalary;
        private String sendSalaryDate;
        private String trainDate;
        private String trainSalary;
        private String internship;
        private String contract;
        private String insurance;
        private String classSystem;
        private String age;
        private String companyWelfare;
        /**
         * Inside DataBean this name resolves to DataBean.SettlementTypeBean, which holds only
         * value. TasksBean entries use a different class of the same simple name that also has
         * name, so neither can be assigned to the other.
         */
        private SettlementTypeBean settlementType;
        /**
         * Stored list reference that stays null until setTasks runs; it may also be empty. Each
         * element is a TasksBean whose fields are kept apart from this DataBean's fields.
         */
        private List<TasksBean> tasks;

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

        public int getRequireNum() {
            return requireNum;
        }

        public void setRequireNum(int requireNum) {
            this.requireNum = requireNum;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getEndTimeStamp() {
            return endTimeStamp;
        }

        public void setEndTimeStamp(String endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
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

        public String getReleaseUser() {
            return releaseUser;
        }

        public void setReleaseUser(String releaseUser) {
            this.releaseUser = releaseUser;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getRewardDay() {
            return rewardDay;
        }

        public void setRewardDay(int rewardDay) {
            this.rewardDay = rewardDay;
        }

        public String getRequireCondition() {
            return requireCondition;
        }

        public void setRequireCondition(String requireCondition) {
            this.requireCondition = requireCondition;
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

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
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

        public String getEmployerName() {
            return employerName;
        }

        public void setEmployerName(String employerName) {
            this.employerName = employerName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getCreditScore() {
            return creditScore;
        }

        public void setCreditScore(int creditScore) {
            this.creditScore = creditScore;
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
         * Returns the stored record or null; check it before calling getValue.
         */
        public SettlementTypeBean getSettlementType() {
            return settlementType;
        }

        /**
         * Accepts only DataBean.SettlementTypeBean; passing a TasksBean.SettlementTypeBean does
         * not compile even though the names match.
         */
        public void setSettlementType(SettlementTypeBean settlementType) {
            this.settlementType = settlementType;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean's tasks; a null result means no list was set.
         */
        public List<TasksBean> getTasks() {
            return tasks;
        }

        /**
         * Keeps the caller's list without copying it, so later changes the caller makes to that
         * list show up here.
         */
        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * Wraps a single int. Unlike the class of the same name nested in TasksBean, it has no
         * name field, so only the number is available from this record.
         */
        public static class SettlementTypeBean {

            /**
             * Reads 0 when unset, which cannot be told apart from an explicit 0.
             */
            private int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * One element of DataBean.tasks. Its field set matches QZListBean.DataBean.ListBean except
         * that it has no reward field, but the two are unrelated classes, so turning one into the
         * other means copying field by field.
         */
        public static class TasksBean {

            private int id;
            private String jobName;
            private int requireNum;
            private String salary;
            private String label;
            private String distance;
            /**
             * Named effectiveDay here, while the outer DataBean has effectiveDate. Both are
             * strings, and code that reads one from a task entry and the other from the detail
             * must use the matching getter.
             */
            private String effectiveDay;
            private String createTime;
            private int rewardDay;
            private String requireCondition;
            private String longitude;
            private String latitude;
            /**
             * Location is split into province, city, region and street alongside workAddress. The
             * outer DataBean has only region and workAddress, so the finer parts exist only on
             * these entries.
             */
            private String province;
            private String city;
            private String region;
            private String street;
            private String workAddress;
            /**
             * coverImage and images are separate strings, and images is one String, not a list.
             */
            private String coverImage;
            private String images;
            private String workYear;
            private String eduLevel;
            /**
             * isShowBar and authType hold any int; this class attaches no meaning to particular
             * values.
             */
            private int isShowBar;
            private int authType;
            private int browseNum;
            private int enrollNum;
            private String companyHeadImage;
            private String companyIntroduce;
            private String companyName;
            private String companySize;
            private String description;
            private String releaseUser;
            /**
             * Within TasksBean, the simple name SettlementTypeBean resolves to the nested class
             * declared below, which has both name and value, not to DataBean.SettlementTypeBean.
             */
            private SettlementTypeBean settlementType;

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

            public int getRequireNum() {
                return requireNum;
            }

            public void setRequireNum(int requireNum) {
                this.requireNum = requireNum;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getEffectiveDay() {
                return effectiveDay;
            }

            public void setEffectiveDay(String effectiveDay) {
                this.effectiveDay = effectiveDay;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getRewardDay() {
                return rewardDay;
            }

            public void setRewardDay(int rewardDay) {
                this.rewardDay = rewardDay;
            }

            public String getRequireCondition() {
                return requireCondition;
            }

            public void setRequireCondition(String requireCondition) {
                this.requireCondition = requireCondition;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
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

            public String getWorkAddress() {
                return workAddress;
            }

            public void setWorkAddress(String workAddress) {
                this.workAddress = workAddress;
            }

            public String getCoverImage() {
                return coverImage;
            }

            public void setCoverImage(String coverImage) {
                this.coverImage = coverImage;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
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

            public int getIsShowBar() {
                return isShowBar;
            }

            public void setIsShowBar(int isShowBar) {
                this.isShowBar = isShowBar;
            }

            public int getAuthType() {
                return authType;
            }

            public void setAuthType(int authType) {
                this.authType = authType;
            }

            public int getBrowseNum() {
                return browseNum;
            }

            public void setBrowseNum(int browseNum) {
                this.browseNum = browseNum;
            }

            public int getEnrollNum() {
                return enrollNum;
            }

            public void setEnrollNum(int enrollNum) {
                this.enrollNum = enrollNum;
            }

            public String getCompanyHeadImage() {
                return companyHeadImage;
            }

            public void setCompanyHeadImage(String companyHeadImage) {
                this.companyHeadImage = companyHeadImage;
            }

            public String getCompanyIntroduce() {
                return companyIntroduce;
            }

            public void setCompanyIntroduce(String companyIntroduce) {
                this.companyIntroduce = companyIntroduce;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanySize() {
                return companySize;
            }

            public void setCompanySize(String companySize) {
                this.companySize = companySize;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getReleaseUser() {
                return releaseUser;
            }

            public void setReleaseUser(String releaseUser) {
                this.releaseUser = releaseUser;
            }

            /**
             * Returns the stored reference, or null if never set; check it before calling getName
             * or getValue.
             */
            public SettlementTypeBean getSettlementType() {
                return settlementType;
            }

            /**
             * Only the TasksBean-nested SettlementTypeBean fits here; a
             * DataBean.SettlementTypeBean is a different type and is rejected by the compiler.
             */
            public void setSettlementType(SettlementTypeBean settlementType) {
                this.settlementType = settlementType;
            }

            /**
             * Pairs an int value with name text. No code ties the two together, so setting one
             * leaves the other unchanged.
             */
            public static class SettlementTypeBean {

                private String name;
                /**
                 * Reads 0 when unset, and name reads null, so a record built without setters has
                 * neither.
                 */
                private int value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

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
