/*
 * Models one province of a three-level address tree: the province name, its cities, and each
 * city's list of district names. A Gson annotation maps the JSON key onto the city list.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 省市区数据（assets/province.json 的一个省份），用于三级地址选择器 */
public class JsonBean {

    private String name;
    /**
     * The JSON key is "city" but the field is cityList, so renaming the field without this
     * annotation would leave the list null after parsing.
     */
    @SerializedName("city")
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    // 选择器显示的文字
    public String getPickerViewText() {
        // Returns name unchanged, so the picker shows exactly what name holds, including null.
        return name;
    }

    public static class CityBean {

        private String name;
        /**
         * The district level holds bare names only, with no ids or further nesting.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
