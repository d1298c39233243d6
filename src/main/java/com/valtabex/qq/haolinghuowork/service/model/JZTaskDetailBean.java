/*
 * Holds a job detail reply: a status code and message around one DataBean with the job's terms,
 * location, dates, counts, employer and company fields, plus a list of comments and a list of
 * related task entries. DataBean declares its own PartTypeBean and SettlementTypeBean, and
 * TasksBean declares a second pair with the same names, so each pair is a distinct type. TasksBean
 * carries the same fields as JZListBean.DataBean.ListBean, yet the classes are unrelated, so
 * moving data between them means copying field by field. Every accessor stores or returns values
 * as given, with Java defaults for anything unset.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class JZTaskDetailBean {

    private int code;
    private String message;
    /**
     * Null until setData runs, so every detail read goes through a null check on getData().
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
         * 0 when unset; no check separates that from a real id of 0.
         */
        private int id;
        /**
         * Typed as DataBean.PartTypeBean, not the TasksBean or JZListBean class of the same name,
         * so instances cannot be shared across them.
         */
        private PartTypeBean partType;
        private SettlementTypeBean settlementType;
        /**
         * Coordinates are strings, so map or distance use must parse them, and null or non-numeric
         * text fails at that point.
         */
        private String latitude;
        private String longitude;
        private String workAddress;
        private String jobName;
        /**
         * Distance and salary are text, so any sum or comparison needs parsing by the caller.
         */
        private String distance;
        private String salary;
        private String workDate;
        /**
         * A long, unlike the String date fields, so it can be compared numerically without
         * parsing; 0 when unset.
         */
        private long startDateStamp;
        /**
         * Stored as int with no range enforced; what each value means is not fixed here.
         */
        private int hourlyType;
        /**
         * workDay and workTotalDay are separate ints with no relation enforced between them, so
         * nothing stops workDay exceeding workTotalDay.
         */
        private int workDay;
        /**
         * An int, so fractional amounts cannot be held; 0 when unset.
         */
        private int carFee;
        private String createTime;
        /**
         * startDate, endDate and workTime are plain text; nothing here checks that endDate follows
         * startDate or that any is well formed.
         */
        private String startDate;
        private String endDate;
        private String workTime;
        private int mortgageDay;
        /**
         * Welfare is one free-text string; nothing splits it into items here.
         */
        private String welfare;
        /**
         * An int here, while TasksBean and JZListBean entries hold reward as a String, so copying
         * between them needs conversion.
         */
        private int reward;
        private int workTotalDay;
        /**
         * Phone is text, so leading zeros and separators are kept as given.
         */
        private String userPhone;
        private String userName;
        private String require;
        /**
         * Held as int rather than boolean; any int is accepted, and 0 is also the unset default.
         */
        private int isCollect;
        /**
         * employerRemark, description and introduce are free text stored as given, with null for
         * anything unset.
         */
        private String employerRemark;
        /**
         * browseNum, surplusNum and enrollNum are independent ints; nothing here keeps them
         * consistent with each other, for example enrollNum plus surplusNum need not match any
         * total.
         */
        private int browseNum;
        private int surplusNum;
        private int enrollNum;
        private String description;
        /**
         * One string rather than a list; the setter stores it unchanged.
         */
        private String images;
        /**
         * Any int is accepted.
         */
        private int authType;
        /**
         * Employer and company fields sit flat on this object rather than in a nested bean, so
         * each is read separately.
         */
        private String employerName;
        private String introduce;
        /**
         * Int score with no bound enforced; 0 when unset.
         */
        private int creditScore;
        private String companyName;
        private String companyIntroduce;
        /**
         * Company size is text, so it is not usable as a number without parsing.
         */
        private String companySize;
        /**
         * Text, like the other image fields; no format is checked here.
         */
        private String companyHeadImage;
        /**
         * Comment and task lists are null until set; getters return the stored lists themselves,
         * so in-place edits change this bean.
         */
        private List<CommentVosBean> commentVos;
        private List<TasksBean> tasks;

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

        public SettlementTypeBean getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(SettlementTypeBean settlementType) {
            this.settlementType = settlementType;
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

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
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

        public int getHourlyType() {
            return hourlyType;
        }

        public void setHourlyType(int hourlyType) {
            this.hourlyType = hourlyType;
        }

        public int getWorkDay() {
            return workDay;
        }

        public void setWorkDay(int workDay) {
            this.workDay = workDay;
        }

        public int getCarFee() {
            return carFee;
        }

        public void setCarFee(int carFee) {
            this.carFee = carFee;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public int getMortgageDay() {
            return mortgageDay;
        }

        public void setMortgageDay(int mortgageDay) {
            this.mortgageDay = mortgageDay;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getWorkTotalDay() {
            return workTotalDay;
        }

        public void setWorkTotalDay(int workTotalDay) {
            this.workTotalDay = workTotalDay;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getEmployerRemark() {
            return employerRemark;
        }

        public void setEmployerRemark(String employerRemark) {
            this.employerRemark = employerRemark;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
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

        public int getAuthType() {
            return authType;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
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

        public String getCompanyHeadImage() {
            return companyHeadImage;
        }

        public void setCompanyHeadImage(String companyHeadImage) {
            this.companyHeadImage = companyHeadImage;
        }

        /**
         * Returns the stored list, not a copy; may be null when never set.
         */
        public List<CommentVosBean> getCommentVos() {
            return commentVos;
        }

        /**
         * Stores the caller's list as is, so later edits by the caller appear here.
         */
        public void setCommentVos(List<CommentVosBean> commentVos) {
            this.commentVos = commentVos;
        }

        /**
         * Returns the live list; sorting it reorders this bean's tasks too.
         */
        public List<TasksBean> getTasks() {
            return tasks;
        }

        /**
         * Keeps the caller's list without copying, so the caller's later edits show through
         * getTasks().
         */
        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }

        /**
         * Pairs an int value with a name; nothing keeps the two in step, so a caller may see a
         * value whose name is null.
         */
        public static class PartTypeBean {

            private int value;
            private String name;

            /**
             * 0 when unset, which cannot be told apart from a real value of 0.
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
         * Same shape as PartTypeBean but a distinct class, so one cannot stand in for the other.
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

        /**
         * Same fields as HaveUserInfoBean.DataBean.CommentVosBean but a separate class, so lists
         * of one cannot be assigned to the other.
         */
        public static class CommentVosBean {

            private String content;
            private String headImage;
            private String name;
            /**
             * Text, not a date type; sort comments by it only after parsing.
             */
            private String createTime;
            /**
             * Star is an int with no range check, so out-of-range ratings are stored as given.
             */
            private int star;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }

        /**
         * One related task entry; its nested PartTypeBean and SettlementTypeBean shadow the
         * DataBean classes of the same name within this class.
         */
        public static class TasksBean {

            /**
             * 0 when unset, so a missing id reads like id 0.
             */
            private int id;
            private String address;
            /**
             * cancelType, carFee and hourlyType are ints with no allowed set enforced here.
             */
            private int cancelType;
            /**
             * Free text, not a date type, so ordering by it needs parsing.
             */
            private String createTime;
            private int carFee;
            private String companyName;
            private String distance;
            private int hourlyType;
            private String jobName;
            /**
             * Coordinates are strings and may be null when unset, so parse and check them before
             * use.
             */
            private String latitude;
            private String longitude;
            /**
             * Resolves to TasksBean.PartTypeBean, the nearer declaration, so a
             * DataBean.PartTypeBean cannot be passed to setPartType.
             */
            private PartTypeBean partType;
            private String require;
            /**
             * reward and salary are strings here, so numeric use needs parsing.
             */
            private String reward;
            private String salary;
            /**
             * Resolves to TasksBean.SettlementTypeBean, not the DataBean class of the same name.
             */
            private SettlementTypeBean settlementType;
            /**
             * Numeric start stamp; 0 when unset, so entries missing a stamp sort as if their value
             * were 0.
             */
            private long startDateStamp;
            /**
             * workDate is text beside the numeric startDateStamp; nothing ties the two together.
             */
            private String workDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public int getHourlyType() {
                return hourlyType;
            }

            public void setHourlyType(int hourlyType) {
                this.hourlyType = hourlyType;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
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

            public PartTypeBean getPartType() {
                return partType;
            }

            public void setPartType(PartTypeBean partType) {
                this.partType = partType;
            }

            public String getRequire() {
                return require;
            }

            public void setRequire(String require) {
                this.require = require;
            }

            public String getReward() {
                return reward;
            }

            public void setReward(String reward) {
                this.reward = reward;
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

            public long getStartDateStamp() {
                return startDateStamp;
            }

            public void setStartDateStamp(long startDateStamp) {
                this.startDateStamp = startDateStamp;
            }

            public String getWorkDate() {
                return workDate;
            }

            public void setWorkDate(String workDate) {
                this.workDate = workDate;
            }

            /**
             * Separate from DataBean.PartTypeBean despite the same name and fields; converting
             * needs a field-by-field copy.
             */
            public static class PartTypeBean {

                private int value;
                private String name;

                /**
                 * 0 when unset, the same as DataBean.PartTypeBean.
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
             * Likewise separate from DataBean.SettlementTypeBean; copy value and name across to
             * convert.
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
