/*
 * Holds a code and message around one DataBean, a flat record of 25 fields. Two of those fields
 * are small nested beans: UserStatusBean, with an employerName and an int value, and SexBean, with
 * an int value alone. All members are plain getters and setters, so no field is derived and
 * nothing is checked: counts, ages and statuses are stored exactly as given. Int fields start at 0
 * and String and nested fields start at null, so a reader of getUserStatus().getValue() or
 * getSex().getValue() must first check that the nested bean was set. The data bean is stored and
 * returned by reference, so changes made through the getter reach the wrapper.
 */
package com.valtabex.qq.haolinghuowork.service.model;

public class EmployerQZSignUserDetailBean {

    /**
     * Reads 0 until setCode runs.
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

        private int orderId;
        private String remind;
        /**
         * Null until setUserStatus runs, so getUserStatus().getValue() throws a
         * NullPointerException on a bean built without it.
         */
        private UserStatusBean userStatus;
        private String createTime;
        private String headImage;
        private String name;
        /**
         * age is an int here, while EmployerReleasedQZDetailBean keeps its age as a String, so
         * values cannot pass between the two without conversion.
         */
        private int age;
        /**
         * Wrapped in SexBean rather than held as a plain int, so reading it takes
         * getSex().getValue(), and a null sex makes that chain throw a NullPointerException.
         */
        private SexBean sex;
        /**
         * rewardStatus, interviewStatus and isShowReward are raw ints with no constants or mapping
         * here. isShowReward is an int, not a boolean, so any value is just a number to this
         * class.
         */
        private int rewardStatus;
        /**
         * deliverNum and lockNum are separate counters. Neither setter checks the other or the
         * sign of its argument, so nothing here keeps them non-negative or related to each other.
         */
        private int deliverNum;
        private int lockNum;
        private String position;
        /**
         * salary and area are free text; no number or format is parsed from them.
         */
        private String salary;
        private String area;
        private String workExperience;
        private String eduExperience;
        private String comment;
        /**
         * images and certificate are each a single String, not a list, so any structure inside
         * them is neither split nor checked here.
         */
        private String images;
        private String certificate;
        private int interviewStatus;
        private int isShowReward;
        private String phone;
        private String eduLevel;
        private String workYear;
        private String weChat;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getRemind() {
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public UserStatusBean getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(UserStatusBean userStatus) {
            this.userStatus = userStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public SexBean getSex() {
            return sex;
        }

        public void setSex(SexBean sex) {
            this.sex = sex;
        }

        public int getRewardStatus() {
            return rewardStatus;
        }

        public void setRewardStatus(int rewardStatus) {
            this.rewardStatus = rewardStatus;
        }

        public int getDeliverNum() {
            return deliverNum;
        }

        public void setDeliverNum(int deliverNum) {
            this.deliverNum = deliverNum;
        }

        public int getLockNum() {
            return lockNum;
        }

        public void setLockNum(int lockNum) {
            this.lockNum = lockNum;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(String workExperience) {
            this.workExperience = workExperience;
        }

        public String getEduExperience() {
            return eduExperience;
        }

        public void setEduExperience(String eduExperience) {
            this.eduExperience = eduExperience;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public int getInterviewStatus() {
            return interviewStatus;
        }

        public void setInterviewStatus(int interviewStatus) {
            this.interviewStatus = interviewStatus;
        }

        public int getIsShowReward() {
            return isShowReward;
        }

        public void setIsShowReward(int isShowReward) {
            this.isShowReward = isShowReward;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        /**
         * Same shape as EmployerQZSignUserBean.DataBean.UserStatusBean but a distinct type, so
         * moving data between them means copying field by field.
         */
        public static class UserStatusBean {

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
         * Holds only an int value, which is 0 until set; no mapping of values is kept here.
         */
        public static class SexBean {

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
