/*
 * Holds a configuration reply: a status code and message around a DataBean with an int platform
 * fee and a list of id/name job types. Each class here implements Serializable, so the whole
 * graph, nested list entries included, can go through Java serialization.
 */
package com.valtabex.qq.haolinghuowork.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * a field makes older serialized copies fail to load.
 */
public class JZReleaseConfigBean implements Serializable {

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

        private int platformFee;
        /**
         * Serializing this list also requires the runtime List implementation to be serializable;
         * a plain ArrayList is.
         */
        private List<PartJobTypesBean> partJobTypes;

        public int getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(int platformFee) {
            this.platformFee = platformFee;
        }

        public List<PartJobTypesBean> getPartJobTypes() {
            return partJobTypes;
        }

        public void setPartJobTypes(List<PartJobTypesBean> partJobTypes) {
            this.partJobTypes = partJobTypes;
        }

        public static class PartJobTypesBean implements Serializable {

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
