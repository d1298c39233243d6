/*
 * Holds a code and message with a list of DataBean rows. Each row gives an int id, the Strings
 * headImage, name, eduLevel, workYear and phone, and a nested UserStatusBean. UserStatusBean pairs
 * an employerName String with an int value. Every member is a plain getter or setter, so the
 * nested status is null unless setUserStatus was called, and it must be checked before its value
 * is read. The list and the nested bean are stored and returned by reference.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class EmployerQZSignUserBean {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
         */
        private int id;
        private String headImage;
        private String name;
        private UserStatusBean userStatus;
        private String eduLevel;
        private String workYear;
        private String phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public UserStatusBean getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(UserStatusBean userStatus) {
            this.userStatus = userStatus;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * A separate type from the UserStatusBean nested in EmployerQZSignUserDetailBean, though
         * both have the same two fields. One cannot be assigned to the other, so values must be
         * copied field by field.
         */
        public static class UserStatusBean {

            private String employerName;
            /**
             * Stored as a raw int, and no range or mapping of values is kept here.
             */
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
    }
}
