/*
 * Holds the team configuration reply: a code and a message, plus three lists, two of id and name
 * pairs and one of names only. Every type in this graph implements Serializable, so a whole reply
 * can be written with Java object serialization.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 团队配置(类型、资质标签)
 */
public class TeamConfigBean implements Serializable {

    /**
     * No class here declares serialVersionUID, so Java computes one from each class's shape.
     * Adding, removing or retyping a field therefore makes copies written earlier fail to read
     * back.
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

    public static class DataBean implements Serializable {

        /**
         * List itself is not Serializable. Writing succeeds only if each list object actually held
         * implements Serializable, as ArrayList does; otherwise NotSerializableException is
         * thrown.
         */
        private List<TypesBean> types;
        private List<Types2Bean> types2;
        private List<LabelsBean> labels;

        public List<TypesBean> getTypes() {
            return types;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        public List<Types2Bean> getTypes2() {
            return types2;
        }

        public void setTypes2(List<Types2Bean> types2) {
            this.types2 = types2;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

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

        /**
         * Same two fields as TypesBean, but a separate class, so an entry of one type can't go
         * into the other type's list.
         */
        public static class Types2Bean implements Serializable {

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

        public static class LabelsBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
