/*
 * Holds a reply whose data is a list of entries, each with an int id and two text fields for a
 * week and a date string, all reached through plain accessors.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

public class HistoryReportBean {

    private int code;
    private String message;
    /**
     * A list, unlike the single-object data of the sibling replies; null until set, so iterating
     * getData() needs a null check.
     */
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

        private int id;
        private String week;
        /**
         * Plain text; no format is checked.
         */
        private String dateStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }
    }
}
