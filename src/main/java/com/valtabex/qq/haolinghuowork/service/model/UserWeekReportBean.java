/*
 * Models a weekly report response as plain data: an outer envelope of a numeric code, a message
 * and a DataBean payload. The payload carries a week label, a date string, a summary, a list of
 * per-day rows and a list of ranking rows. Every accessor only reads or writes its own field, with
 * no validation, defaults or copying, so a returned list is the same object that was set and
 * changes to it show through.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 周报
 */
public class UserWeekReportBean {

    /**
     * Primitive int, so an envelope whose code was never set reads as 0 rather than null.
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

        private String week;
        private String dateStr;
        private String summary;
        /**
         * Per-day rows hold their counts and price as text, so callers must parse them before
         * doing arithmetic.
         */
        private List<WeeklyVosBean> weeklyVos;
        /**
         * Ranking rows keep their count and total as int and double, unlike the text values in the
         * per-day rows.
         */
        private List<RankingsBean> rankings;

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

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<WeeklyVosBean> getWeeklyVos() {
            return weeklyVos;
        }

        public void setWeeklyVos(List<WeeklyVosBean> weeklyVos) {
            this.weeklyVos = weeklyVos;
        }

        public List<RankingsBean> getRankings() {
            return rankings;
        }

        public void setRankings(List<RankingsBean> rankings) {
            this.rankings = rankings;
        }

        public static class WeeklyVosBean {

            private String day;
            private String taskNum;
            private String enrollNum;
            private String price;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(String taskNum) {
                this.taskNum = taskNum;
            }

            public String getEnrollNum() {
                return enrollNum;
            }

            public void setEnrollNum(String enrollNum) {
                this.enrollNum = enrollNum;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        public static class RankingsBean {

            private String name;
            /**
             * Defaults to 0 when unset, so an absent count cannot be told apart from a real zero.
             */
            private int taskNum;
            /**
             * A double sum, so amounts such as 0.1 plus 0.2 come out as 0.30000000000000004 and
             * need rounding before display.
             */
            private double totalPrice;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTaskNum() {
                return taskNum;
            }

            public void setTaskNum(int taskNum) {
                this.taskNum = taskNum;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }
        }
    }
}
