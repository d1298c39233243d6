/*
 * Holds the reply that carries hot search terms: a code and a message, plus a data part with a
 * single list of strings.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 热门搜索
 */
public class SearchHotAndRecordBean {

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
         * Null when the field is missing and empty when no terms are sent. The getter returns the
         * stored list itself, not a copy.
         */
        private List<String> hotSearchs;

        public List<String> getHotSearchs() {
            return hotSearchs;
        }

        public void setHotSearchs(List<String> hotSearchs) {
            this.hotSearchs = hotSearchs;
        }
    }
}
