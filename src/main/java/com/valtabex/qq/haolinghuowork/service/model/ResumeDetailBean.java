/*
 * Holds one record: a code, a message and a DataBean with many personal, education and work
 * fields, plus two small nested objects for sex and status. Most fields are strings, including
 * dates such as birthday, entranceTime and graduationTime, so nothing here parses, compares or
 * validates them. Numeric fields such as age, eduType, deliverNum and lockNum are plain ints that
 * read 0 when never set, and a caller cannot tell that apart from a real 0. No field is derived
 * from another; for example, age is stored on its own and not computed from birthday.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 简历详情
 */
public class ResumeDetailBean {

    private int code;
    private String message;
    /**
     * Null until set, so every getter chain that starts with getData() needs a null guard.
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

        private String name;
        /**
         * A string, so formatting characters and leading zeros are kept exactly as set.
         */
        private String phone;
        private String weChat;
        private String headImage;
        /**
         * May be null when never set; it carries only an int value, so any label for that value
         * has to come from outside this class.
         */
        private SexBean sex;
        /**
         * Not computed from birthday, so the two can disagree; this class accepts any age together
         * with any birthday string.
         */
        private int age;
        private String birthday;
        /**
         * eduLevel is a string while eduType is an int; they are separate fields, and nothing here
         * keeps them consistent.
         */
        private String eduLevel;
        /**
         * Reads 0 when never set; no mapping from its numbers to meanings is defined here.
         */
        private int eduType;
        private String workYear;
        private String position;
        private String salary;
        private String area;
        /**
         * Unlike SexBean, this carries both a numeric value and a name string, which are set
         * independently and not checked against each other.
         */
        private StatusBean status;
        private String workExperience;
        private String eduExperience;
        private String comment;
        /**
         * A single string rather than a list, so if it holds more than one image reference,
         * splitting them is left to the caller.
         */
        private String images;
        private String school;
        /**
         * Stored as free text with no length or format check.
         */
        private String mbti;
        /**
         * entranceTime, graduationTime and createTime are plain strings, so any date ordering or
         * comparison between them has to be done by the caller after parsing.
         */
        private String entranceTime;
        private String graduationTime;
        private String certificate;
        private String createTime;
        /**
         * deliverNum and lockNum are stored counts only; nothing here increments them or keeps
         * them in step with other data.
         */
        private int deliverNum;
        private int lockNum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWeChat() {
            return weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public SexBean getSex() {
            return sex;
        }

        public void setSex(SexBean sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEduLevel() {
            return eduLevel;
        }

        public void setEduLevel(String eduLevel) {
            this.eduLevel = eduLevel;
        }

        public int getEduType() {
            return eduType;
        }

        public void setEduType(int eduType) {
            this.eduType = eduType;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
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

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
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

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getMbti() {
            return mbti;
        }

        public void setMbti(String mbti) {
            this.mbti = mbti;
        }

        public String getEntranceTime() {
            return entranceTime;
        }

        public void setEntranceTime(String entranceTime) {
            this.entranceTime = entranceTime;
        }

        public String getGraduationTime() {
            return graduationTime;
        }

        public void setGraduationTime(String graduationTime) {
            this.graduationTime = graduationTime;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public static class SexBean {

            /**
             * Plain int with no range check; a SexBean whose value was never set and one set to 0
             * look the same through getValue().
             */
            private int value;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        public static class StatusBean {

            /**
             * Its value and name are independent fields, so setting one does not update the other.
             */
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
