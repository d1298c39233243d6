/*
 * Holds a code, a message and a DataBean with a list of id-and-name type entries and a list of
 * weight strings. The outer class and both nested classes implement Serializable, so a whole
 * instance can be written out through Java serialization, provided the lists stored in it are
 * themselves serializable. No serialVersionUID is declared, so Java derives one from the class
 * structure; adding or removing a field changes it and stops instances written before the change
 * from being read back.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 悬赏配置(分类、重量)
 */
public class RewardConfigBean implements Serializable {

    private int code;
    private String message;
    /**
     * Serializing the outer object also serializes this DataBean, which is why DataBean implements
     * Serializable as well.
     */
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

    public static class DataBean implements Serializable {

        /**
         * Null until set; entries keep the order they were given in and are not checked for
         * duplicate ids.
         */
        private List<TypesBean> types;
        /**
         * Weights are strings, not numbers, so nothing here does arithmetic on them or orders them
         * by value; the list keeps the order it was set with.
         */
        private List<String> weights;

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        public List<String> getWeights() {
            return weights;
        }

        public void setWeights(List<String> weights) {
            this.weights = weights;
        }

        /**
         * Must be Serializable because instances sit inside DataBean's list; a non-serializable
         * element would make serializing the outer object fail.
         */
        public static class TypesBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
