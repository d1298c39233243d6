/*
 * Holds a reply whose data is a list of points, each with only a latitude and a longitude kept as
 * text.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.util.List;

/**
 * 附近特工
 */
public class SpecialWorkerBean {

    private int code;
    private String message;
    /**
     * Here data is the list itself, not an object that wraps one, and it is null when absent.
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

        /**
         * Both coordinates stay strings. Parse them, for example with Double.parseDouble, before
         * using a point as a number, and expect null when one is missing.
         */
        private String latitude;
        private String longitude;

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
    }
}
