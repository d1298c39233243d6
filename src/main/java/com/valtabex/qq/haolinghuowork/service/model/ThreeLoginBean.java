/*
 * Holds a login reply: a code and a message, plus a data part with a numeric status, a token and a
 * user.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 第三方登录/绑定手机
 */
public class ThreeLoginBean {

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

        /**
         * A bare int with no constants defined here; it is 0 both when absent and when sent as 0.
         */
        private int status;
        /**
         * Stored as given and held in memory only; null when absent.
         */
        private String token;
        /**
         * Its nested type adds no fields, so a user here carries exactly what the type it extends
         * declares.
         */
        private UserBean user;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        // the same user as a password login answers with
        public static class UserBean extends LoginBean.DataBean.UserBean {
        }
    }
}
