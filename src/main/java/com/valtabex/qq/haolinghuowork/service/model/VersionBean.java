/*
 * Holds a version-check response: a numeric code and message around a DataBean that carries a
 * version code, introduction text and a url, each through a plain getter and setter.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 版本信息
 */
public class VersionBean {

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
         * Text, unlike the outer int code of the same name; the two levels are separate fields and
         * neither accessor reaches the other.
         */
        private String code;
        private String introduce;
        private String url;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
