/*
 * Holds a code, a message and a DataBean that carries a token string and a user object, all stored
 * and returned without checks.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 注册
 */
public class RegisterBean {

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
         * Plain text with no check for null or empty; it reads null until set.
         */
        private String token;
        /**
         * Typed as the nested UserBean, which declares no fields of its own, so all of its members
         * come from LoginBean.DataBean.UserBean.
         */
        private UserBean user;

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
