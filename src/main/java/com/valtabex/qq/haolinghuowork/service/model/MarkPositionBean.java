/*
 * Mutable point with an int id and latitude and longitude kept as Strings. The constructor sets
 * all three, and because it is declared explicitly, no no-argument constructor exists; callers
 * must parse lat and lng before any numeric use.
 */
package com.valtabex.qq.haolinghuowork.service.model;

/**
 * 地图上的一个标注点：id与经纬度(字符串)
 */
public class MarkPositionBean {

    private int id;
    private String lat;
    private String lng;

    public MarkPositionBean(int id, String lat, String lng) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
